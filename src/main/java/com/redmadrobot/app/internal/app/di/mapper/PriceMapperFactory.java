/*
 * Supplies an AddressResolver by passing a ConfigurationType and a String-keyed map of Providers
 * of AddressResolver to OrderStatusModule's provideOrderStatusRepository.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.geo.AddressResolver;

import java.util.Map;

public final class PriceMapperFactory implements dagger.internal.Factory<AddressResolver> {
  private final OrderStatusModule module;

  private final javax.inject.Provider<ConfigurationType> contextProvider;

  /**
   * Only the map is taken from this provider; the inner Provider values are not resolved here and
   * reach the module unchanged.
   */
  private final javax.inject.Provider<Map<String, javax.inject.Provider<AddressResolver>>> mappersProvider;

  public PriceMapperFactory(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, javax.inject.Provider<AddressResolver>>> mappersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public AddressResolver get() {
    // Context is read before the map, both on every call, and the result is not kept, so each
    // get() runs the module method again.
    return providePriceMapper(module, contextProvider.get(), mappersProvider.get());
  }

  public static PriceMapperFactory create(OrderStatusModule module,
      javax.inject.Provider<ConfigurationType> contextProvider,
      javax.inject.Provider<Map<String, javax.inject.Provider<AddressResolver>>> mappersProvider) {
    return new PriceMapperFactory(module, contextProvider, mappersProvider);
  }

  public static AddressResolver providePriceMapper(OrderStatusModule instance,
      ConfigurationType context, Map<String, javax.inject.Provider<AddressResolver>> mappers) {
    // A null AddressResolver becomes a NullPointerException with this message.
    return checkNotNull(instance.provideOrderStatusRepository(context, mappers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
