/*
 * Produces AuthorizedApiFactory objects for Dagger from three injected providers: a
 * LazyGsonProvider, a ConfigProvider and an Android Context, which create passes positionally to
 * the constructor.
 */
package com.redmadrobot.data.api;

import android.content.Context;

import com.redmadrobot.domain.contract.ConfigProvider;
import com.redmadrobot.domain.network.LazyGsonProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizedApiFactory_Factory implements Factory {

  private final Provider<LazyGsonProvider> networkProvider;

  private final Provider<ConfigProvider> domainProvider;

  private final Provider<Context> contextProvider;

  /**
   * The Factory interface is used without a type argument, so this returns Object and the caller
   * gets an AuthorizedApiFactory only by casting.
   */
  @Override
  public Object get() {
    return create();
  }

  public AuthorizedApiFactory_Factory(Provider<LazyGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider) {

    this.networkProvider = networkProvider;
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call asks each provider once and constructs a new instance.
   */
  public AuthorizedApiFactory create() {
    return new AuthorizedApiFactory(networkProvider.get(), domainProvider.get(),
        contextProvider.get());
  }

  public static AuthorizedApiFactory_Factory create(Provider<LazyGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider) {
    return new AuthorizedApiFactory_Factory(networkProvider, domainProvider, contextProvider);
  }
}
