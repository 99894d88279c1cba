/*
 * Builds ExternalPromoPresenter instances from six providers. create() passes the active orders
 * source and router to the constructor, then hands the four remaining dependencies to
 * ViewModelInjector setters on the new instance. d() only delegates to create(), so both give the
 * same result. Each presenter built calls d() once on every provider.
 */
package com.redmadrobot.app.presentation.externalpromo.presenter;

import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.home.ActiveOrdersSource;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;

import f.a.a.f_2;

import javax.a.a_2;

public final class OtherPresenterFactory implements a.a.d_2 {
  private final a_2<ActiveOrdersSource> activeOrdersSource;

  private final a_2<AnalyticsTracker> analyticsTracker;

  private final a_2<AuthService> authService;

  private final a_2<MapController> mapController;

  private final a_2<ErrorReporter> errorReporter;

  private final a_2<f_2> router;

  /**
   * Parameter order is activeOrdersSource, router, authService, analyticsTracker, mapController,
   * errorReporter, which differs from the field order, and of() uses the same order. Each
   * parameter has a distinct type argument, so a swapped argument fails to compile.
   */
  public OtherPresenterFactory(
      a_2<ActiveOrdersSource> activeOrdersSource, a_2<f_2> router,
      a_2<AuthService> authService, a_2<AnalyticsTracker> analyticsTracker,
      a_2<MapController> mapController, a_2<ErrorReporter> errorReporter) {
    this.activeOrdersSource = activeOrdersSource;
    this.router = router;
    this.authService = authService;
    this.analyticsTracker = analyticsTracker;
    this.mapController = mapController;
    this.errorReporter = errorReporter;
  }

  @Override
  public ExternalPromoPresenter d() {
    return create();
  }

  public ExternalPromoPresenter create() {
    // Only these two dependencies go through the constructor; the presenter is incomplete until
    // the four setter calls below have run.
    ExternalPromoPresenter instance = new ExternalPromoPresenter(
        activeOrdersSource.d(),
            router.d()
    );
    // The setter names do not follow the types: setDomain takes the AuthService, setRepository the
    // AnalyticsTracker, setUseCase the MapController and setService the ErrorReporter.
    ViewModelInjector.setDomain(instance, authService.d());
    ViewModelInjector.setRepository(instance, analyticsTracker.d());
    ViewModelInjector.setUseCase(instance, mapController.d());
    ViewModelInjector.setService(instance, errorReporter.d());
    return instance;
  }

  public static OtherPresenterFactory of(
      a_2<ActiveOrdersSource> activeOrdersSource,
      a_2<f_2> router,
      a_2<AuthService> authService, a_2<AnalyticsTracker> analyticsTracker,
      a_2<MapController> mapController, a_2<ErrorReporter> errorReporter) {
    return new OtherPresenterFactory(activeOrdersSource, router, authService, analyticsTracker, mapController, errorReporter);
  }
}
