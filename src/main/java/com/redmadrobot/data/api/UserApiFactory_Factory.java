/*
 * Supplies UserApiFactory objects to Dagger from four injected providers; besides a
 * LazyGsonProvider, a ConfigProvider and a Context, it forwards an AuthService as the fourth
 * constructor argument.
 */
package com.redmadrobot.data.api;

import android.content.Context;

import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.ConfigProvider;
import com.redmadrobot.domain.network.LazyGsonProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserApiFactory_Factory implements Factory {

  private final Provider<LazyGsonProvider> networkProvider;

  private final Provider<ConfigProvider> domainProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthService> settingsProvider;

  @Override
  public Object get() {
    return create();
  }

  /**
   * Keeps the providers unresolved; a missing or null one goes unnoticed until create dereferences
   * it.
   */
  public UserApiFactory_Factory(Provider<LazyGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider) {

    this.networkProvider = networkProvider;
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call fetches all four dependencies again and constructs a fresh UserApiFactory, so
   * whether instances share an AuthService depends on how that provider is scoped.
   */
  public UserApiFactory create() {
    return new UserApiFactory(networkProvider.get(), domainProvider.get(), contextProvider.get(),
        settingsProvider.get());
  }

  public static UserApiFactory_Factory create(Provider<LazyGsonProvider> networkProvider,
      Provider<ConfigProvider> domainProvider, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider) {
    return new UserApiFactory_Factory(networkProvider, domainProvider, contextProvider,
        settingsProvider);
  }
}
