/*
 * Supplies OrderRepository instances for dependency injection: each get() call asks the stored
 * provider for a TripApiProvider<RiderApi> and passes that value to a fresh OrderRepository.
 */
package com.redmadrobot.data.city2;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;

import javax.inject.Provider;

public final class StorageFactory implements Factory<OrderRepository> {
  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  public StorageFactory(Provider<TripApiProvider<RiderApi>> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OrderRepository get() {
    // A new repository is built on every call; whether the trip API value is shared is decided by
    // the provider.
    return new OrderRepository(cacheProvider.get());
  }

  public static StorageFactory create(
      Provider<TripApiProvider<RiderApi>> cacheProvider) {
    return new StorageFactory(cacheProvider);
  }
}
