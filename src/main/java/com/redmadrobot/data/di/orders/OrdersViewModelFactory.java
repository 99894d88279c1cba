/*
 * Dagger factory producing a new CarsInSpanRepository on each get(), built from a RiderApi
 * TripApiProvider and a MapController taken from the injected providers; create() wraps the two
 * providers in a factory.
 */
package com.redmadrobot.data.di.orders;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModelFactory implements Factory<CarsInSpanRepository> {
  private final Provider<TripApiProvider<RiderApi>> provider;

  private final Provider<MapController> domainProvider;

  @Override
  public CarsInSpanRepository get() {
    return provideInstance();
  }

  public OrdersViewModelFactory(Provider<TripApiProvider<RiderApi>> provider,
      Provider<MapController> domainProvider) {
    this.provider = provider;
    this.domainProvider = domainProvider;
  }

  public CarsInSpanRepository provideInstance() {
    // Each call asks both providers again, so this factory keeps nothing between calls.
    return new CarsInSpanRepository(provider.get(), domainProvider.get());
  }

  public static OrdersViewModelFactory create(Provider<TripApiProvider<RiderApi>> provider,
      Provider<MapController> domainProvider) {
    return new OrdersViewModelFactory(provider, domainProvider);
  }
}
