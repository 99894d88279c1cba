/*
 * Supplies StatusActionPresenter instances. Each get() or createRouter() call creates the
 * presenter with its no-argument constructor, then passes four resolved providers to
 * ViewModelInjector. These are the same four setters, called in the same order, that
 * OrderStatusPresenterFactory uses after building its presenter.
 */
package com.redmadrobot.app.presentation.order_status.actions;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderStatusRouterFactory implements Factory<StatusActionPresenter> {
    /**
     * The four providers are held unresolved, and each presenter built calls get() on all of them
     * once.
     */
    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public OrderStatusRouterFactory(Provider<AuthService> authService,
                                    Provider<AnalyticsTracker> analyticsTracker,
                                    Provider<MapController> mapController,
                                    Provider<ErrorReporter> errorReporter) {
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    @Override
    public StatusActionPresenter get() {
        return createRouter();
    }

    /**
     * The setters run after construction, so the presenter's constructor never sees these values.
     * A provider that throws aborts the build before the instance is returned.
     */
    public StatusActionPresenter createRouter() {
        StatusActionPresenter instance = new StatusActionPresenter();
        ViewModelInjector.setDomain(instance, authService.get());
        ViewModelInjector.setRepository(instance, analyticsTracker.get());
        ViewModelInjector.setUseCase(instance, mapController.get());
        ViewModelInjector.setService(instance, errorReporter.get());
        return instance;
    }

    /**
     * Only stores the four providers, so nothing is resolved until a presenter is requested.
     */
    public static OrderStatusRouterFactory create(Provider<AuthService> authService,
                                                  Provider<AnalyticsTracker> analyticsTracker,
                                                  Provider<MapController> mapController,
                                                  Provider<ErrorReporter> errorReporter) {
        return new OrderStatusRouterFactory(authService, analyticsTracker, mapController, errorReporter);
    }
}
