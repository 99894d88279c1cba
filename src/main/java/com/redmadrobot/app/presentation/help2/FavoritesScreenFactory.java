/*
 * Builds a new HelpHistoryPresenter on every request as a Dagger Factory. The constructor keeps
 * seven Provider handles without resolving any of them. In create, the HelpOrderSource,
 * ConfigurationType and NavigationRouter providers feed the presenter's constructor. The
 * AuthService, AnalyticsTracker, MapController and ErrorReporter values then go through
 * ViewModelInjector's setDomain, setRepository, setUseCase and setService, in that order. get and
 * newInstance are thin routes to create and to the constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.HelpOrderSource;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoritesScreenFactory implements Factory<HelpHistoryPresenter> {

    private final Provider<HelpOrderSource> cartRepository;

    private final Provider<ConfigurationType> cacheStore;

    private final Provider<NavigationRouter> userService;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Keeps the handles as given. None is resolved or null-checked here, so a null handle only
     * fails once create calls get on it.
     */
    public FavoritesScreenFactory(Provider<HelpOrderSource> cartRepository, Provider<ConfigurationType> cacheStore, Provider<NavigationRouter> userService, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.cartRepository = cartRepository;
        this.cacheStore = cacheStore;
        this.userService = userService;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * Dependencies are fetched here rather than at construction, so each call sees whatever the
     * providers return at that moment. The four ViewModelInjector calls come after the constructor
     * because they need the finished instance. If any provider throws, the call ends and no
     * presenter is returned.
     */
    public HelpHistoryPresenter create() {
        HelpHistoryPresenter instance = new HelpHistoryPresenter(cartRepository.get(), cacheStore.get(), userService.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Every call yields a distinct presenter, since it delegates to create.
     */
    @Override
    public HelpHistoryPresenter get() {
        return create();
    }

    public static FavoritesScreenFactory newInstance(Provider<HelpOrderSource> cartRepository, Provider<ConfigurationType> cacheStore, Provider<NavigationRouter> userService, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new FavoritesScreenFactory(cartRepository, cacheStore, userService, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
