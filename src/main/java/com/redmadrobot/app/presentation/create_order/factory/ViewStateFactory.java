/*
 * Builds a new DeliveryTimeProvider for Dagger on every get() or create() call, passing it the
 * value currently supplied by the ConfigurationType provider.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewStateFactory implements Factory<DeliveryTimeProvider> {
  private final Provider<ConfigurationType> configurationTypeProvider;

  public ViewStateFactory(Provider<ConfigurationType> configurationTypeProvider) {
    this.configurationTypeProvider = configurationTypeProvider;
  }

  @Override
  public DeliveryTimeProvider get() {
    return create();
  }

  public DeliveryTimeProvider create() {
    // The provider is asked at creation time, so each new instance receives whatever
    // ConfigurationType the provider returns then.
    return new DeliveryTimeProvider(configurationTypeProvider.get());
  }

  public static ViewStateFactory create(Provider<ConfigurationType> configurationTypeProvider) {
    return new ViewStateFactory(configurationTypeProvider);
  }
}
