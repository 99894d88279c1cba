/*
 * Supplies an Action2 by calling OrderStatusModule's provideDomainDestroyer, with no other
 * dependencies; no value is held, so every get() calls the module again.
 */
package com.redmadrobot.app.internal.app.di.mapper;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.presentation.callback.Action2;

public final class CurrencyFactory implements dagger.internal.Factory<Action2> {
  private final OrderStatusModule module;

  public CurrencyFactory(OrderStatusModule module) {
    this.module = module;
  }

  @Override
  public Action2 get() {
    return provideCurrency(module);
  }

  public static CurrencyFactory create(OrderStatusModule module) {
    return new CurrencyFactory(module);
  }

  public static Action2 provideCurrency(OrderStatusModule instance) {
    // Rejects a null result by throwing a NullPointerException with this message rather than
    // returning it.
    return checkNotNull(instance.provideDomainDestroyer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
