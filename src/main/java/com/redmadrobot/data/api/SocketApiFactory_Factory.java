/*
 * Builds SocketApiFactory objects for Dagger from five dependencies: a DefaultGsonProvider, a
 * ConfigProvider, an Android Context, an AuthService and a TokenRefresher. The static create
 * stores the five providers, and each instance create call queries them and passes the results to
 * the SocketApiFactory constructor in exactly that order.
 */
package com.redmadrobot.data.api;

import android.content.Context;

import com.redmadrobot.data.socket.TokenRefresher;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.ConfigProvider;
import com.redmadrobot.domain.network.DefaultGsonProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocketApiFactory_Factory implements Factory {

  private final Provider<DefaultGsonProvider> networkProvider;

  private final Provider<ConfigProvider> domainProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AuthService passed as the fourth constructor argument.
   */
  private final Provider<AuthService> settingsProvider;

  /**
   * Supplies the TokenRefresher passed last.
   */
  private final Provider<TokenRefresher> helperProvider;

  @Override
  public Object get() {
    return create();
  }

  public SocketApiFactory_Factory(Provider<DefaultGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider, Provider<TokenRefresher> helperProvider) {

    this.networkProvider = networkProvider;
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Providers are asked in argument order, left to right, so if one throws the later ones are
   * never queried; a new SocketApiFactory results on every call.
   */
  public SocketApiFactory create() {
    return new SocketApiFactory(networkProvider.get(), domainProvider.get(), contextProvider.get(),
        settingsProvider.get(), helperProvider.get());
  }

  public static SocketApiFactory_Factory create(Provider<DefaultGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider, Provider<TokenRefresher> helperProvider) {
    return new SocketApiFactory_Factory(networkProvider, domainProvider, contextProvider,
        settingsProvider, helperProvider);
  }
}
