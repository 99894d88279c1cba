/*
 * Builds SplashPresenter instances from five providers. d() delegates to createPresenter, which
 * passes the f_2 value to the constructor and then sets the other four dependencies through
 * ViewModelInjector setters. Every createPresenter call asks each provider again via d(), because
 * the factory holds providers rather than values. newInstance is a static alternative to the
 * constructor.
 */
package com.redmadrobot.app.presentation.core.presenter;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import f.a.a.f_2;
import javax.a.a_2;

public final class PresenterFactory implements d_2 {
    private final a_2<f_2> routerProvider;
    private final a_2<AuthService> interactorProvider;
    /**
     * Field names do not match their types: cardRepositoryProvider supplies AnalyticsTracker,
     * cardInteractorProvider supplies MapController, and authRepositoryProvider supplies
     * ErrorReporter.
     */
    private final a_2<AnalyticsTracker> cardRepositoryProvider;
    private final a_2<MapController> cardInteractorProvider;
    private final a_2<ErrorReporter> authRepositoryProvider;

    @Override
    public Object d() {
        return createPresenter();
    }

    public PresenterFactory(a_2<f_2> routerProvider, a_2<AuthService> interactorProvider, a_2<AnalyticsTracker> cardRepositoryProvider, a_2<MapController> cardInteractorProvider, a_2<ErrorReporter> authRepositoryProvider) {
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardInteractorProvider = cardInteractorProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public SplashPresenter createPresenter() {
        // The router value is a constructor argument, so it is set before the four setter calls
        // that follow.
        SplashPresenter presenter = new SplashPresenter(routerProvider.d());
        ViewModelInjector.setDomain(presenter, interactorProvider.d());
        ViewModelInjector.setRepository(presenter, cardRepositoryProvider.d());
        ViewModelInjector.setUseCase(presenter, cardInteractorProvider.d());
        ViewModelInjector.setService(presenter, authRepositoryProvider.d());
        return presenter;
    }

    public static PresenterFactory newInstance(a_2<f_2> routerProvider, a_2<AuthService> interactorProvider, a_2<AnalyticsTracker> cardRepositoryProvider, a_2<MapController> cardInteractorProvider, a_2<ErrorReporter> authRepositoryProvider) {
        return new PresenterFactory(routerProvider, interactorProvider, cardRepositoryProvider, cardInteractorProvider, authRepositoryProvider);
    }
}
