/*
 * Builds a new HelpContactsPresenter on every request as a Dagger Factory. Five Provider handles
 * are stored unresolved. The NavigationRouter provider alone feeds the constructor. The
 * AuthService, AnalyticsTracker, MapController and ErrorReporter values are then handed to
 * ViewModelInjector's setDomain, setRepository, setUseCase and setService. get and newInstance
 * forward to create and to the constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsScreenFactory implements Factory<HelpContactsPresenter> {

    private final Provider<NavigationRouter> userService;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Only stores the five handles. None is resolved or null-checked, so a null one fails later in
     * create.
     */
    public SettingsScreenFactory(Provider<NavigationRouter> userService, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.userService = userService;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * Each call makes five lookups, one for the constructor and four for the setters in statement
     * order. The setters run after construction because they need the instance. A throw from any
     * provider leaves no presenter returned.
     */
    public HelpContactsPresenter create() {
        HelpContactsPresenter instance = new HelpContactsPresenter(userService.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Delegates to create, giving a fresh presenter per call.
     */
    @Override
    public HelpContactsPresenter get() {
        return create();
    }

    public static SettingsScreenFactory newInstance(Provider<NavigationRouter> userService, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new SettingsScreenFactory(userService, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
