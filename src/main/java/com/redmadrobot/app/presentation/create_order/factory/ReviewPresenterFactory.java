/*
 * Builds an OrderConfirmationPresenter on demand from eight injected providers. TripView,
 * OrderStateSource, RouteSource and OrderHistoryCallback feed the constructor in that order, and
 * the other four are applied afterwards through ViewModelInjector setters. Factory's untyped
 * create() delegates to createPresenter(), so each call creates a new presenter. The constructor
 * only stores the providers, so every dependency is resolved at the moment a presenter is
 * requested.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource;
import com.redmadrobot.domain.createorder.addresssearch.RouteSource;
import com.redmadrobot.domain.orderhistory.OrderHistoryCallback;
import com.redmadrobot.domain.trip.TripView;
import javax.inject.Provider;

public final class ReviewPresenterFactory implements Factory {

    /**
     * Delegates to createPresenter() and returns its result as Object, giving Factory-typed
     * callers the same fully injected presenter.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * First constructor argument; field order up to orderHistoryCallback matches the argument
     * order in createPresenter().
     */
    private final Provider<TripView> tripView;

    private final Provider<OrderStateSource> orderStateSource;

    private final Provider<RouteSource> routeSource;

    /**
     * Fourth and last constructor argument; the providers after it are used only by
     * ViewModelInjector.
     */
    private final Provider<OrderHistoryCallback> orderHistoryCallback;

    /**
     * Passed to setDomain once the presenter has been constructed.
     */
    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public ReviewPresenterFactory(Provider<TripView> tripView,
                                  Provider<OrderStateSource> orderStateSource,
                                  Provider<RouteSource> routeSource,
                                  Provider<OrderHistoryCallback> orderHistoryCallback,
                                  Provider<AuthService> authService,
                                  Provider<AnalyticsTracker> analyticsTracker,
                                  Provider<MapController> mapController,
                                  Provider<ErrorReporter> errorReporter) {
        this.tripView = tripView;
        this.orderStateSource = orderStateSource;
        this.routeSource = routeSource;
        this.orderHistoryCallback = orderHistoryCallback;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * The four constructor providers are queried left to right, then the four injector providers.
     * A throwing get() ends the call without returning a presenter.
     */
    public OrderConfirmationPresenter createPresenter() {
        OrderConfirmationPresenter presenter = new OrderConfirmationPresenter(
                tripView.get(),
                orderStateSource.get(),
                routeSource.get(),
                orderHistoryCallback.get()
        );

        // AuthService goes to domain, AnalyticsTracker to repository, MapController to use case
        // and ErrorReporter to service. The presenter is returned only after all four are set.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Static entry that passes all eight providers in declaration order to the constructor. It
     * adds no checks or caching, so each call returns a distinct factory.
     */
    public static ReviewPresenterFactory create(Provider<TripView> tripView,
                                                Provider<OrderStateSource> orderStateSource,
                                                Provider<RouteSource> routeSource,
                                                Provider<OrderHistoryCallback> orderHistoryCallback,
                                                Provider<AuthService> authService,
                                                Provider<AnalyticsTracker> analyticsTracker,
                                                Provider<MapController> mapController,
                                                Provider<ErrorReporter> errorReporter) {
        return new ReviewPresenterFactory(tripView, orderStateSource, routeSource,
                orderHistoryCallback, authService, analyticsTracker,
                mapController, errorReporter);
    }
}
