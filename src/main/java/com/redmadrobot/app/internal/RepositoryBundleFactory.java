/*
 * Supplies AuthRepository objects from four providers: a PlainApiHolder of CityApi, a
 * SettingsProvider, an f_2 and a PlaceLookup. The constructor and the static create method only
 * store the providers, so nothing is fetched until get runs. Each get call asks every provider
 * once and builds a new AuthRepository from the results.
 */
package com.redmadrobot.app.internal;

import dagger.internal.Factory;

import com.redmadrobot.data.api.PlainApiHolder;
import com.redmadrobot.data.factories.CityApi;
import com.redmadrobot.domain.repository.places.lookup.PlaceLookup;
import com.redmadrobot.domain.settings.SettingsProvider;

import f.a.a.f_2;

import javax.a.Provider;

public final class RepositoryBundleFactory implements Factory<AuthRepository> {
  private final Provider<PlainApiHolder<CityApi>> cacheProvider;

  private final Provider<SettingsProvider> stateProvider;

  private final Provider<f_2> clientProvider;

  private final Provider<PlaceLookup> authProvider;

  public RepositoryBundleFactory(
      Provider<PlainApiHolder<CityApi>> cacheProvider,
      Provider<SettingsProvider> stateProvider,
      Provider<f_2> clientProvider,
      Provider<PlaceLookup> authProvider) {
    this.cacheProvider = cacheProvider;
    this.stateProvider = stateProvider;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AuthRepository get() {
    // Values are fetched in declaration order, cache, state, client, then auth, which is also the
    // order the AuthRepository constructor receives them.
    return new AuthRepository(
        cacheProvider.get(), stateProvider.get(), clientProvider.get(), authProvider.get());
  }

  public static RepositoryBundleFactory create(
      Provider<PlainApiHolder<CityApi>> cacheProvider,
      Provider<SettingsProvider> stateProvider,
      Provider<f_2> clientProvider,
      Provider<PlaceLookup> authProvider) {
    return new RepositoryBundleFactory(cacheProvider, stateProvider, clientProvider, authProvider);
  }
}
