/*
 * Exposes AnalyticsModule.provideAppsflyerUID as a Factory of String. get() goes through
 * createAppsflyerUid to the static provider, so every request asks the module again.
 */
package com.redmadrobot.app.internal.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsflyerUidFactory implements Factory {
  private final AnalyticsModule module;

  public AppsflyerUidFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return createAppsflyerUid();
  }

  public String createAppsflyerUid() {
    return provideAppsflyerUid(module);
  }

  public static AppsflyerUidFactory create(AnalyticsModule module) {
    return new AppsflyerUidFactory(module);
  }

  public static String provideAppsflyerUid(AnalyticsModule module) {
    // A null UID from the module surfaces here as a NullPointerException carrying this message,
    // not as an injected null.
    return Preconditions.checkNotNull(module.provideAppsflyerUID(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
