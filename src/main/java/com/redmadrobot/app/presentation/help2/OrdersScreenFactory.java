/*
 * Builds a new HelpResultPresenter per request as a Dagger Factory. Six Provider handles are
 * stored unresolved. The CityNameProvider and f_2 providers become the two constructor arguments.
 * The AuthService, AnalyticsTracker, MapController and ErrorReporter values are then passed, with
 * the presenter, to ViewModelInjector's setDomain, setRepository, setUseCase and setService. get
 * and the static newInstance forward to create and to the constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.CityNameProvider;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import f.a.a.f_2;
import javax.inject.Provider;

public final class OrdersScreenFactory implements Factory<HelpResultPresenter> {

    private final Provider<CityNameProvider> ordersRepository;

    private final Provider<f_2> context;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Stores the six handles without calling or null-checking them, so a null one only fails once
     * create uses it.
     */
    public OrdersScreenFactory(Provider<CityNameProvider> ordersRepository, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.ordersRepository = ordersRepository;
        this.context = context;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * Each call performs six lookups: two for the constructor, evaluated left to right, then four
     * for the setters in statement order. The setters must come after construction because they
     * receive the instance. A throw from any provider aborts the call with no presenter returned.
     */
    public HelpResultPresenter create() {
        HelpResultPresenter instance = new HelpResultPresenter(ordersRepository.get(), context.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Calls create, so every request gets its own presenter.
     */
    @Override
    public HelpResultPresenter get() {
        return create();
    }

    public static OrdersScreenFactory newInstance(Provider<CityNameProvider> ordersRepository, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new OrdersScreenFactory(ordersRepository, context, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
