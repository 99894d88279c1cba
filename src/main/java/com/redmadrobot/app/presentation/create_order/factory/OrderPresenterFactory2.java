/*
 * Builds a MapPresenter on demand from twelve injected providers. Eight feed the constructor in a
 * fixed positional order, and four are applied afterwards through ViewModelInjector setters.
 * Factory's untyped create() delegates to createPresenter(), and each call constructs a new
 * presenter from freshly requested provider values. Many field names here do not describe their
 * types, so the declared Provider type, not the name, tells which dependency each field carries.
 * For example, validator holds the AuthService passed to setDomain, and analytics holds the
 * SettingsStore passed to the constructor.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import com.redmadrobot.domain.trip.DetailsView;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.app.presentation.map.TracksPresenter;
import javax.inject.Provider;

public final class OrderPresenterFactory2 implements Factory {

    /**
     * Returns createPresenter()'s result as Object, so callers holding only the Factory interface
     * get the same injected presenter.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * First constructor argument; the field order down to analytics matches the argument order in
     * createPresenter().
     */
    private final Provider<DetailsView> detailsView;

    /**
     * Despite its name, this carries OrderStateSource and supplies the second constructor
     * argument.
     */
    private final Provider<OrderStateSource> addressSource;

    /**
     * Carries the MapView2 imported from the createorder.addresssearch package, passed as the
     * third constructor argument.
     */
    private final Provider<MapView2> deliverySource;

    /**
     * Written with a fully qualified type, but it is the same j that the constructor parameter
     * uses through the import; it supplies the fourth argument.
     */
    private final Provider<com.patloew.rxlocation.j> locationClient;

    /**
     * Carries Toggleable as the fifth argument; paymentSource after it carries LocationMapper, and
     * navigator carries TracksPresenter.
     */
    private final Provider<Toggleable> cartSource;

    private final Provider<LocationMapper> paymentSource;

    private final Provider<TracksPresenter> navigator;

    /**
     * Carries SettingsStore, the eighth and last constructor argument; the four providers after it
     * go to ViewModelInjector.
     */
    private final Provider<SettingsStore> analytics;

    /**
     * Carries the AuthService that createPresenter() passes to setDomain, not to the constructor.
     */
    private final Provider<AuthService> validator;

    /**
     * Carries the AnalyticsTracker passed to setRepository; resourceProvider carries MapController
     * for setUseCase, and errorHandler carries ErrorReporter for setService.
     */
    private final Provider<AnalyticsTracker> priceCalculator;

    private final Provider<MapController> resourceProvider;

    private final Provider<ErrorReporter> errorHandler;

    public OrderPresenterFactory2(Provider<DetailsView> detailsView,
                                  Provider<OrderStateSource> addressSource,
                                  Provider<MapView2> deliverySource,
                                  Provider<j> locationClient,
                                  Provider<Toggleable> cartSource,
                                  Provider<LocationMapper> paymentSource,
                                  Provider<TracksPresenter> navigator,
                                  Provider<SettingsStore> analytics,
                                  Provider<AuthService> validator,
                                  Provider<AnalyticsTracker> priceCalculator,
                                  Provider<MapController> resourceProvider,
                                  Provider<ErrorReporter> errorHandler) {
        this.detailsView = detailsView;
        this.addressSource = addressSource;
        this.deliverySource = deliverySource;
        this.locationClient = locationClient;
        this.cartSource = cartSource;
        this.paymentSource = paymentSource;
        this.navigator = navigator;
        this.analytics = analytics;
        this.validator = validator;
        this.priceCalculator = priceCalculator;
        this.resourceProvider = resourceProvider;
        this.errorHandler = errorHandler;
    }

    /**
     * The eight constructor providers are queried left to right before any injector provider. If
     * one get() throws, the rest are skipped and no presenter is returned.
     */
    public MapPresenter createPresenter() {
        MapPresenter presenter = new MapPresenter(
                detailsView.get(),
                addressSource.get(),
                deliverySource.get(),
                locationClient.get(),
                cartSource.get(),
                paymentSource.get(),
                navigator.get(),
                analytics.get()
        );

        // Same setter sequence as the sibling factories (domain, repository, use case, service),
        // fed here through the differently named fields; all four run before the presenter is
        // returned.
        ViewModelInjector.setDomain(presenter, validator.get());
        ViewModelInjector.setRepository(presenter, priceCalculator.get());
        ViewModelInjector.setUseCase(presenter, resourceProvider.get());
        ViewModelInjector.setService(presenter, errorHandler.get());

        return presenter;
    }

    /**
     * Passes the twelve providers to the constructor in identical order. Because every parameter
     * has a distinct Provider type, a misordered argument fails to compile rather than silently
     * miswiring.
     */
    public static OrderPresenterFactory2 create(Provider<DetailsView> detailsView,
                                                Provider<OrderStateSource> addressSource,
                                                Provider<MapView2> deliverySource,
                                                Provider<j> locationClient,
                                                Provider<Toggleable> cartSource,
                                                Provider<LocationMapper> paymentSource,
                                                Provider<TracksPresenter> navigator,
                                                Provider<SettingsStore> analytics,
                                                Provider<AuthService> validator,
                                                Provider<AnalyticsTracker> priceCalculator,
                                                Provider<MapController> resourceProvider,
                                                Provider<ErrorReporter> errorHandler) {
        return new OrderPresenterFactory2(detailsView, addressSource, deliverySource,
                locationClient, cartSource, paymentSource, navigator, analytics,
                validator, priceCalculator, resourceProvider, errorHandler);
    }
}
