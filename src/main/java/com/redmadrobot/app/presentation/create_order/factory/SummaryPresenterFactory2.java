/*
 * Builds an AddToListPresenter on demand from six injected providers. MapView2 and
 * SearchDependencies feed its constructor, and four more are applied afterwards through
 * ViewModelInjector setters. The MapView2 here is the trip package type, a different type from the
 * createorder.addresssearch MapView2 that other factories in this package use. Factory's untyped
 * create() delegates to createPresenter(), so each call produces a new presenter, with
 * dependencies read lazily from the providers.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.trip.MapView2;
import javax.inject.Provider;

public final class SummaryPresenterFactory2 implements Factory {

    /**
     * Returns createPresenter()'s result as Object, so callers holding only the Factory interface
     * still get the injected presenter.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * Typed by the trip package MapView2 import; changing that import would request a different
     * binding with the same simple name.
     */
    private final Provider<MapView2> mapView;

    /**
     * Second and last constructor argument; the remaining providers go to ViewModelInjector.
     */
    private final Provider<SearchDependencies> searchDependencies;

    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public SummaryPresenterFactory2(Provider<MapView2> mapView,
                                    Provider<SearchDependencies> searchDependencies,
                                    Provider<AuthService> authService,
                                    Provider<AnalyticsTracker> analyticsTracker,
                                    Provider<MapController> mapController,
                                    Provider<ErrorReporter> errorReporter) {
        this.mapView = mapView;
        this.searchDependencies = searchDependencies;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Each call pulls one value from every provider, so whether presenters share dependencies
     * depends on the provider bindings.
     */
    public AddToListPresenter createPresenter() {
        AddToListPresenter presenter = new AddToListPresenter(
                mapView.get(),
                searchDependencies.get()
        );

        // AuthService goes to domain, AnalyticsTracker to repository, MapController to use case
        // and ErrorReporter to service. All four are set before the presenter is returned.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Forwards the six providers in declaration order to the constructor without caching, so every
     * call returns a separate factory.
     */
    public static SummaryPresenterFactory2 create(Provider<MapView2> mapView,
                                                  Provider<SearchDependencies> searchDependencies,
                                                  Provider<AuthService> authService,
                                                  Provider<AnalyticsTracker> analyticsTracker,
                                                  Provider<MapController> mapController,
                                                  Provider<ErrorReporter> errorReporter) {
        return new SummaryPresenterFactory2(mapView, searchDependencies,
                authService, analyticsTracker, mapController, errorReporter);
    }
}
