/*
 * Builds an AddToMapPresenter on demand from eleven injected providers. Seven feed the constructor
 * in a fixed positional order, and four are applied afterwards through ViewModelInjector setters.
 * Factory's untyped create() and the typed createPresenter() share one path, so each call
 * constructs a new presenter. The constructor only stores the providers, so none of the
 * dependencies, including the injected TracksPresenter, is resolved until a presenter is
 * requested. The MapView2 used here is the one imported from the createorder.addresssearch
 * package, which is a different type from the trip package MapView2 used by
 * SummaryPresenterFactory2.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.map.TracksPresenter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import com.redmadrobot.domain.trip.PointSelectionView;
import javax.inject.Provider;

public final class ConfirmPresenterFactory implements Factory {

    /**
     * Delegates to createPresenter() so that callers typed only against Factory get the same fully
     * injected presenter, returned as Object.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * First of the seven constructor inputs; the order of fields here matches the order of
     * arguments in createPresenter().
     */
    private final Provider<PointSelectionView> pointSelectionView;

    /**
     * Typed by the createorder.addresssearch MapView2 import, so swapping the import to another
     * MapView2 would change which binding is requested.
     */
    private final Provider<MapView2> mapView;

    /**
     * Typed by j from the rxlocation package; its value is the third constructor argument.
     */
    private final Provider<j> locationClient;

    private final Provider<Toggleable> toggleable;

    private final Provider<LocationMapper> locationMapper;

    /**
     * Supplies another presenter, from the map package, as the sixth constructor argument; it is
     * fetched at each createPresenter() call like every other dependency.
     */
    private final Provider<TracksPresenter> tracksPresenter;

    /**
     * Last constructor input; the four providers after it go to ViewModelInjector instead.
     */
    private final Provider<SettingsStore> settingsStore;

    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public ConfirmPresenterFactory(Provider<PointSelectionView> pointSelectionView,
                                   Provider<MapView2> mapView,
                                   Provider<j> locationClient,
                                   Provider<Toggleable> toggleable,
                                   Provider<LocationMapper> locationMapper,
                                   Provider<TracksPresenter> tracksPresenter,
                                   Provider<SettingsStore> settingsStore,
                                   Provider<AuthService> authService,
                                   Provider<AnalyticsTracker> analyticsTracker,
                                   Provider<MapController> mapController,
                                   Provider<ErrorReporter> errorReporter) {
        this.pointSelectionView = pointSelectionView;
        this.mapView = mapView;
        this.locationClient = locationClient;
        this.toggleable = toggleable;
        this.locationMapper = locationMapper;
        this.tracksPresenter = tracksPresenter;
        this.settingsStore = settingsStore;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Arguments are evaluated left to right, so the seven constructor providers are queried in
     * field order before any injector provider. A failing get() stops construction, and no
     * partially built presenter escapes.
     */
    public AddToMapPresenter createPresenter() {
        AddToMapPresenter presenter = new AddToMapPresenter(
                pointSelectionView.get(),
                mapView.get(),
                locationClient.get(),
                toggleable.get(),
                locationMapper.get(),
                tracksPresenter.get(),
                settingsStore.get()
        );

        // Sets AuthService as domain, AnalyticsTracker as repository, MapController as use case
        // and ErrorReporter as service, all before the presenter is returned.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Static entry that passes all eleven providers straight to the constructor in the same order;
     * it adds no caching or checks of its own.
     */
    public static ConfirmPresenterFactory create(Provider<PointSelectionView> pointSelectionView,
                                                 Provider<MapView2> mapView,
                                                 Provider<j> locationClient,
                                                 Provider<Toggleable> toggleable,
                                                 Provider<LocationMapper> locationMapper,
                                                 Provider<TracksPresenter> tracksPresenter,
                                                 Provider<SettingsStore> settingsStore,
                                                 Provider<AuthService> authService,
                                                 Provider<AnalyticsTracker> analyticsTracker,
                                                 Provider<MapController> mapController,
                                                 Provider<ErrorReporter> errorReporter) {
        return new ConfirmPresenterFactory(pointSelectionView, mapView, locationClient,
                toggleable, locationMapper, tracksPresenter, settingsStore,
                authService, analyticsTracker, mapController, errorReporter);
    }
}
