/*
 * Builds a new AddressPointPresenter on every request. Only two provider values go into the
 * constructor: the favorite search state and the order-list dependencies. The auth service,
 * analytics tracker, map controller and error reporter are then applied through ViewModelInjector
 * on the new object. Both d() and get() build the presenter, and create() just wraps the
 * constructor.
 */
package com.redmadrobot.app.presentation.factory.order;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.favorites2.FavoriteSearchState;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.a.a_2;

public final class OrderPresenterFactory implements d_2 {
    /**
     * Only this field and the next are constructor arguments; the remaining four are injected
     * after construction.
     */
    private final a_2<FavoriteSearchState> searchStateProvider;
    private final a_2<ExplorerOrderListDependenciesProvider> orderListDependenciesProvider;
    private final a_2<AuthService> authServiceProvider;
    private final a_2<AnalyticsTracker> analyticsTrackerProvider;
    private final a_2<MapController> mapControllerProvider;
    private final a_2<ErrorReporter> errorReporterProvider;

    @Override
    public Object d() {
        // Delegates to get(), so both entry points produce the presenter the same way.
        return get();
    }

    /**
     * Stores the six providers and calls none of them, so dependency resolution is deferred to
     * get().
     */
    public OrderPresenterFactory(a_2<FavoriteSearchState> searchStateProvider, a_2<ExplorerOrderListDependenciesProvider> orderListDependenciesProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        this.searchStateProvider = searchStateProvider;
        this.orderListDependenciesProvider = orderListDependenciesProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    // Builds the presenter and injects its base dependencies
    public AddressPointPresenter get() {
        // Each get() calls new, so callers never share a presenter through this factory.
        AddressPointPresenter presenter = new AddressPointPresenter(searchStateProvider.d(), orderListDependenciesProvider.d());
        // Runs after the constructor, so the constructor cannot use these four values. The pairing
        // is auth service to setDomain, analytics tracker to setRepository, map controller to
        // setUseCase and error reporter to setService.
        ViewModelInjector.setDomain(presenter, authServiceProvider.d());
        ViewModelInjector.setRepository(presenter, analyticsTrackerProvider.d());
        ViewModelInjector.setUseCase(presenter, mapControllerProvider.d());
        ViewModelInjector.setService(presenter, errorReporterProvider.d());
        return presenter;
    }

    /**
     * Same parameters, same order as the constructor.
     */
    public static OrderPresenterFactory create(a_2<FavoriteSearchState> searchStateProvider, a_2<ExplorerOrderListDependenciesProvider> orderListDependenciesProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        return new OrderPresenterFactory(searchStateProvider, orderListDependenciesProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
