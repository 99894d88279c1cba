/*
 * Supplies an Action2 by calling HistoryModule's provideDestroyManager; nothing is cached here, so
 * every get() asks the module for a value again.
 */
package com.redmadrobot.app.internal.app.city.user.history;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.presentation.callback.Action2;

public final class ValidatorFactory implements dagger.internal.Factory<Action2> {
  private final HistoryModule module;

  public ValidatorFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public Action2 get() {
    return provideValidator(module);
  }

  public static ValidatorFactory create(HistoryModule module) {
    return new ValidatorFactory(module);
  }

  public static Action2 provideValidator(HistoryModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return checkNotNull(instance.provideDestroyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
