/*
 * Produces a new HelpTextPresenter per request as a Dagger Factory. It holds six Provider handles,
 * untouched until create. The SelectedTripIdProvider and NavigationRouter providers supply the two
 * constructor arguments. The remaining AuthService, AnalyticsTracker, MapController and
 * ErrorReporter values reach the presenter through ViewModelInjector's setDomain, setRepository,
 * setUseCase and setService. get and the static newInstance forward to create and to the
 * constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.SelectedTripIdProvider;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationScreenFactory implements Factory<HelpTextPresenter> {

    private final Provider<SelectedTripIdProvider> registrationRepository;

    private final Provider<NavigationRouter> userService;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Records the handles without calling or null-checking them, so a null handle surfaces as a
     * NullPointerException inside create.
     */
    public RegistrationScreenFactory(Provider<SelectedTripIdProvider> registrationRepository, Provider<NavigationRouter> userService, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.registrationRepository = registrationRepository;
        this.userService = userService;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * Six lookups per call: two for the constructor, evaluated left to right, then four for the
     * setters in statement order. The setters follow construction because they act on the new
     * instance. If any provider throws, nothing is returned.
     */
    public HelpTextPresenter create() {
        HelpTextPresenter instance = new HelpTextPresenter(registrationRepository.get(), userService.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Goes through create, so repeated calls give separate presenters.
     */
    @Override
    public HelpTextPresenter get() {
        return create();
    }

    public static RegistrationScreenFactory newInstance(Provider<SelectedTripIdProvider> registrationRepository, Provider<NavigationRouter> userService, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new RegistrationScreenFactory(registrationRepository, userService, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
