/*
 * Supplies an OrderLookupSource from OrderStatusModule's provideDefaultSettings, needing nothing
 * else; since no instance is stored, each get() asks the module anew.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.orderhistory.OrderLookupSource;

public final class OrderMapperFactory implements dagger.internal.Factory<OrderLookupSource> {
  private final OrderStatusModule module;

  public OrderMapperFactory(OrderStatusModule module) {
    this.module = module;
  }

  @Override
  public OrderLookupSource get() {
    return provideOrderMapper(module);
  }

  public static OrderMapperFactory create(OrderStatusModule module) {
    return new OrderMapperFactory(module);
  }

  public static OrderLookupSource provideOrderMapper(OrderStatusModule instance) {
    // A null from the module is not passed on: it becomes a NullPointerException with this
    // message.
    return checkNotNull(instance.provideDefaultSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
