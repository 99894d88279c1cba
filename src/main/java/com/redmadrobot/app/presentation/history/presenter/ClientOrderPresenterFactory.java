/*
 * Builds HistoryPresenter instances from twelve a_2 holders supplied at construction. get calls
 * d() on eight of them to get constructor arguments, then on the other four to set more values
 * through ViewModelInjector. Each call to get builds a new presenter and calls d() on all twelve
 * holders again. The d() required by d_2 only delegates to get, and create is a static shortcut to
 * the constructor.
 */
package com.redmadrobot.app.presentation.history.presenter;

import a.a.d_2;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.flow.BlockingRedirect;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.favorites2.OrderStatusObserver;
import com.redmadrobot.domain.orders.OrderFlow;
import com.redmadrobot.domain.orders.OrderNavigator;
import com.redmadrobot.domain.orders.impl.OrderEventTracker;
import com.redmadrobot.domain.review.OrderReviewAnalytics;
import f.a.a.f_2;
import javax.a.a_2;

public final class ClientOrderPresenterFactory implements d_2 {
    /**
     * Supplies the OrderEventTracker that is passed first to the HistoryPresenter constructor.
     */
    private final a_2<OrderEventTracker> ordersProvider;

    private final a_2<OrderNavigator> ordersListProvider;

    private final a_2<OrderFlow> clientsProvider;

    private final a_2<OrderStatusObserver> ratesProvider;

    private final a_2<OrderReviewAnalytics> settingsProvider;

    private final a_2<ConfigurationType> resourcesProvider;

    /**
     * Supplies the f_2 value that is passed seventh to the constructor.
     */
    private final a_2<f_2> schedulerProvider;

    private final a_2<BlockingRedirect> routerProvider;

    /**
     * This holder and the three below are not constructor arguments; get applies their values
     * after construction through ViewModelInjector.
     */
    private final a_2<AuthService> sessionProvider;

    private final a_2<AnalyticsTracker> ordersUseCase;

    private final a_2<MapController> clientUseCase;

    private final a_2<ErrorReporter> profileUseCase;

    public ClientOrderPresenterFactory(a_2<OrderEventTracker> ordersProvider, a_2<OrderNavigator> ordersListProvider, a_2<OrderFlow> clientsProvider, a_2<OrderStatusObserver> ratesProvider, a_2<OrderReviewAnalytics> settingsProvider, a_2<ConfigurationType> resourcesProvider, a_2<f_2> schedulerProvider, a_2<BlockingRedirect> routerProvider, a_2<AuthService> sessionProvider, a_2<AnalyticsTracker> ordersUseCase, a_2<MapController> clientUseCase, a_2<ErrorReporter> profileUseCase) {
        this.ordersProvider = ordersProvider;
        this.ordersListProvider = ordersListProvider;
        this.clientsProvider = clientsProvider;
        this.ratesProvider = ratesProvider;
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
        this.schedulerProvider = schedulerProvider;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.ordersUseCase = ordersUseCase;
        this.clientUseCase = clientUseCase;
        this.profileUseCase = profileUseCase;
    }

    @Override
    public Object d() {
        return get();
    }

    public HistoryPresenter get() {
        // The eight values go to HistoryPresenter in field order, from OrderEventTracker first to
        // BlockingRedirect last, so reordering the fields and the arguments must happen together.
        HistoryPresenter instance = new HistoryPresenter(ordersProvider.d(), ordersListProvider.d(), clientsProvider.d(), ratesProvider.d(), settingsProvider.d(), resourcesProvider.d(), schedulerProvider.d(), routerProvider.d());
        // The four setters pair AuthService with setDomain, AnalyticsTracker with setRepository,
        // MapController with setUseCase and ErrorReporter with setService, and all four run before
        // the instance is returned.
        ViewModelInjector.setDomain(instance, sessionProvider.d());
        ViewModelInjector.setRepository(instance, ordersUseCase.d());
        ViewModelInjector.setUseCase(instance, clientUseCase.d());
        ViewModelInjector.setService(instance, profileUseCase.d());
        return instance;
    }

    /**
     * Passes all twelve holders to the constructor in the same order.
     */
    public static ClientOrderPresenterFactory create(a_2<OrderEventTracker> ordersProvider, a_2<OrderNavigator> ordersListProvider, a_2<OrderFlow> clientsProvider, a_2<OrderStatusObserver> ratesProvider, a_2<OrderReviewAnalytics> settingsProvider, a_2<ConfigurationType> resourcesProvider, a_2<f_2> schedulerProvider, a_2<BlockingRedirect> routerProvider, a_2<AuthService> sessionProvider, a_2<AnalyticsTracker> ordersUseCase, a_2<MapController> clientUseCase, a_2<ErrorReporter> profileUseCase) {
        return new ClientOrderPresenterFactory(ordersProvider, ordersListProvider, clientsProvider, ratesProvider, settingsProvider, resourcesProvider, schedulerProvider, routerProvider, sessionProvider, ordersUseCase, clientUseCase, profileUseCase);
    }
}
