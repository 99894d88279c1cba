/*
 * Builds a new OrderSelectionPresenter on each request as a Dagger Factory. The constructor keeps
 * seven Provider handles and resolves none. create feeds the HelpOrderHistory, NavigationRouter
 * and ConfigurationType values, in that order, to the presenter's constructor. It then passes the
 * AuthService, AnalyticsTracker, MapController and ErrorReporter values through
 * ViewModelInjector's setDomain, setRepository, setUseCase and setService. get and newInstance are
 * direct routes to create and to the constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.HelpOrderHistory;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileScreenFactory implements Factory<OrderSelectionPresenter> {

    private final Provider<HelpOrderHistory> profileRepository;

    private final Provider<NavigationRouter> userService;

    private final Provider<ConfigurationType> preferences;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Only keeps the handles. Because no get is called and nothing is null-checked here, a null
     * handle only fails when create runs. The seven generic types all differ, so a misplaced
     * argument fails to compile.
     */
    public ProfileScreenFactory(Provider<HelpOrderHistory> profileRepository, Provider<NavigationRouter> userService, Provider<ConfigurationType> preferences, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.profileRepository = profileRepository;
        this.userService = userService;
        this.preferences = preferences;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * All seven providers are asked again on every call, constructor arguments left to right and
     * then the four setter values in order. Whether presenters share a dependency therefore rests
     * on the providers' scopes. If any get throws, the partly built presenter is dropped.
     */
    public OrderSelectionPresenter create() {
        OrderSelectionPresenter instance = new OrderSelectionPresenter(profileRepository.get(), userService.get(), preferences.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Each call yields a distinct presenter through create.
     */
    @Override
    public OrderSelectionPresenter get() {
        return create();
    }

    public static ProfileScreenFactory newInstance(Provider<HelpOrderHistory> profileRepository, Provider<NavigationRouter> userService, Provider<ConfigurationType> preferences, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new ProfileScreenFactory(profileRepository, userService, preferences, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
