/*
 * Builds a new HelpAppProblemPresenter on every request, acting as a Dagger Factory. The
 * constructor stores seven Provider handles and resolves none of them. create calls get on the
 * FeedbackSender, ProblemReportInteractor and f_2 providers to build the presenter's constructor
 * arguments. It then passes the new presenter to four ViewModelInjector setters, each fed from one
 * of the other four providers. get and the static newInstance only forward to create and to the
 * constructor.
 */
package com.redmadrobot.app.presentation.help2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.help.FeedbackSender;
import com.redmadrobot.domain.help.ProblemReportInteractor;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import f.a.a.f_2;
import javax.inject.Provider;

public final class CatalogScreenFactory implements Factory<HelpAppProblemPresenter> {

    private final Provider<FeedbackSender> orderRepository;

    private final Provider<ProblemReportInteractor> accountRepository;

    private final Provider<f_2> context;
    private final Provider<AuthService> networkClient;

    private final Provider<AnalyticsTracker> authManager;

    private final Provider<MapController> analyticsTracker;

    private final Provider<ErrorReporter> notificationManager;

    /**
     * Only stores the handles. No provider is called and none is checked for null, so a null
     * handle shows up as a NullPointerException later, inside create.
     */
    public CatalogScreenFactory(Provider<FeedbackSender> orderRepository, Provider<ProblemReportInteractor> accountRepository, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {

        this.orderRepository = orderRepository;
        this.accountRepository = accountRepository;
        this.context = context;
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
    }

    /**
     * Each call resolves all seven providers again, so whether two presenters share a dependency
     * depends on how the providers are scoped. Java evaluates the constructor arguments left to
     * right, and the setters run in statement order afterwards because they need the instance. If
     * any get throws, the presenter is dropped and never returned.
     */
    public HelpAppProblemPresenter create() {
        HelpAppProblemPresenter instance = new HelpAppProblemPresenter(orderRepository.get(), accountRepository.get(), context.get());
        ViewModelInjector.setDomain(instance, networkClient.get());
        ViewModelInjector.setRepository(instance, authManager.get());
        ViewModelInjector.setUseCase(instance, analyticsTracker.get());
        ViewModelInjector.setService(instance, notificationManager.get());
        return instance;
    }

    /**
     * Because this goes through create, two calls give two separate presenters.
     */
    @Override
    public HelpAppProblemPresenter get() {
        return create();
    }

    public static CatalogScreenFactory newInstance(Provider<FeedbackSender> orderRepository, Provider<ProblemReportInteractor> accountRepository, Provider<f_2> context, Provider<AuthService> networkClient, Provider<AnalyticsTracker> authManager, Provider<MapController> analyticsTracker, Provider<ErrorReporter> notificationManager) {
        return new CatalogScreenFactory(orderRepository, accountRepository, context, networkClient, authManager, analyticsTracker, notificationManager);
    }
}
