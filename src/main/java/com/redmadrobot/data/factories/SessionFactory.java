package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.UnauthApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces UnauthZoneAuxApiFactory from a LazyGsonProvider and an UnauthApiFactory provider.
 */
public final class SessionFactory implements Factory<UnauthZoneAuxApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<UnauthApiFactory> listSourceProvider;

  public SessionFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<UnauthApiFactory> listSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.listSourceProvider = listSourceProvider;
  }

  @Override
  public UnauthZoneAuxApiFactory get() {
    // Nothing is cached. Every get() resolves both providers in order and returns a new object.
    return new UnauthZoneAuxApiFactory(networkClientProvider.get(), listSourceProvider.get());
  }

  public static SessionFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<UnauthApiFactory> listSourceProvider) {
    return new SessionFactory(networkClientProvider, listSourceProvider);
  }
}
