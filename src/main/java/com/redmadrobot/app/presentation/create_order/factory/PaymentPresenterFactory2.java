/*
 * Builds a ScheduleTimePresenter on demand from five injected providers. Only DeliveryTimeProvider
 * feeds the constructor, and the other four are applied afterwards through ViewModelInjector
 * setters. Factory's untyped create() delegates to createPresenter(), so each call yields a new
 * presenter. Providers are stored at construction and read only when a presenter is requested.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.inject.Provider;

public final class PaymentPresenterFactory2 implements Factory {

    /**
     * Returns the typed presenter as Object, so code holding only the Factory type can obtain it.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * Sole constructor input; every other provider in this class goes to ViewModelInjector.
     */
    private final Provider<DeliveryTimeProvider> deliveryTimeProvider;

    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public PaymentPresenterFactory2(Provider<DeliveryTimeProvider> deliveryTimeProvider,
                                    Provider<AuthService> authService,
                                    Provider<AnalyticsTracker> analyticsTracker,
                                    Provider<MapController> mapController,
                                    Provider<ErrorReporter> errorReporter) {
        this.deliveryTimeProvider = deliveryTimeProvider;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Every call requests one value from each provider. Sharing between presenters therefore
     * depends on the provider bindings.
     */
    public ScheduleTimePresenter createPresenter() {
        ScheduleTimePresenter presenter = new ScheduleTimePresenter(
                deliveryTimeProvider.get()
        );

        // Sets AuthService as domain, AnalyticsTracker as repository, MapController as use case
        // and ErrorReporter as service, in that order, before returning.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Forwards the five providers unchanged to the constructor and holds no cache, so repeated
     * calls create separate factories.
     */
    public static PaymentPresenterFactory2 create(Provider<DeliveryTimeProvider> deliveryTimeProvider,
                                                 Provider<AuthService> authService,
                                                 Provider<AnalyticsTracker> analyticsTracker,
                                                 Provider<MapController> mapController,
                                                 Provider<ErrorReporter> errorReporter) {
        return new PaymentPresenterFactory2(deliveryTimeProvider, authService,
                analyticsTracker, mapController, errorReporter);
    }
}
