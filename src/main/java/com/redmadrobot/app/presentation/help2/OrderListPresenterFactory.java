/*
 * Builds OrderListPresenter instances for Dagger. get() delegates to buildPresenter(), which
 * constructs the presenter from the HelpOrderHistory and NavigationRouter providers and then
 * passes the other four dependencies through ViewModelInjector setters. Every build asks each
 * provider for a value again, so whether presenters share a dependency depends on how that
 * provider behaves.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.HelpOrderHistory;
import com.redmadrobot.domain.navigation.NavigationRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object; buildPresenter() gives the same result
 * typed as OrderListPresenter.
 */
public final class OrderListPresenterFactory implements Factory {
    private final Provider<HelpOrderHistory> helpOrderHistoryProvider;

    private final Provider<NavigationRouter> navigationRouterProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<MapController> mapControllerProvider;

    private final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public Object get() {
        return buildPresenter();
    }

    public OrderListPresenterFactory(Provider<HelpOrderHistory> helpOrderHistoryProvider, Provider<NavigationRouter> navigationRouterProvider,
                                     Provider<AuthService> authServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MapController> mapControllerProvider,
                                     Provider<ErrorReporter> errorReporterProvider) {
        this.helpOrderHistoryProvider = helpOrderHistoryProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public OrderListPresenter buildPresenter() {
        // Only HelpOrderHistory and NavigationRouter go to the constructor. The other four values
        // are set on the finished instance, in the order shown, before it is returned.
        OrderListPresenter instance = new OrderListPresenter(helpOrderHistoryProvider.get(), navigationRouterProvider.get());
        // There are no null checks here: whatever each provider returns is passed on unchanged.
        ViewModelInjector.setDomain(instance, authServiceProvider.get());
        ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
        ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
        ViewModelInjector.setService(instance, errorReporterProvider.get());

        return instance;
    }

    /**
     * Takes the providers in the same order as the constructor. All six Provider types differ, so
     * two arguments passed in the wrong order fail to compile instead of being silently swapped.
     */
    public static OrderListPresenterFactory create(Provider<HelpOrderHistory> helpOrderHistoryProvider,
                                                   Provider<NavigationRouter> navigationRouterProvider, Provider<AuthService> authServiceProvider,
                                                   Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {

        return new OrderListPresenterFactory(helpOrderHistoryProvider, navigationRouterProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
