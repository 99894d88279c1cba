/*
 * Builds a FullInfoPointPresenter from seven providers. Three of them feed the presenter's
 * constructor; the other four are pushed into BasePresenter fields through ViewModelInjector right
 * after construction. Each d() call, and each createScreenPresenter() call, asks every provider
 * for a value again and returns a new presenter, so no instance is cached here. create(...) is a
 * static shortcut for the constructor with the same argument order.
 */
package com.redmadrobot.app.presentation.fullinfopoint.presenter;

import a.a.d_2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.favorites2.OrderStatusObserver;
import com.redmadrobot.domain.favorites.view.FavoritesView;

import javax.a.a_2;

/**
 * Фабрика для создания презентера на экран с информацией о точке.
 */
public final class ScreenPresenterProvider implements d_2 {

    private final a_2<FavoritesView> viewStateProvider;
    private final a_2<OrderStatusObserver> orderStatusObserver;
    private final a_2<StringResolver> stringResolver;
    private final a_2<AuthService> authService;
    private final a_2<AnalyticsTracker> analyticsTracker;
    private final a_2<MapController> mapController;
    private final a_2<ErrorReporter> errorReporter;

    /**
     * Implements the d_2 entry point by delegating; the result is a FullInfoPointPresenter typed
     * as Object.
     */
    @Override
    public Object d() {
        return createScreenPresenter();
    }

    /**
     * Only stores the providers; none is queried until a presenter is built, so a provider that
     * fails surfaces at creation time, not here.
     */
    public ScreenPresenterProvider(a_2<FavoritesView> viewStateProvider,
                                   a_2<OrderStatusObserver> orderStatusObserver,
                                   a_2<StringResolver> stringResolver,
                                   a_2<AuthService> authService,
                                   a_2<AnalyticsTracker> analyticsTracker,
                                   a_2<MapController> mapController,
                                   a_2<ErrorReporter> errorReporter) {
        this.viewStateProvider = viewStateProvider;
        this.orderStatusObserver = orderStatusObserver;
        this.stringResolver = stringResolver;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    public FullInfoPointPresenter createScreenPresenter() {
        final FullInfoPointPresenter fullInfoPointPresenter = new FullInfoPointPresenter(viewStateProvider.d(),
                orderStatusObserver.d(), stringResolver.d());
        // These four field writes run only after the constructor has returned, so code inside the
        // FullInfoPointPresenter constructor runs before this factory has set appSettings,
        // analyticsEventSender, cityHolder and backendErrorDelegate.
        ViewModelInjector.setDomain(fullInfoPointPresenter, authService.d());
        ViewModelInjector.setRepository(fullInfoPointPresenter, analyticsTracker.d());
        ViewModelInjector.setUseCase(fullInfoPointPresenter, mapController.d());
        ViewModelInjector.setService(fullInfoPointPresenter, errorReporter.d());
        return fullInfoPointPresenter;
    }

    /**
     * Arguments are passed on unchanged, in the same order as the constructor's.
     */
    public static ScreenPresenterProvider create(a_2<FavoritesView> viewStateProvider,
                                                 a_2<OrderStatusObserver> orderStatusObserver,
                                                 a_2<StringResolver> stringResolver,
                                                 a_2<AuthService> authService,
                                                 a_2<AnalyticsTracker> analyticsTracker,
                                                 a_2<MapController> mapController,
                                                 a_2<ErrorReporter> errorReporter) {
        return new ScreenPresenterProvider(viewStateProvider, orderStatusObserver, stringResolver, authService,
                analyticsTracker, mapController, errorReporter);
    }
}
