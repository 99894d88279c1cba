/*
 * Builds a SettingsRepository on demand from a stored SettingsProvider provider, through Dagger's
 * Factory interface; the constructor and newInstance only keep the provider.
 */
package com.redmadrobot.data.card;

import com.redmadrobot.domain.settings.SettingsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheFactory implements Factory<SettingsRepository> {
  private final Provider<SettingsProvider> configProvider;

  public CacheFactory(Provider<SettingsProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SettingsRepository get() {
    // The provider is resolved on every call, so each call returns a new repository.
    return new SettingsRepository(configProvider.get());
  }

  public static CacheFactory newInstance(Provider<SettingsProvider> configProvider) {
    return new CacheFactory(configProvider);
  }
}
