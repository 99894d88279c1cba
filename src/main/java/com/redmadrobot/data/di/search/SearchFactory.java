/*
 * Creates RoutingRepositoryImpl objects from a routing API holder and a TwoGisGeocoder, both
 * resolved through providers stored at construction. Because the geocoder arrives through a
 * Provider, get() requests one each time it builds a repository.
 */
package com.redmadrobot.data.di.search;

import dagger.internal.Factory;

import com.redmadrobot.data.api.EndpointApiHolder;
import com.redmadrobot.data.factories.RoutingApi;
import com.redmadrobot.data.di.network.TwoGisGeocoder;

import javax.inject.Provider;

public final class SearchFactory implements Factory<RoutingRepositoryImpl> {
  private final Provider<EndpointApiHolder<RoutingApi>> entityProvider;

  private final Provider<TwoGisGeocoder> gatewayProvider;

  public SearchFactory(
      Provider<EndpointApiHolder<RoutingApi>> entityProvider,
      Provider<TwoGisGeocoder> gatewayProvider) {
    this.entityProvider = entityProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RoutingRepositoryImpl get() {
    // Java's left-to-right argument evaluation resolves the endpoint holder before the geocoder.
    return new RoutingRepositoryImpl(entityProvider.get(), gatewayProvider.get());
  }

  public static SearchFactory create(
      Provider<EndpointApiHolder<RoutingApi>> entityProvider,
      Provider<TwoGisGeocoder> gatewayProvider) {
    return new SearchFactory(entityProvider, gatewayProvider);
  }
}
