/*
 * Dagger factory that makes a new RiderVersionRepository on every get(), passing it the RiderApi
 * TripApiProvider read from the single injected provider at call time; create() wraps the provider
 * in a factory.
 */
package com.redmadrobot.data.di.tariffs;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;

import javax.inject.Provider;

public final class TariffsInteractorFactory implements Factory<RiderVersionRepository> {
  private final Provider<TripApiProvider<RiderApi>> provider;

  @Override
  public RiderVersionRepository get() {
    return provideInstance();
  }

  public TariffsInteractorFactory(Provider<TripApiProvider<RiderApi>> provider) {
    this.provider = provider;
  }

  public RiderVersionRepository provideInstance() {
    return new RiderVersionRepository(provider.get());
  }

  public static TariffsInteractorFactory create(Provider<TripApiProvider<RiderApi>> provider) {
    return new TariffsInteractorFactory(provider);
  }
}
