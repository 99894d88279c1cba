/*
 * Assembles a CityPointsRepository from four dependencies: a rates API holder, a trip API holder,
 * a MapController and a StringResolver. Each dependency sits behind its own Provider held in a
 * final field, so the factory has no other state and can be reused. A get() call resolves the
 * providers left to right and hands the results to a new repository, so instances are never cached
 * at this level.
 */
package com.redmadrobot.data.di.network;

import dagger.internal.Factory;

import com.redmadrobot.data.api.ApiServiceProvider;
import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.factories.RatesApi;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<CityPointsRepository> {
  private final Provider<ApiServiceProvider<RatesApi>> apiProvider;

  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  private final Provider<MapController> domainProvider;

  private final Provider<StringResolver> gatewayProvider;

  public ApiServiceFactory(
      Provider<ApiServiceProvider<RatesApi>> apiProvider,
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.domainProvider = domainProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CityPointsRepository get() {
    // The argument order mirrors the constructor. apiProvider and cacheProvider supply different
    // API types, so swapping them is caught at compile time.
    return new CityPointsRepository(
        apiProvider.get(),
        cacheProvider.get(),
        domainProvider.get(),
        gatewayProvider.get());
  }

  public static ApiServiceFactory create(
      Provider<ApiServiceProvider<RatesApi>> apiProvider,
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider) {
    return new ApiServiceFactory(apiProvider, cacheProvider, domainProvider, gatewayProvider);
  }
}
