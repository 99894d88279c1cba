/*
 * Builds an ExitPresenter from five injected providers. createPresenter calls d() on the
 * NavigationRouter provider to construct the presenter, then calls d() once on each of the other
 * four providers and hands the results to ViewModelInjector setters. d() only delegates to
 * createPresenter, and the static create takes the same five arguments as the constructor.
 */
package com.redmadrobot.app.presentation.factories;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.navigation.NavigationRouter;

import javax.a.a_2;

public final class SelectTariffPresenterFactory implements d_2 {
    private final a_2<NavigationRouter> repositoryProvider;

    private final a_2<AuthService> modelProvider;

    private final a_2<AnalyticsTracker> useCaseProvider;

    private final a_2<MapController> interactorProvider;

    private final a_2<ErrorReporter> profileUseCaseProvider;

    public SelectTariffPresenterFactory(a_2<NavigationRouter> repositoryProvider,
            a_2<AuthService> modelProvider,
            a_2<AnalyticsTracker> useCaseProvider,
            a_2<MapController> interactorProvider,
            a_2<ErrorReporter> profileUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.modelProvider = modelProvider;
        this.useCaseProvider = useCaseProvider;
        this.interactorProvider = interactorProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
    }

    @Override
    public Object d() {
        return createPresenter();
    }

    public ExitPresenter createPresenter() {
        // Only the router is available inside the presenter's constructor; the other four values
        // are set after the object exists.
        ExitPresenter instance = new ExitPresenter(repositoryProvider.d());
        // The AuthService from modelProvider goes to setDomain, the AnalyticsTracker from
        // useCaseProvider to setRepository, the MapController from interactorProvider to
        // setUseCase, and the ErrorReporter from profileUseCaseProvider to setService.
        ViewModelInjector.setDomain(instance, modelProvider.d());
        ViewModelInjector.setRepository(instance, useCaseProvider.d());
        ViewModelInjector.setUseCase(instance, interactorProvider.d());
        ViewModelInjector.setService(instance, profileUseCaseProvider.d());
        return instance;
    }

    public static SelectTariffPresenterFactory create(a_2<NavigationRouter> repositoryProvider,
            a_2<AuthService> modelProvider,
            a_2<AnalyticsTracker> useCaseProvider,
            a_2<MapController> interactorProvider,
            a_2<ErrorReporter> profileUseCaseProvider) {
        return new SelectTariffPresenterFactory(repositoryProvider,
                modelProvider,
                useCaseProvider,
                interactorProvider,
                profileUseCaseProvider);
    }
}
