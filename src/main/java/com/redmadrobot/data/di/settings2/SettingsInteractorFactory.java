/*
 * Dagger factory that creates a CityRatesRepository per get() from the RatesApi ApiServiceProvider
 * its provider returns at that moment; nothing is stored besides the provider itself, and create()
 * builds the factory.
 */
package com.redmadrobot.data.di.settings2;

import dagger.internal.Factory;

import com.redmadrobot.data.factories.RatesApi;
import com.redmadrobot.data.api.ApiServiceProvider;

import javax.inject.Provider;

public final class SettingsInteractorFactory implements Factory<CityRatesRepository> {
  private final Provider<ApiServiceProvider<RatesApi>> provider;

  @Override
  public CityRatesRepository get() {
    return provideInstance();
  }

  public SettingsInteractorFactory(Provider<ApiServiceProvider<RatesApi>> provider) {
    this.provider = provider;
  }

  public CityRatesRepository provideInstance() {
    return new CityRatesRepository(provider.get());
  }

  public static SettingsInteractorFactory create(Provider<ApiServiceProvider<RatesApi>> provider) {
    return new SettingsInteractorFactory(provider);
  }
}
