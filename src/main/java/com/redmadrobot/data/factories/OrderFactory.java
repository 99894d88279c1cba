/*
 * Supplies EtaApiFactory to Dagger, built from a LazyGsonProvider and an AuthHttpClient that are
 * each held behind a Provider and resolved only in get.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.AuthHttpClient;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderFactory implements Factory<EtaApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<AuthHttpClient> apiHelperProvider;

  public OrderFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthHttpClient> apiHelperProvider) {
    this.networkClientProvider = networkClientProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EtaApiFactory get() {
    // Returns a new EtaApiFactory per call, obtaining the gson provider before the AuthHttpClient.
    return new EtaApiFactory(networkClientProvider.get(), apiHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, and the providers are not queried here.
   */
  public static OrderFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthHttpClient> apiHelperProvider) {
    return new OrderFactory(networkClientProvider, apiHelperProvider);
  }
}
