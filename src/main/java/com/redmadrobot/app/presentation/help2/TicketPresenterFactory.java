/*
 * Builds TicketPresenter instances for Dagger in the same way that OrderListPresenterFactory
 * builds its presenter. get() calls buildPresenter(), which constructs the presenter with
 * HelpOrderHistory and NavigationRouter and then hands AuthService, AnalyticsTracker,
 * MapController and ErrorReporter to ViewModelInjector setters. Every provider is asked for a
 * value afresh on each build.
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
 * Because the raw Factory type is implemented, get() is typed Object; call buildPresenter() to get
 * a TicketPresenter directly.
 */
public final class TicketPresenterFactory implements Factory {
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

    public TicketPresenterFactory(Provider<HelpOrderHistory> helpOrderHistoryProvider, Provider<NavigationRouter> navigationRouterProvider,
                                  Provider<AuthService> authServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MapController> mapControllerProvider,
                                  Provider<ErrorReporter> errorReporterProvider) {
        this.helpOrderHistoryProvider = helpOrderHistoryProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public TicketPresenter buildPresenter() {
        // The constructor receives only the first two providers' values. The four setter calls
        // then act on the instance that already exists, and only after them is it returned.
        TicketPresenter instance = new TicketPresenter(helpOrderHistoryProvider.get(), navigationRouterProvider.get());
        // Provider results are passed through without any null check.
        ViewModelInjector.setDomain(instance, authServiceProvider.get());
        ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
        ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
        ViewModelInjector.setService(instance, errorReporterProvider.get());

        return instance;
    }

    /**
     * Parameters are in constructor order. Each has a distinct Provider type, so a misordered call
     * does not compile.
     */
    public static TicketPresenterFactory create(Provider<HelpOrderHistory> helpOrderHistoryProvider,
                                                Provider<NavigationRouter> navigationRouterProvider, Provider<AuthService> authServiceProvider,
                                                Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MapController> mapControllerProvider,
                                                Provider<ErrorReporter> errorReporterProvider){

        return new TicketPresenterFactory(helpOrderHistoryProvider, navigationRouterProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
