/*
 * Produces PublicPlaceRepositoryImpl instances from a TripApiProvider<RiderApi> and a
 * PublicPlaceConverter, each pulled from its provider when get() runs. The factory holds just
 * these two providers and returns a separate repository on each call.
 */
package com.redmadrobot.data.di.settings;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.data.address.convert.PublicPlaceConverter;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<PublicPlaceRepositoryImpl> {
  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  private final Provider<PublicPlaceConverter> settingsProvider;

  public SettingsFactory(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<PublicPlaceConverter> settingsProvider) {
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PublicPlaceRepositoryImpl get() {
    // The trip API comes first and the converter second, matching the constructor's parameter
    // order; each call yields a separate repository.
    return new PublicPlaceRepositoryImpl(
        cacheProvider.get(), settingsProvider.get());
  }

  public static SettingsFactory create(
      Provider<TripApiProvider<RiderApi>> cacheProvider,
      Provider<PublicPlaceConverter> settingsProvider) {
    return new SettingsFactory(cacheProvider, settingsProvider);
  }
}
