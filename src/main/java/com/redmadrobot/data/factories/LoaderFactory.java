/*
 * Makes UnauthZoneSecondaryApiFactory objects for Dagger from a LazyGsonProvider and an
 * AuthorizedApiFactory. It keeps the two Provider references as final fields and calls them only
 * in get, so the dependencies are built lazily. EntryFactory, PageFactory and SessionFactory take
 * the same pair of inputs but build other types.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.AuthorizedApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoaderFactory implements Factory<UnauthZoneSecondaryApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<AuthorizedApiFactory> listSourceProvider;

  public LoaderFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.listSourceProvider = listSourceProvider;
  }

  @Override
  public UnauthZoneSecondaryApiFactory get() {
    // Returns a distinct object per call, resolving the gson provider first and then the
    // AuthorizedApiFactory.
    return new UnauthZoneSecondaryApiFactory(networkClientProvider.get(), listSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor that resolves neither provider.
   */
  public static LoaderFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    return new LoaderFactory(networkClientProvider, listSourceProvider);
  }
}
