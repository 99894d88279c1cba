/*
 * Supplies OrderStatusPresenter3 instances through Dagger's Factory interface, building a new one
 * on each request. The public constructor and the static create method take the same eighteen
 * providers in the same order and only store them, so no dependency is resolved until a presenter
 * is requested. get() and createPresenter() both return a fresh instance that has passed through
 * every injection step, and neither keeps a reference to what it built. Whether two presenters
 * share a dependency is decided only by how each provider is bound, never by this class.
 */
package com.redmadrobot.app.presentation.order_status.actions;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2;
import com.redmadrobot.app.presentation.order_status.find_car.stages.MapStageSequence;
import com.redmadrobot.app.presentation.order_status.find_car.stages.StartSignal;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.orderhistory.OrderHistoryUseCase;
import com.redmadrobot.domain.orderhistory.OrderLookupSource;
import com.redmadrobot.domain.orderhistory.OrderSource;
import com.redmadrobot.domain.orderhistory.OrderTrackingController;
import com.redmadrobot.domain.share.ShareOrderInteractor;
import com.redmadrobot.domain.favorites2.OrderStatusObserver;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderStatusPresenter3 on every request from eighteen providers. The first fourteen
 * go to the constructor and the last four are set on the finished instance.
 */
public final class OrderStatusPresenterFactory implements Factory<OrderStatusPresenter3> {
    /**
     * Each field holds a provider, not a value. get() is called on every one of them each time a
     * presenter is built, so each presenter receives whatever its providers return at that moment.
     */
    private final Provider<OrderTrackingController> orderService;

    private final Provider<com.patloew.rxlocation.j> rxLocation;

    private final Provider<Toggleable> locationRepository;

    private final Provider<OrderStatusObserver> routeRepository;

    private final Provider<OrderSource> priceService;

    private final Provider<LocationMapper> mapSettings;

    private final Provider<OrderHistoryUseCase> orderSpec;

    private final Provider<OrderLookupSource> orderStatusFetcher;

    private final Provider<ConfigurationType> appCache;

    private final Provider<f.a.a.f_2> eventBus;

    private final Provider<MapStageSequence> mapStageSequence;

    private final Provider<PresenterFactory2> presenterFactory2;

    private final Provider<StartSignal> startSignal;

    private final Provider<ShareOrderInteractor> shareOrderInteractor;

    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    /**
     * Stores each provider without calling it, so building the factory never touches a dependency.
     * All eighteen provider types differ, so a swapped argument fails to compile rather than
     * mixing dependencies silently. A null provider is stored as is and fails only when
     * createPresenter calls get() on it.
     */
    public OrderStatusPresenterFactory(Provider<OrderTrackingController> orderService,
                                       Provider<com.patloew.rxlocation.j> rxLocation,
                                       Provider<Toggleable> locationRepository,
                                       Provider<OrderStatusObserver> routeRepository,
                                       Provider<OrderSource> priceService,
                                       Provider<LocationMapper> mapSettings,
                                       Provider<OrderHistoryUseCase> orderSpec,
                                       Provider<OrderLookupSource> orderStatusFetcher,
                                       Provider<ConfigurationType> appCache,
                                       Provider<f.a.a.f_2> eventBus,
                                       Provider<MapStageSequence> mapStageSequence,
                                       Provider<PresenterFactory2> presenterFactory2,
                                       Provider<StartSignal> startSignal,
                                       Provider<ShareOrderInteractor> shareOrderInteractor,
                                       Provider<AuthService> authService,
                                       Provider<AnalyticsTracker> analyticsTracker,
                                       Provider<MapController> mapController,
                                       Provider<ErrorReporter> errorReporter) {
        this.orderService = orderService;
        this.rxLocation = rxLocation;
        this.locationRepository = locationRepository;
        this.routeRepository = routeRepository;
        this.priceService = priceService;
        this.mapSettings = mapSettings;
        this.orderSpec = orderSpec;
        this.orderStatusFetcher = orderStatusFetcher;
        this.appCache = appCache;
        this.eventBus = eventBus;
        this.mapStageSequence = mapStageSequence;
        this.presenterFactory2 = presenterFactory2;
        this.startSignal = startSignal;
        this.shareOrderInteractor = shareOrderInteractor;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Delegates to createPresenter, so callers that go through Factory.get() and callers that use
     * createPresenter directly get the same fresh instance.
     */
    @Override
    public OrderStatusPresenter3 get() {
        return createPresenter();
    }

    /**
     * Java evaluates constructor arguments left to right, so the fourteen constructor providers
     * are resolved in parameter order before the four setter providers. If any provider throws,
     * the build stops there and no partly injected presenter is returned.
     */
    public OrderStatusPresenter3 createPresenter() {
        // Argument order follows the OrderStatusPresenter3 constructor. The authService,
        // analyticsTracker, mapController and errorReporter providers are not passed here.
        OrderStatusPresenter3 instance = new OrderStatusPresenter3(orderService.get(), rxLocation.get(), locationRepository.get(), routeRepository.get(), priceService.get(), mapSettings.get(), orderSpec.get(), orderStatusFetcher.get(), appCache.get(), eventBus.get(), mapStageSequence.get(), presenterFactory2.get(), startSignal.get(), shareOrderInteractor.get());
        // These setters run only after the constructor returns, so the constructor body cannot see
        // these four values. The mapping is fixed: authService goes to setDomain, analyticsTracker
        // to setRepository, mapController to setUseCase and errorReporter to setService.
        ViewModelInjector.setDomain(instance, authService.get());
        ViewModelInjector.setRepository(instance, analyticsTracker.get());
        ViewModelInjector.setUseCase(instance, mapController.get());
        ViewModelInjector.setService(instance, errorReporter.get());
        return instance;
    }

    /**
     * Does the same as the constructor: it stores the eighteen providers in the same order and
     * resolves none of them.
     */
    public static OrderStatusPresenterFactory create(Provider<OrderTrackingController> orderService,
                                                     Provider<com.patloew.rxlocation.j> rxLocation,
                                                     Provider<Toggleable> locationRepository,
                                                     Provider<OrderStatusObserver> routeRepository,
                                                     Provider<OrderSource> priceService,
                                                     Provider<LocationMapper> mapSettings,
                                                     Provider<OrderHistoryUseCase> orderSpec,
                                                     Provider<OrderLookupSource> orderStatusFetcher,
                                                     Provider<ConfigurationType> appCache,
                                                     Provider<f.a.a.f_2> eventBus,
                                                     Provider<MapStageSequence> mapStageSequence,
                                                     Provider<PresenterFactory2> presenterFactory2,
                                                     Provider<StartSignal> startSignal,
                                                     Provider<ShareOrderInteractor> shareOrderInteractor,
                                                     Provider<AuthService> authService,
                                                     Provider<AnalyticsTracker> analyticsTracker,
                                                     Provider<MapController> mapController,
                                                     Provider<ErrorReporter> errorReporter) {
        return new OrderStatusPresenterFactory(orderService, rxLocation, locationRepository, routeRepository, priceService, mapSettings, orderSpec, orderStatusFetcher, appCache, eventBus, mapStageSequence, presenterFactory2, startSignal, shareOrderInteractor, authService, analyticsTracker, mapController, errorReporter);
    }
}
