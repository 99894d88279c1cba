/*
 * Supplies an OrderHistoryUseCase by passing a String-keyed map of OrderHistoryUseCase values,
 * read from one provider, to OrderStatusModule's provideOrderHistoryUseCase; unlike its neighbours
 * it takes no ConfigurationType.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.orderhistory.OrderHistoryUseCase;

import java.util.Map;

public final class SettingsMapperFactory implements dagger.internal.Factory<OrderHistoryUseCase> {
  private final OrderStatusModule module;

  private final javax.inject.Provider<Map<String, OrderHistoryUseCase>> mappersProvider;

  public SettingsMapperFactory(OrderStatusModule module,
      javax.inject.Provider<Map<String, OrderHistoryUseCase>> mappersProvider) {
    this.module = module;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public OrderHistoryUseCase get() {
    // The map provider is read on each call and nothing is cached, so every get() reaches the
    // module again.
    return provideSettingsMapper(module, mappersProvider.get());
  }

  public static SettingsMapperFactory create(OrderStatusModule module,
      javax.inject.Provider<Map<String, OrderHistoryUseCase>> mappersProvider) {
    return new SettingsMapperFactory(module, mappersProvider);
  }

  public static OrderHistoryUseCase provideSettingsMapper(OrderStatusModule instance,
      Map<String, OrderHistoryUseCase> mappers) {
    // A null from the module is thrown as a NullPointerException with this message.
    return checkNotNull(instance.provideOrderHistoryUseCase(mappers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
