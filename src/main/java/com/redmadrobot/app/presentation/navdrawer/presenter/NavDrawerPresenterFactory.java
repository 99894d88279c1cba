/*
 * Builds MainPresenter instances from nine providers. Five values go through the MainPresenter
 * constructor, and four are set afterwards through ViewModelInjector. The public constructor and
 * the static create method take the same nine providers in the same order and only store them. No
 * provider is asked for a value until d() or createPresenter() runs. Each build calls d() on every
 * provider again and returns a newly constructed MainPresenter.
 */
package com.redmadrobot.app.presentation.navdrawer.presenter;

import a.a.d_2;

import android.content.Context;

import com.redmadrobot.app.flow.BlockingRedirect;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.orderstatus.OrderStatusInteractor;

public final class NavDrawerPresenterFactory implements d_2 {
    /**
     * Each field's declared type, not its name, says what it supplies; this one gives the
     * OrderStatusInteractor that goes first into the MainPresenter constructor.
     */
    private final javax.a.a_2<OrderStatusInteractor> userRepositoryProvider;
    private final javax.a.a_2<ConfigurationType> cacheStorageProvider;
    private final javax.a.a_2<NavigationRouter> settingsProvider;
    private final javax.a.a_2<BlockingRedirect> analyticsProvider;
    private final javax.a.a_2<Context> contextProvider;

    /**
     * These last four providers are never passed to the MainPresenter constructor; createPresenter
     * hands their values to ViewModelInjector once the instance exists.
     */
    private final javax.a.a_2<AuthService> threadSchedulerProvider;
    private final javax.a.a_2<AnalyticsTracker> cityUseCaseProvider;
    private final javax.a.a_2<MapController> phoneUseCaseProvider;
    private final javax.a.a_2<ErrorReporter> authUseCaseProvider;

    public NavDrawerPresenterFactory(javax.a.a_2<OrderStatusInteractor> userRepositoryProvider,
                                     javax.a.a_2<ConfigurationType> cacheStorageProvider,
                                     javax.a.a_2<NavigationRouter> settingsProvider,
                                     javax.a.a_2<BlockingRedirect> analyticsProvider,
                                     javax.a.a_2<Context> contextProvider,
                                     javax.a.a_2<AuthService> threadSchedulerProvider,
                                     javax.a.a_2<AnalyticsTracker> cityUseCaseProvider,
                                     javax.a.a_2<MapController> phoneUseCaseProvider,
                                     javax.a.a_2<ErrorReporter> authUseCaseProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.cacheStorageProvider = cacheStorageProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;

        this.threadSchedulerProvider = threadSchedulerProvider;
        this.cityUseCaseProvider = cityUseCaseProvider;
        this.phoneUseCaseProvider = phoneUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
    }

    /**
     * d() only delegates to createPresenter, so callers reaching the factory through d() get the
     * same presenter, typed as Object.
     */
    @Override
    public Object d() {
        return createPresenter();
    }

    // Builds the presenter, then injects the members inherited from the base presenter.
    public MainPresenter createPresenter() {
        // The five values are passed by position, in the same order the fields are declared above:
        // interactor, configuration type, router, redirect, then context.
        MainPresenter presenter = new MainPresenter(
                userRepositoryProvider.d(),
                cacheStorageProvider.d(),
                settingsProvider.d(),
                analyticsProvider.d(),
                contextProvider.d());
        // These four calls run only after the constructor has returned, each with one provider's
        // value: AuthService to setDomain, AnalyticsTracker to setRepository, MapController to
        // setUseCase, ErrorReporter to setService.
        ViewModelInjector.setDomain(presenter, threadSchedulerProvider.d());
        ViewModelInjector.setRepository(presenter, cityUseCaseProvider.d());
        ViewModelInjector.setUseCase(presenter, phoneUseCaseProvider.d());
        ViewModelInjector.setService(presenter, authUseCaseProvider.d());
        return presenter;
    }

    /**
     * This is the static twin of the constructor: it wraps the same nine providers in a factory
     * and builds no presenter yet.
     */
    public static NavDrawerPresenterFactory create(
            javax.a.a_2<OrderStatusInteractor> userRepositoryProvider,
            javax.a.a_2<ConfigurationType> cacheStorageProvider,
            javax.a.a_2<NavigationRouter> settingsProvider,
            javax.a.a_2<BlockingRedirect> analyticsProvider,
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<AuthService> threadSchedulerProvider,
            javax.a.a_2<AnalyticsTracker> cityUseCaseProvider,
            javax.a.a_2<MapController> phoneUseCaseProvider,
            javax.a.a_2<ErrorReporter> authUseCaseProvider) {
        return new NavDrawerPresenterFactory(userRepositoryProvider,
                cacheStorageProvider, settingsProvider, analyticsProvider, contextProvider,
                threadSchedulerProvider, cityUseCaseProvider, phoneUseCaseProvider, authUseCaseProvider);
    }
}
