/*
 * Supplies AuthHttpClient objects to Dagger: the factory holds three providers and, on each
 * request, takes a DefaultGsonProvider, a ConfigProvider and a Context from them and hands those
 * to the client's constructor in that order.
 */
package com.redmadrobot.data.api;

import android.content.Context;

import com.redmadrobot.domain.contract.ConfigProvider;
import com.redmadrobot.domain.network.DefaultGsonProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthHttpClient_Factory implements Factory {

  private final Provider<DefaultGsonProvider> networkProvider;

  private final Provider<ConfigProvider> domainProvider;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return create();
  }

  /**
   * Only stores the providers; nothing is resolved until create runs, so a null provider surfaces
   * as a NullPointerException there rather than here.
   */
  public AuthHttpClient_Factory(Provider<DefaultGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider) {

    this.networkProvider = networkProvider;
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
  }

  public AuthHttpClient create() {
    return new AuthHttpClient(networkProvider.get(), domainProvider.get(), contextProvider.get());
  }

  public static AuthHttpClient_Factory create(Provider<DefaultGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider) {
    return new AuthHttpClient_Factory(networkProvider, domainProvider, contextProvider);
  }
}
