/*
 * Builds ErrorActionPresenter instances from five providers. Only the router value goes to the
 * constructor, and the other four are set on the new instance through ViewModelInjector. d()
 * delegates to create(), so each request calls d() once on every provider.
 */
package com.redmadrobot.app.presentation.externalpromo.presenter;

import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;

import f.a.a.f_2;

import javax.a.a_2;

public final class PresenterFactory implements a.a.d_2 {
  private final a_2<AnalyticsTracker> analyticsTracker;

  private final a_2<AuthService> authService;

  private final a_2<MapController> mapController;

  private final a_2<ErrorReporter> errorReporter;

  private final a_2<f_2> router;

  public PresenterFactory(
      a_2<f_2> router, a_2<AuthService> authService,
      a_2<AnalyticsTracker> analyticsTracker, a_2<MapController> mapController,
      a_2<ErrorReporter> errorReporter) {
    this.router = router;
    this.authService = authService;
    this.analyticsTracker = analyticsTracker;
    this.mapController = mapController;
    this.errorReporter = errorReporter;
  }

  @Override
  public ErrorActionPresenter d() {
    return create();
  }

  public ErrorActionPresenter create() {
    // The presenter is not fully wired until the four setter calls that follow have run, so
    // nothing should use it before create() returns.
    ErrorActionPresenter instance = new ErrorActionPresenter(router.d());
    // setDomain receives the AuthService, setRepository the AnalyticsTracker, setUseCase the
    // MapController and setService the ErrorReporter, the same pairing as in
    // OtherPresenterFactory.
    ViewModelInjector.setDomain(instance, authService.d());
    ViewModelInjector.setRepository(instance, analyticsTracker.d());
    ViewModelInjector.setUseCase(instance, mapController.d());
    ViewModelInjector.setService(instance, errorReporter.d());
    return instance;
  }

  public static PresenterFactory of(
      a_2<f_2> router, a_2<AuthService> authService,
      a_2<AnalyticsTracker> analyticsTracker, a_2<MapController> mapController,
      a_2<ErrorReporter> errorReporter) {
    return new PresenterFactory(router, authService, analyticsTracker, mapController, errorReporter);
  }
}
