/*
 * Creates a new OrderHelpPresenter each time it is asked, as a Dagger Factory. Seven Provider
 * handles are captured up front, and nothing is resolved until create. The HelpOrdersInteractor,
 * ConfigurationType and f_2 providers supply the presenter's constructor in that order. The
 * AuthService, AnalyticsTracker, MapController and ErrorReporter values are then handed to
 * ViewModelInjector's setDomain, setRepository, setUseCase and setService. get and newInstance
 * just forward to create and to the constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.HelpOrdersInteractor;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import f.a.a.f_2;
import javax.inject.Provider;

public final class LoginScreenFactory implements Factory<OrderHelpPresenter> {

    private final Provider<HelpOrdersInteractor> favoritesRepository;

    private final Provider<ConfigurationType> cacheStore;

    private final Provider<f_2> context;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Only records the handles. Since none is called or checked here, a null handle fails later
     * with a NullPointerException when create calls get on it.
     */
    public LoginScreenFactory(Provider<HelpOrdersInteractor> favoritesRepository, Provider<ConfigurationType> cacheStore, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.favoritesRepository = favoritesRepository;
        this.cacheStore = cacheStore;
        this.context = context;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * All seven providers are queried on each call, constructor arguments left to right and then
     * the setter values in order. The setters follow the constructor because they act on the
     * finished instance. A throw at any step leaves no presenter returned.
     */
    public OrderHelpPresenter create() {
        OrderHelpPresenter instance = new OrderHelpPresenter(favoritesRepository.get(), cacheStore.get(), context.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Delegates to create, so each call gives a fresh presenter.
     */
    @Override
    public OrderHelpPresenter get() {
        return create();
    }

    public static LoginScreenFactory newInstance(Provider<HelpOrdersInteractor> favoritesRepository, Provider<ConfigurationType> cacheStore, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new LoginScreenFactory(favoritesRepository, cacheStore, context, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
