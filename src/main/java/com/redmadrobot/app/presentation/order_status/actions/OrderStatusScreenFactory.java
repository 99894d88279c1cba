/*
 * Builds an OrderStatusPresenter from twelve providers that are held from construction onward.
 * create() reads the first eight providers in order as constructor arguments, then hands the new
 * instance to ViewModelInjector together with each of the last four values, and d() only forwards
 * to create(). Every call reads every provider again, so whether objects are shared between
 * presenters depends on the providers, not on this class. of() is a static shortcut to the
 * constructor.
 */
package com.redmadrobot.app.presentation.order_status.actions;

import a.a.d_2;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.orderhistory.OrderActionService;
import com.redmadrobot.domain.orderhistory.OrderLookupSource;
import com.redmadrobot.domain.orderhistory.OrderSource;
import com.redmadrobot.domain.order.interactor.impl.OrderDestinationChangeRelay;
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter;
import com.redmadrobot.domain.share.ShareOrderInteractor;
import f.a.a.f_2;
import javax.a.a_2;

public final class OrderStatusScreenFactory implements d_2 {
  /**
   * The first eight providers feed the OrderStatusPresenter constructor, and their declaration
   * order matches the argument order used in create().
   */
  private final a_2<OrderActionService> orderActionServiceProvider;

  private final a_2<OrderSource> orderSourceProvider;

  private final a_2<OrderLookupSource> orderLookupSourceProvider;

  private final a_2<ConfigurationType> configurationTypeProvider;

  private final a_2<f_2> routerProvider;

  private final a_2<OrderRouter> orderRouterProvider;

  private final a_2<OrderDestinationChangeRelay> destinationChangeRelayProvider;

  private final a_2<ShareOrderInteractor> shareOrderInteractorProvider;

  /**
   * The last four providers are never constructor arguments; create() passes their values to
   * ViewModelInjector after the presenter exists.
   */
  private final a_2<AuthService> authServiceProvider;

  private final a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final a_2<MapController> mapControllerProvider;

  private final a_2<ErrorReporter> errorReporterProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until create() runs; a
   * null provider only fails there, with a NullPointerException.
   */
  public OrderStatusScreenFactory(a_2<OrderActionService> orderActionServiceProvider,
      a_2<OrderSource> orderSourceProvider,
      a_2<OrderLookupSource> orderLookupSourceProvider,
      a_2<ConfigurationType> configurationTypeProvider, a_2<f_2> routerProvider,
      a_2<OrderRouter> orderRouterProvider,
      a_2<OrderDestinationChangeRelay> destinationChangeRelayProvider,
      a_2<ShareOrderInteractor> shareOrderInteractorProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider,
      a_2<MapController> mapControllerProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    this.orderActionServiceProvider = orderActionServiceProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.orderLookupSourceProvider = orderLookupSourceProvider;
    this.configurationTypeProvider = configurationTypeProvider;
    this.routerProvider = routerProvider;
    this.orderRouterProvider = orderRouterProvider;
    this.destinationChangeRelayProvider = destinationChangeRelayProvider;
    this.shareOrderInteractorProvider = shareOrderInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Satisfies the implemented interface by returning a new presenter as a plain Object; callers
   * that need the typed result use create().
   */
  @Override
  public Object d() {
    return create();
  }

  public OrderStatusPresenter create() {
    // Arguments are positional, so swapping two providers of compatible types would still compile
    // but wire the wrong object; keep this order in step with the presenter's constructor.
    OrderStatusPresenter instance = new OrderStatusPresenter(orderActionServiceProvider.d(), orderSourceProvider.d(), orderLookupSourceProvider.d(), configurationTypeProvider.d(), routerProvider.d(), orderRouterProvider.d(), destinationChangeRelayProvider.d(), shareOrderInteractorProvider.d());
    // The four setter calls come after construction because they need the finished instance, and
    // each one receives a single value from its matching provider.
    ViewModelInjector.setDomain(instance, authServiceProvider.d());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.d());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.d());
    ViewModelInjector.setService(instance, errorReporterProvider.d());
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor.
   */
  public static OrderStatusScreenFactory of(
      a_2<OrderActionService> orderActionServiceProvider,
      a_2<OrderSource> orderSourceProvider,
      a_2<OrderLookupSource> orderLookupSourceProvider,
      a_2<ConfigurationType> configurationTypeProvider, a_2<f_2> routerProvider,
      a_2<OrderRouter> orderRouterProvider,
      a_2<OrderDestinationChangeRelay> destinationChangeRelayProvider,
      a_2<ShareOrderInteractor> shareOrderInteractorProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider,
      a_2<MapController> mapControllerProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    return new OrderStatusScreenFactory(orderActionServiceProvider, orderSourceProvider, orderLookupSourceProvider, configurationTypeProvider, routerProvider, orderRouterProvider, destinationChangeRelayProvider, shareOrderInteractorProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
