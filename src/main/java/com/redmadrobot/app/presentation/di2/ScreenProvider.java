/*
 * Builds RepeatOrderAddBankCardPresenter objects from six held a_2 fields. createScreen calls d()
 * on two of them for the constructor and on the other four for the ViewModelInjector setters. The
 * overridden d() hands that same result back as Object. Instances come from the public constructor
 * or from the static of factory, which takes the same six arguments in the same order.
 */
package com.redmadrobot.app.presentation.di2;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.interactor.orderscreen.OrderFlowNavigator;
import com.redmadrobot.domain.createorder.progress.ProgressSource;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.a.a_2;

public final class ScreenProvider implements d_2 {
    /**
     * Each of the six fields is set once in the constructor and read only in createScreen, where
     * d() is called on it once per presenter built.
     */
    private final a_2<ProgressSource> progressSourceProvider;
    private final a_2<OrderFlowNavigator> orderFlowNavigatorProvider;
    private final a_2<AuthService> authServiceProvider;
    private final a_2<AnalyticsTracker> analyticsTrackerProvider;
    private final a_2<MapController> mapControllerProvider;
    private final a_2<ErrorReporter> errorReporterProvider;

    /**
     * Returns a new presenter on every call because it does nothing but delegate to createScreen;
     * the declared type is widened to Object.
     */
    @Override
    public Object d() {
        return this.createScreen();
    }

    public ScreenProvider(a_2<ProgressSource> progressSourceProvider, a_2<OrderFlowNavigator> orderFlowNavigatorProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        this.progressSourceProvider = progressSourceProvider;
        this.orderFlowNavigatorProvider = orderFlowNavigatorProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    // Builds the presenter and injects its remaining dependencies.
    public RepeatOrderAddBankCardPresenter createScreen() {
        // The constructor values come first so the four setter calls below act on an already built
        // object. Each call of this method makes a new presenter and calls d() on every field
        // again.
        RepeatOrderAddBankCardPresenter presenter = new RepeatOrderAddBankCardPresenter(this.progressSourceProvider.d(), this.orderFlowNavigatorProvider.d());
        // The pairing is setDomain with the AuthService, setRepository with the AnalyticsTracker,
        // setUseCase with the MapController and setService with the ErrorReporter. Swapping any
        // two lines changes which value each setter receives.
        ViewModelInjector.setDomain(presenter, this.authServiceProvider.d());
        ViewModelInjector.setRepository(presenter, this.analyticsTrackerProvider.d());
        ViewModelInjector.setUseCase(presenter, this.mapControllerProvider.d());
        ViewModelInjector.setService(presenter, this.errorReporterProvider.d());
        return presenter;
    }

    /**
     * Plain factory with no extra work. Its argument order must match the constructor's, because
     * every field has the same a_2 wrapper type and only position tells the six apart.
     */
    public static ScreenProvider of(a_2<ProgressSource> progressSource, a_2<OrderFlowNavigator> orderFlowNavigator, a_2<AuthService> authService, a_2<AnalyticsTracker> analyticsTracker, a_2<MapController> mapController, a_2<ErrorReporter> errorReporter) {
        return new ScreenProvider(progressSource, orderFlowNavigator, authService, analyticsTracker, mapController, errorReporter);
    }
}
