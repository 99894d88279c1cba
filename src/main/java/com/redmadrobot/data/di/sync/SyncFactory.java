/*
 * Builds ComplaintRepository instances from three providers: a TripApiProvider<RiderApi>, a
 * SettingsProvider and a ConfigProvider. The constructor and create only store them. get()
 * resolves all three in declaration order and passes them to a new repository, so each call
 * returns a distinct instance that reflects whatever the providers currently supply.
 */
package com.redmadrobot.data.di.sync;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.ConfigProvider;
import com.redmadrobot.domain.settings.SettingsProvider;

import javax.inject.Provider;

public final class SyncFactory implements Factory<ComplaintRepository> {
  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  private final Provider<SettingsProvider> syncProvider;

  private final Provider<ConfigProvider> domainProvider;

  public SyncFactory(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<SettingsProvider> syncProvider,
      Provider<ConfigProvider> domainProvider) {
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public ComplaintRepository get() {
    // If a provider throws here, the call ends before the repository is constructed, and the
    // factory keeps no partial state.
    return new ComplaintRepository(
        cacheProvider.get(), syncProvider.get(), domainProvider.get());
  }

  public static SyncFactory create(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<SettingsProvider> syncProvider,
      Provider<ConfigProvider> domainProvider) {
    return new SyncFactory(cacheProvider, syncProvider, domainProvider);
  }
}
