/*
 * Builds a ConfirmOrderPresenter on request from six injected Providers. The first two supply
 * constructor arguments, and the other four are handed to ViewModelInjector setters after
 * construction, so the instance is complete only once createPresenter returns. Each get() call
 * produces a new presenter and calls the get() of all six providers once.
 */
package com.redmadrobot.app.presentation.confirmorder.presenter;

import dagger.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.interactor.orderscreen.OrderScreenView;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<ConfirmOrderPresenter> {
  /**
   * Providers are held rather than resolved, so dependencies are fetched on every createPresenter
   * call and not once at construction.
   */
  private final Provider<OrderScreenView> orderScreenViewProvider;
  private final Provider<OrderDependencies> orderDependenciesProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<MapController> mapControllerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public ComponentFactory(Provider<OrderScreenView> orderScreenViewProvider,
      Provider<OrderDependencies> orderDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.orderScreenViewProvider = orderScreenViewProvider;
    this.orderDependenciesProvider = orderDependenciesProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Delegates so that callers using the Provider contract and direct callers of createPresenter
   * share one construction path.
   */
  @Override public ConfirmOrderPresenter get() {
    return createPresenter();
  }

  public ConfirmOrderPresenter createPresenter() {
    ConfirmOrderPresenter instance = new ConfirmOrderPresenter(orderScreenViewProvider.get(),
        orderDependenciesProvider.get());
    // These setters run after the constructor returns, so the presenter's constructor cannot use
    // these four dependencies.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that forwards the six providers in the same order.
   */
  public static ComponentFactory create(Provider<OrderScreenView> orderScreenViewProvider,
      Provider<OrderDependencies> orderDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new ComponentFactory(orderScreenViewProvider, orderDependenciesProvider,
        authServiceProvider, analyticsTrackerProvider, mapControllerProvider,
        errorReporterProvider);
  }
}
