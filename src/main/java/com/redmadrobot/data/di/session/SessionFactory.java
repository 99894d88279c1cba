/*
 * Supplies PromoRepositoryImpl for injection: get() resolves the stored trip API provider and
 * MapController provider, then wraps the two values in a new repository.
 */
package com.redmadrobot.data.di.session;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

public final class SessionFactory implements Factory<PromoRepositoryImpl> {
  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  private final Provider<MapController> domainProvider;

  public SessionFactory(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<MapController> domainProvider) {
    this.cacheProvider = cacheProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public PromoRepositoryImpl get() {
    return new PromoRepositoryImpl(cacheProvider.get(), domainProvider.get());
  }

  public static SessionFactory create(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<MapController> domainProvider) {
    // Builds a factory around the given providers without calling them, so resolution stays
    // deferred until get().
    return new SessionFactory(cacheProvider, domainProvider);
  }
}
