/*
 * Builds an AddBankCardPresenter on demand from six injected providers. ProgressSource and
 * RefreshView feed its constructor, and the remaining four are applied afterwards through
 * ViewModelInjector setters. Factory's untyped create() delegates to the typed createPresenter(),
 * so both produce a new presenter per call. Providers are stored by the constructor and read only
 * when a presenter is requested.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.createorder.progress.ProgressSource;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.trip.RefreshView;
import javax.inject.Provider;

public final class DeliveryPresenterFactory2 implements Factory {

    /**
     * Exposes createPresenter() through the Factory interface; the returned Object is the same
     * fully injected presenter.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * First constructor argument of the presenter.
     */
    private final Provider<ProgressSource> progressSource;

    /**
     * Second and last constructor argument; the providers after it are used only by
     * ViewModelInjector.
     */
    private final Provider<RefreshView> refreshView;

    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public DeliveryPresenterFactory2(Provider<ProgressSource> progressSource,
                                    Provider<RefreshView> refreshView,
                                    Provider<AuthService> authService,
                                    Provider<AnalyticsTracker> analyticsTracker,
                                    Provider<MapController> mapController,
                                    Provider<ErrorReporter> errorReporter) {
        this.progressSource = progressSource;
        this.refreshView = refreshView;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Each call pulls one value from every provider, so whether presenters share these
     * dependencies is decided by the provider bindings, not here.
     */
    public AddBankCardPresenter createPresenter() {
        AddBankCardPresenter presenter = new AddBankCardPresenter(
                progressSource.get(),
                refreshView.get()
        );

        // AuthService goes to domain, AnalyticsTracker to repository, MapController to use case
        // and ErrorReporter to service. The presenter is returned only after all four setters have
        // run.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Forwards the six providers unchanged and in order to the constructor, so each call returns a
     * fresh, independent factory.
     */
    public static DeliveryPresenterFactory2 create(Provider<ProgressSource> progressSource,
                                                  Provider<RefreshView> refreshView,
                                                  Provider<AuthService> authService,
                                                  Provider<AnalyticsTracker> analyticsTracker,
                                                  Provider<MapController> mapController,
                                                  Provider<ErrorReporter> errorReporter) {
        return new DeliveryPresenterFactory2(progressSource, refreshView,
                authService, analyticsTracker, mapController, errorReporter);
    }
}
