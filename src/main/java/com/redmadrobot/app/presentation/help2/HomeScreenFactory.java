/*
 * Produces a new HelpOrderProblemPresenter per request as a Dagger Factory. It holds eight
 * Provider handles that stay unresolved until create runs. The first four, for
 * TripProblemInteractor, ProblemReportInteractor, ReviewOrderUseCase and f_2, become constructor
 * arguments in that order. The other four reach the new presenter through ViewModelInjector's
 * setDomain, setRepository, setUseCase and setService. get and the static newInstance forward to
 * create and to the constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.ProblemReportInteractor;
import com.redmadrobot.domain.help.TripProblemInteractor;
import com.redmadrobot.domain.review.ReviewOrderUseCase;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import f.a.a.f_2;
import javax.inject.Provider;

public final class HomeScreenFactory implements Factory<HelpOrderProblemPresenter> {

    private final Provider<TripProblemInteractor> searchRepository;

    private final Provider<ProblemReportInteractor> accountRepository;

    private final Provider<ReviewOrderUseCase> locationProvider;

    private final Provider<f_2> context;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Parameter order matches both the field order and newInstance. All eight generic types
     * differ, so passing one Provider in another's slot is a compile error, not a silent mix-up.
     * Nothing is resolved or null-checked here.
     */
    public HomeScreenFactory(Provider<TripProblemInteractor> searchRepository, Provider<ProblemReportInteractor> accountRepository, Provider<ReviewOrderUseCase> locationProvider, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.searchRepository = searchRepository;
        this.accountRepository = accountRepository;
        this.locationProvider = locationProvider;
        this.context = context;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * Each invocation makes eight get calls. Four supply the constructor arguments, evaluated left
     * to right, and four feed the setters in statement order, so one presenter costs eight
     * lookups. If any lookup throws, the half-built presenter is discarded and never returned.
     */
    public HelpOrderProblemPresenter create() {
        HelpOrderProblemPresenter instance = new HelpOrderProblemPresenter(searchRepository.get(), accountRepository.get(), locationProvider.get(), context.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Builds a separate presenter on every call because it delegates to create.
     */
    @Override
    public HelpOrderProblemPresenter get() {
        return create();
    }

    public static HomeScreenFactory newInstance(Provider<TripProblemInteractor> searchRepository, Provider<ProblemReportInteractor> accountRepository, Provider<ReviewOrderUseCase> locationProvider, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new HomeScreenFactory(searchRepository, accountRepository, locationProvider, context, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
