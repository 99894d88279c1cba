/*
 * Supplies DoubleGisLegacyApiFactory to Dagger from a LazyGsonProvider and a PlainHttpClient, the
 * same input types as DoubleGisApiFactory_Factory. The providers are kept as final fields and
 * resolved only in get.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.PlainHttpClient;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewFactory implements Factory<DoubleGisLegacyApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<PlainHttpClient> cacheSourceProvider;

  public ViewFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<PlainHttpClient> cacheSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public DoubleGisLegacyApiFactory get() {
    // Creates a fresh DoubleGisLegacyApiFactory each time, resolving the gson provider before the
    // PlainHttpClient provider.
    return new DoubleGisLegacyApiFactory(networkClientProvider.get(), cacheSourceProvider.get());
  }

  public static ViewFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<PlainHttpClient> cacheSourceProvider) {
    return new ViewFactory(networkClientProvider, cacheSourceProvider);
  }
}
