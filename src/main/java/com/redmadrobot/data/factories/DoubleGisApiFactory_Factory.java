/*
 * Dagger Factory that assembles DoubleGisApiFactory from a LazyGsonProvider and a PlainHttpClient,
 * both reached through Provider fields. Holding providers rather than values means neither
 * dependency is created until get runs.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.PlainHttpClient;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoubleGisApiFactory_Factory implements Factory<DoubleGisApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<PlainHttpClient> cacheSourceProvider;

  public DoubleGisApiFactory_Factory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<PlainHttpClient> cacheSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public DoubleGisApiFactory get() {
    // Nothing is cached here: two calls give two distinct DoubleGisApiFactory objects, with the
    // gson provider consulted before the http client one.
    return new DoubleGisApiFactory(networkClientProvider.get(), cacheSourceProvider.get());
  }

  public static DoubleGisApiFactory_Factory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<PlainHttpClient> cacheSourceProvider) {
    return new DoubleGisApiFactory_Factory(networkClientProvider, cacheSourceProvider);
  }
}
