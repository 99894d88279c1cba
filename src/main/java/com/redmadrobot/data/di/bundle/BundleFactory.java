/*
 * Produces SupportRepository instances for injection from three stored providers: a
 * TripApiProvider<RiderApi>, a MapController and a SettingsProvider. Each get() call resolves all
 * three and constructs a new repository. The providers themselves decide whether the values they
 * return are shared.
 */
package com.redmadrobot.data.di.bundle;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.settings.SettingsProvider;

import javax.inject.Provider;

public final class BundleFactory implements Factory<SupportRepository> {
  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  private final Provider<MapController> domainProvider;

  private final Provider<SettingsProvider> userProvider;

  public BundleFactory(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<MapController> domainProvider,
      Provider<SettingsProvider> userProvider) {
    this.cacheProvider = cacheProvider;
    this.domainProvider = domainProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SupportRepository get() {
    // The order must match the SupportRepository constructor parameters: trip API, then map
    // controller, then settings. The three types differ, so a mismatched order fails to compile
    // instead of sending a value to the wrong parameter.
    return new SupportRepository(
        cacheProvider.get(), domainProvider.get(), userProvider.get());
  }

  public static BundleFactory create(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<MapController> domainProvider,
      Provider<SettingsProvider> userProvider) {
    return new BundleFactory(cacheProvider, domainProvider, userProvider);
  }
}
