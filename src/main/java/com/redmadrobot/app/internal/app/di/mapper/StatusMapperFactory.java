/*
 * Supplies an OrderTrackingController by feeding a ConfigurationType and a String-keyed map of
 * OrderTrackingController values to OrderStatusModule's provideDefaultConfiguration, both read
 * through providers when get() runs.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.orderhistory.OrderTrackingController;

import java.util.Map;

public final class StatusMapperFactory implements dagger.internal.Factory<OrderTrackingController> {
  private final OrderStatusModule module;

  private final javax.inject.Provider<ConfigurationType> contextProvider;

  private final javax.inject.Provider<Map<String, OrderTrackingController>> mappersProvider;

  public StatusMapperFactory(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, OrderTrackingController>> mappersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public OrderTrackingController get() {
    // Context is resolved before the map, and since no result is stored, each call repeats both
    // lookups and the module call.
    return provideStatusMapper(module, contextProvider.get(), mappersProvider.get());
  }

  public static StatusMapperFactory create(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, OrderTrackingController>> mappersProvider) {
    // Only keeps the three arguments; no provider is read until get() is called.
    return new StatusMapperFactory(module, contextProvider, mappersProvider);
  }

  public static OrderTrackingController provideStatusMapper(OrderStatusModule instance,
      ConfigurationType context, Map<String, OrderTrackingController> mappers) {
    // Null from provideDefaultConfiguration is rejected with a NullPointerException carrying this
    // message.
    return checkNotNull(instance.provideDefaultConfiguration(context, mappers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
