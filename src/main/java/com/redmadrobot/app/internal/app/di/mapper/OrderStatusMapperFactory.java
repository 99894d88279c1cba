/*
 * Supplies an OrderRatingService by feeding a ConfigurationType and a String-keyed map of
 * OrderRatingService values to OrderStatusModule's provideConfiguration. Both inputs arrive
 * through providers that are read only when get() runs, not when the factory is built.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.orderhistory.OrderRatingService;

import java.util.Map;

public final class OrderStatusMapperFactory implements dagger.internal.Factory<OrderRatingService> {
  private final OrderStatusModule module;

  private final javax.inject.Provider<ConfigurationType> contextProvider;

  private final javax.inject.Provider<Map<String, OrderRatingService>> mappersProvider;

  public OrderStatusMapperFactory(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, OrderRatingService>> mappersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public OrderRatingService get() {
    // The context provider is read before the map provider, and every call repeats both reads and
    // the module call because nothing is cached.
    return provideOrderStatusMapper(module, contextProvider.get(), mappersProvider.get());
  }

  public static OrderStatusMapperFactory create(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, OrderRatingService>> mappersProvider) {
    return new OrderStatusMapperFactory(module, contextProvider, mappersProvider);
  }

  public static OrderRatingService provideOrderStatusMapper(OrderStatusModule instance,
      ConfigurationType context, Map<String, OrderRatingService> mappers) {
    // Null from provideConfiguration is turned into a NullPointerException with this message.
    return checkNotNull(instance.provideConfiguration(context, mappers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
