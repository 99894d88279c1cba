/*
 * Builds an AuthCodePresenter from six held objects, calling d() on each of them during every
 * get(). The DetailView and f_2 values go to the constructor. The other four are set afterwards
 * through ViewModelInjector, so the presenter is fully populated only once get() returns. Each
 * call yields a new presenter. create() is a static shorthand for the constructor, and d() simply
 * forwards to get().
 */
package com.redmadrobot.app.presentation.auth.presenter;

import a.a.d_2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.detail.DetailView;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;

import f.a.a.f_2;

import javax.a.a_2;

public final class SignUpPresenterFactory implements d_2 {
  
  private final a_2<DetailView> signUpRepositoryProvider;
  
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
  
  public SignUpPresenterFactory(a_2<DetailView> signUpRepositoryProvider, a_2<f_2> routerProvider, a_2<AnalyticsTracker> useCaseProvider, a_2<AuthService> sessionProvider, a_2<ErrorReporter> schedulerProvider, a_2<MapController> navigatorProvider) {
    this.signUpRepositoryProvider = signUpRepositoryProvider;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
  }
  
  /**
   * The order is constructor arguments first, then setRepository with the AnalyticsTracker,
   * setDomain with the AuthService, setService with the ErrorReporter and setUseCase with the
   * MapController. When editing, pair each setter by the type it receives, not by the field's
   * name.
   */
  public AuthCodePresenter get() {
    AuthCodePresenter instance = new AuthCodePresenter(signUpRepositoryProvider.d(), routerProvider.d());
    ViewModelInjector.setRepository(instance, useCaseProvider.d());
    ViewModelInjector.setDomain(instance, sessionProvider.d());
    ViewModelInjector.setService(instance, schedulerProvider.d());
    ViewModelInjector.setUseCase(instance, navigatorProvider.d());
    return instance;
  }
  
  public static SignUpPresenterFactory create(a_2<DetailView> signUpRepositoryProvider, a_2<f_2> routerProvider, a_2<AnalyticsTracker> useCaseProvider, a_2<AuthService> sessionProvider, a_2<ErrorReporter> schedulerProvider, a_2<MapController> navigatorProvider) {
    return new SignUpPresenterFactory(signUpRepositoryProvider, routerProvider, useCaseProvider, sessionProvider, schedulerProvider, navigatorProvider);
  }
}
