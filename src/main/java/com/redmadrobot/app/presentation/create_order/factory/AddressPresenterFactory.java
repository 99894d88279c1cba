/*
 * Builds an EditToPointsPresenter on demand from six injected providers. The first two supply the
 * presenter's constructor arguments, and the other four are pushed into the finished object
 * through ViewModelInjector setters. The untyped create() required by Factory and the typed
 * createPresenter() take the same path, and each call constructs a separate presenter. The
 * constructor only stores the providers and reads none of them, so dependencies are resolved when
 * a presenter is requested, not when the factory is built.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.createorder.addresssearch.EventSource;
import com.redmadrobot.domain.createorder.addresssearch.PlacesView;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory {

    /**
     * Returns the typed presenter as Object, so a caller that knows only the Factory type gets the
     * same result as calling createPresenter().
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * Its value becomes the first constructor argument of the presenter.
     */
    private final Provider<EventSource> eventSource;

    /**
     * Its value becomes the second constructor argument of the presenter.
     */
    private final Provider<PlacesView> placesView;

    /**
     * This provider and the three after it are not passed to the constructor; createPresenter()
     * hands their values to ViewModelInjector once the object exists.
     */
    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public AddressPresenterFactory(Provider<EventSource> eventSource,
                                   Provider<PlacesView> placesView,
                                   Provider<AuthService> authService,
                                   Provider<AnalyticsTracker> analyticsTracker,
                                   Provider<MapController> mapController,
                                   Provider<ErrorReporter> errorReporter) {
        this.eventSource = eventSource;
        this.placesView = placesView;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Each call takes one value from every provider. Whether two presenters share a dependency
     * therefore depends on how the providers were bound, not on this factory.
     */
    public EditToPointsPresenter createPresenter() {
        EditToPointsPresenter presenter = new EditToPointsPresenter(
                eventSource.get(),
                placesView.get()
        );

        // The setters assign AuthService as domain, AnalyticsTracker as repository, MapController
        // as use case and ErrorReporter as service. The presenter is returned only after all four
        // have run, so no caller receives it with the setters unapplied.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Static entry that forwards the six providers unchanged, in the same order, to the
     * constructor. It caches nothing, so two calls give two independent factories.
     */
    public static AddressPresenterFactory create(Provider<EventSource> eventSource,
                                                 Provider<PlacesView> placesView,
                                                 Provider<AuthService> authService,
                                                 Provider<AnalyticsTracker> analyticsTracker,
                                                 Provider<MapController> mapController,
                                                 Provider<ErrorReporter> errorReporter) {
        return new AddressPresenterFactory(eventSource, placesView, authService,
                analyticsTracker, mapController, errorReporter);
    }
}
