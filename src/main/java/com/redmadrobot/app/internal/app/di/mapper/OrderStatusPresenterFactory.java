/*
 * Supplies a PresenterFactory2 by passing a ConfigurationType and a String-keyed map to
 * OrderStatusModule's provideOrderStatusPresenter; the map's values are Providers of
 * PresenterFactory2 rather than finished objects.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2;

import java.util.Map;

public final class OrderStatusPresenterFactory implements dagger.internal.Factory<PresenterFactory2> {
  private final OrderStatusModule module;

  private final javax.inject.Provider<ConfigurationType> contextProvider;

  /**
   * The outer provider yields the map; this factory never calls get() on the Providers stored as
   * its values, handing them to the module as they are.
   */
  private final javax.inject.Provider<Map<String, javax.inject.Provider<PresenterFactory2>>> presentersProvider;

  public OrderStatusPresenterFactory(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, javax.inject.Provider<PresenterFactory2>>> presentersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presentersProvider = presentersProvider;
  }

  @Override
  public PresenterFactory2 get() {
    // Reads the context, then the map, on each call; no result is stored, so repeated calls reach
    // the module each time.
    return provideOrderStatusPresenter(module, contextProvider.get(), presentersProvider.get());
  }

  public static OrderStatusPresenterFactory create(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, javax.inject.Provider<PresenterFactory2>>> presentersProvider) {
    return new OrderStatusPresenterFactory(module, contextProvider, presentersProvider);
  }

  public static PresenterFactory2 provideOrderStatusPresenter(OrderStatusModule instance,
      ConfigurationType context, Map<String, javax.inject.Provider<PresenterFactory2>> presenters) {
    // A NullPointerException with this message is thrown if the module returns null.
    return checkNotNull(instance.provideOrderStatusPresenter(context, presenters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
