/*
 * Supplies a Session by calling HistoryModule's provideDefaultSettings, with no other inputs;
 * get() keeps no instance, so every call reaches the module again.
 */
package com.redmadrobot.app.internal.app.city.user.history;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.contract.Session;

public final class ConfigFactory implements dagger.internal.Factory<Session> {
  private final HistoryModule module;

  public ConfigFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public Session get() {
    return provideConfig(module);
  }

  public static ConfigFactory create(HistoryModule module) {
    return new ConfigFactory(module);
  }

  public static Session provideConfig(HistoryModule instance) {
    // A null result fails here with a NullPointerException instead of reaching the caller.
    return checkNotNull(instance.provideDefaultSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
