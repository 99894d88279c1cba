/*
 * Supplies CityManager objects from five providers: a SessionRepository, a SettingsProvider, a j,
 * a Toggleable and a SettingsStore. The constructor and the static create method only keep the
 * providers, so none of them is asked for a value until get runs. Each get call fetches one value
 * from each provider and builds a new CityManager from them.
 */
package com.redmadrobot.app.internal.city;

import dagger.internal.Factory;

import com.patloew.rxlocation.j;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.repository.sessions.SessionRepository;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import com.redmadrobot.domain.settings.SettingsProvider;

import javax.a.Provider;

public final class LocationFactory implements Factory<CityManager> {
  private final Provider<SessionRepository> repoProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<j> clientProvider;

  private final Provider<Toggleable> configProvider;

  private final Provider<SettingsStore> mapperProvider;

  public LocationFactory(
      Provider<SessionRepository> repoProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<j> clientProvider,
      Provider<Toggleable> configProvider,
      Provider<SettingsStore> mapperProvider) {
    this.repoProvider = repoProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CityManager get() {
    // The five values are fetched in constructor order, repo through mapper; every call returns a
    // separate CityManager even when the providers hand back shared objects.
    return new CityManager(
        repoProvider.get(),
        settingsProvider.get(),
        clientProvider.get(),
        configProvider.get(),
        mapperProvider.get());
  }

  public static LocationFactory create(
      Provider<SessionRepository> repoProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<j> clientProvider,
      Provider<Toggleable> configProvider,
      Provider<SettingsStore> mapperProvider) {
    return new LocationFactory(
        repoProvider, settingsProvider, clientProvider, configProvider, mapperProvider);
  }
}
