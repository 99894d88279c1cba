/*
 * Supplies an Action2 from SettingsModule's provideDestroyManager with no other inputs; get()
 * stores nothing, so each call reaches the module afresh.
 */
package com.redmadrobot.app.internal.app.city.user.settings;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.presentation.callback.Action2;

public final class LoggerFactory implements dagger.internal.Factory<Action2> {
  private final SettingsModule module;

  public LoggerFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Action2 get() {
    return provideLogger(module);
  }

  public static LoggerFactory create(SettingsModule module) {
    return new LoggerFactory(module);
  }

  public static Action2 provideLogger(SettingsModule instance) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return checkNotNull(instance.provideDestroyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
