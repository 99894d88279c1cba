/*
 * Wraps a SettingsProvider provider. On each get() call it resolves the provider and builds a new
 * CounterRepository from the result; the factory holds no other state.
 */
package com.redmadrobot.data.di.profile;

import dagger.internal.Factory;

import com.redmadrobot.domain.settings.SettingsProvider;

import javax.inject.Provider;

public final class ProfileFactory implements Factory<CounterRepository> {
  private final Provider<SettingsProvider> userProvider;

  public ProfileFactory(Provider<SettingsProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public CounterRepository get() {
    return new CounterRepository(userProvider.get());
  }

  public static ProfileFactory create(
      Provider<SettingsProvider> userProvider) {
    return new ProfileFactory(userProvider);
  }
}
