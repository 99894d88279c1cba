/*
 * Supplies TwoGisGeocoder instances by combining a ProfileApiProvider for GeoSearchService with a
 * MapController and a StringResolver. The factory keeps only the three providers. get() asks each
 * of them in turn and builds a fresh geocoder. A TwoGisGeocoder of this type is what SearchFactory
 * takes as one of its inputs.
 */
package com.redmadrobot.data.di.network;

import dagger.internal.Factory;

import com.redmadrobot.data.api.ProfileApiProvider;
import com.redmadrobot.data.factories.GeoSearchService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;

import javax.inject.Provider;

public final class GatewayFactory implements Factory<TwoGisGeocoder> {
  private final Provider<ProfileApiProvider<GeoSearchService>> entityProvider;

  private final Provider<MapController> domainProvider;

  private final Provider<StringResolver> gatewayProvider;

  public GatewayFactory(
      Provider<ProfileApiProvider<GeoSearchService>> entityProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider) {
    this.entityProvider = entityProvider;
    this.domainProvider = domainProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public TwoGisGeocoder get() {
    // Nothing is cached here: two get() calls give two separate geocoders.
    return new TwoGisGeocoder(
        entityProvider.get(), domainProvider.get(), gatewayProvider.get());
  }

  public static GatewayFactory create(
      Provider<ProfileApiProvider<GeoSearchService>> entityProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider) {
    return new GatewayFactory(entityProvider, domainProvider, gatewayProvider);
  }
}
