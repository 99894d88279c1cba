/*
 * Creates PlainHttpClient objects for Dagger from a LazyGsonProvider, a ConfigProvider and an
 * Android Context, each fetched from its provider when create runs.
 */
package com.redmadrobot.data.api;

import android.content.Context;

import com.redmadrobot.domain.contract.ConfigProvider;
import com.redmadrobot.domain.network.LazyGsonProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlainHttpClient_Factory implements Factory {

  private final Provider<LazyGsonProvider> networkProvider;

  private final Provider<ConfigProvider> domainProvider;

  private final Provider<Context> contextProvider;

  /**
   * Delegates to create, so every get returns a newly constructed PlainHttpClient typed as Object,
   * since Factory is implemented without a type argument.
   */
  @Override
  public Object get() {
    return create();
  }

  public PlainHttpClient_Factory(Provider<LazyGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider) {

    this.networkProvider = networkProvider;
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A provider that throws makes this call throw, and no client is built.
   */
  public PlainHttpClient create() {
    return new PlainHttpClient(networkProvider.get(), domainProvider.get(), contextProvider.get());
  }

  public static PlainHttpClient_Factory create(Provider<LazyGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider) {
    return new PlainHttpClient_Factory(networkProvider, domainProvider, contextProvider);
  }
}
