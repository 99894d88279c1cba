/*
 * Builds StartPresenter instances from twelve providers. The constructor and the static create
 * only store the providers. d() and createPresenter() both build a new presenter: seven d()
 * results go into StartPresenter's constructor, and the AddressResolver provider is passed as the
 * provider itself. Four more d() results are then set on the presenter through ViewModelInjector.
 * Nothing is cached here, so every call to createPresenter calls d() on eleven of the providers
 * again.
 */
package com.redmadrobot.app.presentation.order;

import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.interactor.appversion.CheckAppVersionUseCase;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStepResolver;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.fullblock.FullBlockUseCase;
import com.redmadrobot.domain.network.NetworkStatus;
import com.redmadrobot.domain.orders.impl.AddressResolver;
import com.redmadrobot.domain.session.SessionManager;

import f.a.a.f_2;
import javax.a.a_2;

public final class OrderPresenterFactory implements a.a.d_2 {

    /**
     * Each field holds the provider of the type shown, whatever its name suggests; createPresenter
     * depends on the type and position in which each is passed.
     */
    private final a_2<SessionManager> routeInteractor;
    private final a_2<j> rxLocation;
    private final a_2<f_2> eventBus;
    private final a_2<CheckAppVersionUseCase> tariffInteractor;
    private final a_2<FullBlockUseCase> addressInteractor;
    private final a_2<OrderStepResolver> routeCalculator;
    private final a_2<AddressResolver> profileInteractor;
    private final a_2<NetworkStatus> apiService;
    private final a_2<MapController> notifier;
    private final a_2<AnalyticsTracker> orderStore;
    private final a_2<ErrorReporter> analytics;
    private final a_2<AuthService> userSession;


    public OrderPresenterFactory(
            a_2<SessionManager> routeInteractor,
            a_2<j> rxLocation,
            a_2<f_2> eventBus,
            a_2<CheckAppVersionUseCase> tariffInteractor,
            a_2<FullBlockUseCase> addressInteractor,
            a_2<OrderStepResolver> routeCalculator,
            a_2<AddressResolver> profileInteractor,
            a_2<NetworkStatus> apiService,
            a_2<AuthService> userSession,
            a_2<AnalyticsTracker> repository,
            a_2<MapController> notifier,
            a_2<ErrorReporter> testableService
    ) {
        this.routeInteractor = routeInteractor;
        this.rxLocation = rxLocation;
        this.eventBus = eventBus;
        this.tariffInteractor = tariffInteractor;
        this.addressInteractor = addressInteractor;
        this.routeCalculator = routeCalculator;
        this.profileInteractor = profileInteractor;
        this.apiService = apiService;
        // The last four parameters arrive in the order AuthService, AnalyticsTracker,
        // MapController, ErrorReporter, which differs from the field order; callers must keep this
        // parameter order or the types will not line up.
        this.userSession = userSession;
        this.orderStore = repository;
        this.notifier = notifier;
        this.analytics = testableService;
    }

    @Override
    public Object d() {
        return createPresenter();
    }

    public StartPresenter createPresenter() {
        // Argument order must match StartPresenter's constructor; profileInteractor is handed over
        // as the provider rather than as a value from d().
        StartPresenter startPresenter =
                new StartPresenter(
                        routeInteractor.d(), rxLocation.d(),
                        eventBus.d(), tariffInteractor.d(), addressInteractor.d(),
                        routeCalculator.d(), profileInteractor, apiService.d());
        // These four setters run after construction, so the values they set are only in place once
        // StartPresenter's constructor has returned.
        ViewModelInjector.setDomain(startPresenter, userSession.d());
        ViewModelInjector.setRepository(startPresenter, orderStore.d());
        ViewModelInjector.setUseCase(startPresenter, notifier.d());
        ViewModelInjector.setService(startPresenter, analytics.d());
        return startPresenter;
    }

    /**
     * Only forwards to the constructor, keeping the same parameter order.
     */
    public static OrderPresenterFactory create(
            a_2<SessionManager> routeInteractor,
            a_2<j> rxLocation,
            a_2<f_2> eventBus,
            a_2<CheckAppVersionUseCase> tariffInteractor,
            a_2<FullBlockUseCase> addressInteractor,
            a_2<OrderStepResolver> routeCalculator,
            a_2<AddressResolver> profileInteractor,
            a_2<NetworkStatus> apiService,
            a_2<AuthService> userSession,
            a_2<AnalyticsTracker> repository,
            a_2<MapController> notifier,
            a_2<ErrorReporter> testableService
    ) {

        return new OrderPresenterFactory(routeInteractor, rxLocation, eventBus, tariffInteractor,
                addressInteractor, routeCalculator, profileInteractor,
                apiService, userSession, repository, notifier, testableService);
    }

}
