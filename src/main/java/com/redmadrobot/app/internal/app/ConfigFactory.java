/*
 * Supplies a ConfigProvider from AppModule.provideConfigProvider through the Factory interface.
 * The static provideConfig can be used directly without building an instance.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.domain.contract.ConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory {
  private final AppModule component;

  public ConfigFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createConfig();
  }

  public ConfigProvider createConfig() {
    return provideConfig(component);
  }

  public static ConfigFactory create(AppModule component) {
    return new ConfigFactory(component);
  }

  public static ConfigProvider provideConfig(AppModule component) {
    // A null from the module fails fast here with NullPointerException instead of reaching the
    // code that asked for the config.
    return Preconditions.checkNotNull(component.provideConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
