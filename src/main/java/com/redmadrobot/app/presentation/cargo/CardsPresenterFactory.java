/*
 * Builds a CargoPresenter for Dagger from five providers: the UserAnalyticsTracker goes to the
 * constructor, and the other four dependencies are set afterwards through ViewModelInjector. The
 * providers are stored unresolved and queried only inside get(), so each call to get() creates a
 * new presenter and calls each provider's get() once.
 */
package com.redmadrobot.app.presentation.cargo;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.interactor.useranalytics.UserAnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardsPresenterFactory implements Factory<CargoPresenter> {
    /**
     * Each field holds a provider, not a value; nothing is requested from it until get() runs.
     */
    private final Provider<UserAnalyticsTracker> userAnalyticsTracker;
    private final Provider<AuthService> authService;
    private final Provider<AnalyticsTracker> analyticsTracker;
    private final Provider<MapController> mapController;
    private final Provider<ErrorReporter> errorReporter;

    public CardsPresenterFactory(
            Provider<UserAnalyticsTracker> userAnalyticsTracker,
            Provider<AuthService> authService,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<MapController> mapController,
            Provider<ErrorReporter> errorReporter) {
        this.userAnalyticsTracker = userAnalyticsTracker;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    @Override
    public CargoPresenter get() {
        CargoPresenter presenter = new CargoPresenter(userAnalyticsTracker.get());
        // The four setters run after construction, pairing setDomain with the AuthService,
        // setRepository with the AnalyticsTracker, setUseCase with the MapController and
        // setService with the ErrorReporter.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());
        return presenter;
    }

    public static CardsPresenterFactory create(Provider<UserAnalyticsTracker> userAnalyticsTracker,
            Provider<AuthService> authService,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<MapController> mapController,
            Provider<ErrorReporter> errorReporter) {
        // Static equivalent of the constructor, taking the providers in the same order.
        return new CardsPresenterFactory(userAnalyticsTracker, authService, analyticsTracker, mapController, errorReporter);
    }
}
