/*
 * Builds GeoApiClient for Dagger from a DefaultGsonProvider and a UserHttpClient, each held as a
 * Provider that is resolved only when get runs.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.UserHttpClient;
import com.redmadrobot.domain.network.DefaultGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class YieldFactory implements Factory<GeoApiClient> {
  private final Provider<DefaultGsonProvider> networkConfigProvider;

  private final Provider<UserHttpClient> serializerProvider;

  public YieldFactory(Provider<DefaultGsonProvider> networkConfigProvider,
      Provider<UserHttpClient> serializerProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public GeoApiClient get() {
    // Every call returns a new GeoApiClient, and the DefaultGsonProvider is obtained before the
    // UserHttpClient.
    return new GeoApiClient(networkConfigProvider.get(), serializerProvider.get());
  }

  /**
   * Static equivalent of the constructor, and no provider is resolved here.
   */
  public static YieldFactory newInstance(Provider<DefaultGsonProvider> networkConfigProvider,
      Provider<UserHttpClient> serializerProvider) {
    return new YieldFactory(networkConfigProvider, serializerProvider);
  }
}
