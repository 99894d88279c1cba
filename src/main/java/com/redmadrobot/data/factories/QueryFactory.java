/*
 * Builds LegacyApiFactory for Dagger from a DefaultGsonProvider, rather than a LazyGsonProvider,
 * and a SocketApiFactory. Both are held as Providers and resolved only in get.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.SocketApiFactory;
import com.redmadrobot.domain.network.DefaultGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryFactory implements Factory<LegacyApiFactory> {
  private final Provider<DefaultGsonProvider> networkConfigProvider;

  private final Provider<SocketApiFactory> entryProvider;

  public QueryFactory(Provider<DefaultGsonProvider> networkConfigProvider,
      Provider<SocketApiFactory> entryProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.entryProvider = entryProvider;
  }

  @Override
  public LegacyApiFactory get() {
    // Returns a new LegacyApiFactory on each call, fetching the DefaultGsonProvider before the
    // SocketApiFactory.
    return new LegacyApiFactory(networkConfigProvider.get(), entryProvider.get());
  }

  public static QueryFactory newInstance(Provider<DefaultGsonProvider> networkConfigProvider,
      Provider<SocketApiFactory> entryProvider) {
    return new QueryFactory(networkConfigProvider, entryProvider);
  }
}
