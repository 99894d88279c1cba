/*
 * The constructor keeps both Provider references without calling them, so neither dependency is
 * created until get. Dagger can build this factory either through the constructor or through the
 * static newInstance, which takes the same arguments.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.AuthorizedApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces UnauthZoneAuxApiFactory from a LazyGsonProvider and an AuthorizedApiFactory provider.
 */
public final class SessionFactory implements Factory<UnauthZoneAuxApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<AuthorizedApiFactory> listSourceProvider;

  public SessionFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.listSourceProvider = listSourceProvider;
  }

  @Override
  public UnauthZoneAuxApiFactory get() {
    // Returns a separate UnauthZoneAuxApiFactory on each call, fetching the gson provider first
    // and the AuthorizedApiFactory second.
    return new UnauthZoneAuxApiFactory(networkClientProvider.get(), listSourceProvider.get());
  }

  public static SessionFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    return new SessionFactory(networkClientProvider, listSourceProvider);
  }
}
