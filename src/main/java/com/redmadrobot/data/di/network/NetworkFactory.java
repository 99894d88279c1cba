/*
 * Produces a new RiderSearchRepository on every get() call, passing it the
 * TripApiProvider<RiderApi> that the stored provider returns at that moment.
 */
package com.redmadrobot.data.di.network;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;

import javax.inject.Provider;

public final class NetworkFactory implements Factory<RiderSearchRepository> {
  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  public NetworkFactory(Provider<TripApiProvider<RiderApi>> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RiderSearchRepository get() {
    return new RiderSearchRepository(cacheProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the provider without resolving it or checking
   * it for null.
   */
  public static NetworkFactory create(
      Provider<TripApiProvider<RiderApi>> cacheProvider) {
    return new NetworkFactory(cacheProvider);
  }
}
