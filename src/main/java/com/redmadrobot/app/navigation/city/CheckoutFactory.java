/*
 * Supplies CityNavigator objects: the constructor or create keeps an f_2 provider and a
 * MapController provider, and each get call fetches one value from each and builds a new
 * CityNavigator.
 */
package com.redmadrobot.app.navigation.city;

import dagger.internal.Factory;

import com.redmadrobot.domain.contract.MapController;

import f.a.a.f_2;

import javax.a.Provider;

public final class CheckoutFactory implements Factory<CityNavigator> {
  private final Provider<f_2> sourceProvider;

  private final Provider<MapController> domainProvider;

  public CheckoutFactory(Provider<f_2> sourceProvider, Provider<MapController> domainProvider) {
    this.sourceProvider = sourceProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public CityNavigator get() {
    // The f_2 value is fetched before the MapController.
    return new CityNavigator(sourceProvider.get(), domainProvider.get());
  }

  public static CheckoutFactory create(
      Provider<f_2> sourceProvider, Provider<MapController> domainProvider) {
    return new CheckoutFactory(sourceProvider, domainProvider);
  }
}
