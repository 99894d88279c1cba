/*
 * Builds an OrderStatusPresenter2 from seven providers. create() passes the rating service, cache
 * storage and order source values to the constructor. It then gives the instance the auth,
 * analytics, map and error values through the same four ViewModelInjector calls that
 * OrderStatusScreenFactory uses; d() only forwards to create().
 */
package com.redmadrobot.app.presentation.order_status.actions;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.orderhistory.OrderCacheStorage;
import com.redmadrobot.domain.orderhistory.OrderRatingService;
import com.redmadrobot.domain.orderhistory.OrderSource;
import javax.a.a_2;

public final class OrderStatusSheetFactory implements d_2 {
  /**
   * Only these first three providers become constructor arguments, in declaration order.
   */
  private final a_2<OrderRatingService> ratingServiceProvider;

  private final a_2<OrderCacheStorage> cacheStorageProvider;

  private final a_2<OrderSource> orderSourceProvider;

  /**
   * These four providers are read after construction, and their values are passed to
   * ViewModelInjector.
   */
  private final a_2<AuthService> authServiceProvider;

  private final a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final a_2<MapController> mapControllerProvider;

  private final a_2<ErrorReporter> errorReporterProvider;

  /**
   * Keeps the providers unread; nothing is resolved until create(), which reads every provider on
   * each call.
   */
  public OrderStatusSheetFactory(a_2<OrderRatingService> ratingServiceProvider,
      a_2<OrderCacheStorage> cacheStorageProvider,
      a_2<OrderSource> orderSourceProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider,
      a_2<MapController> mapControllerProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    this.ratingServiceProvider = ratingServiceProvider;
    this.cacheStorageProvider = cacheStorageProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Object d() {
    return create();
  }

  public OrderStatusPresenter2 create() {
    // Arguments are positional, so this order must match the OrderStatusPresenter2 constructor's
    // parameter order.
    OrderStatusPresenter2 instance = new OrderStatusPresenter2(ratingServiceProvider.d(), cacheStorageProvider.d(), orderSourceProvider.d());
    // The setters need an existing instance, so they must follow the constructor call.
    ViewModelInjector.setDomain(instance, authServiceProvider.d());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.d());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.d());
    ViewModelInjector.setService(instance, errorReporterProvider.d());
    return instance;
  }

  /**
   * Static shortcut that takes the providers in constructor order.
   */
  public static OrderStatusSheetFactory of(a_2<OrderRatingService> ratingServiceProvider,
      a_2<OrderCacheStorage> cacheStorageProvider,
      a_2<OrderSource> orderSourceProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider,
      a_2<MapController> mapControllerProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    return new OrderStatusSheetFactory(ratingServiceProvider, cacheStorageProvider, orderSourceProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
