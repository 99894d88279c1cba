/*
 * Supplies the ConfigurationType from AppModule.provideAnalyticsConfig. ComponentFactory in the
 * city package receives a ConfigurationType through a provider when it builds
 * CityRepositoryProvider.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceFactory implements Factory {
  private final AppModule component;

  public ResourceFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createResource();
  }

  public ConfigurationType createResource() {
    return provideResource(component);
  }

  public static ResourceFactory create(AppModule component) {
    return new ResourceFactory(component);
  }

  public static ConfigurationType provideResource(AppModule component) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(component.provideAnalyticsConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
