/*
 * Builds a FlowPresenter from five held objects, calling d() on each of them during every get(),
 * so each call yields a new FlowPresenter. Only the f_2 value goes to the constructor. The
 * remaining four are set afterwards through ViewModelInjector, and the presenter is complete only
 * after get() returns. create() forwards to the constructor, and d() forwards to get().
 */
package com.redmadrobot.app.presentation.flow;

import a.a.d_2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;

import f.a.a.f_2;

import javax.a.a_2;

public final class ScreenPresenterFactory implements d_2 {
  
  private final a_2<f_2> routerProvider;
  
  private final a_2<AnalyticsTracker> useCaseProvider;
  
  private final a_2<AuthService> sessionProvider;
  
  private final a_2<ErrorReporter> schedulerProvider;
  
  private final a_2<MapController> navigatorProvider;
  
  // Untyped entry point of the factory contract.
  @Override
  public Object d() {
    return get();
  }
  
  public ScreenPresenterFactory(a_2<f_2> routerProvider, a_2<AnalyticsTracker> useCaseProvider, a_2<AuthService> sessionProvider, a_2<ErrorReporter> schedulerProvider, a_2<MapController> navigatorProvider) {
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
  }
  
  public FlowPresenter get() {
    // After construction, setRepository takes the AnalyticsTracker, setDomain the AuthService,
    // setService the ErrorReporter and setUseCase the MapController. When editing, match each
    // setter by the type it receives rather than by the field name.
    FlowPresenter instance = new FlowPresenter(routerProvider.d());
    ViewModelInjector.setRepository(instance, useCaseProvider.d());
    ViewModelInjector.setDomain(instance, sessionProvider.d());
    ViewModelInjector.setService(instance, schedulerProvider.d());
    ViewModelInjector.setUseCase(instance, navigatorProvider.d());
    return instance;
  }
  
  public static ScreenPresenterFactory create(a_2<f_2> routerProvider, a_2<AnalyticsTracker> useCaseProvider, a_2<AuthService> sessionProvider, a_2<ErrorReporter> schedulerProvider, a_2<MapController> navigatorProvider) {
    return new ScreenPresenterFactory(routerProvider, useCaseProvider, sessionProvider, schedulerProvider, navigatorProvider);
  }
}
