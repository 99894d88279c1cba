/*
 * Builds a CityOrderRepository on demand from four injected providers and implements Factory so
 * the object graph can request it. The constructor and the static create method only store the
 * providers. Nothing is resolved until get(), which asks every provider for its value and passes
 * the four results to the repository constructor in a fixed order.
 */
package com.redmadrobot.data.city2;

import dagger.internal.Factory;

import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;

import javax.inject.Provider;

public final class StorageSyncFactory implements Factory<CityOrderRepository> {
  private final Provider<LoginApiServiceProvider<OrderApi>> entityProvider;

  private final Provider<MapController> domainProvider;

  private final Provider<StringResolver> gatewayProvider;

  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  public StorageSyncFactory(
      Provider<LoginApiServiceProvider<OrderApi>> entityProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider,
      Provider<TripApiProvider<RiderApi>> cacheProvider) {
    this.entityProvider = entityProvider;
    this.domainProvider = domainProvider;
    this.gatewayProvider = gatewayProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CityOrderRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in this order on each
    // call, and each call yields a separate repository.
    return new CityOrderRepository(
        entityProvider.get(),
        domainProvider.get(),
        gatewayProvider.get(),
        cacheProvider.get());
  }

  public static StorageSyncFactory create(
      Provider<LoginApiServiceProvider<OrderApi>> entityProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider,
      Provider<TripApiProvider<RiderApi>> cacheProvider) {
    return new StorageSyncFactory(
        entityProvider, domainProvider, gatewayProvider, cacheProvider);
  }
}
