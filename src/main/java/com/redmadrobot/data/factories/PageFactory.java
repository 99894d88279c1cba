/*
 * The constructor stores the Provider fields and they are resolved only inside get, so building
 * the factory creates neither dependency. It takes the same pair of inputs as EntryFactory,
 * LoaderFactory and SessionFactory but builds a different type.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.AuthorizedApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces UnauthZoneApiFactory instances from a LazyGsonProvider and an AuthorizedApiFactory.
 */
public final class PageFactory implements Factory<UnauthZoneApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<AuthorizedApiFactory> listSourceProvider;

  public PageFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.listSourceProvider = listSourceProvider;
  }

  @Override
  public UnauthZoneApiFactory get() {
    // Each call gives a new UnauthZoneApiFactory, resolving the gson provider before the
    // AuthorizedApiFactory one because Java evaluates arguments left to right.
    return new UnauthZoneApiFactory(networkClientProvider.get(), listSourceProvider.get());
  }

  public static PageFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    return new PageFactory(networkClientProvider, listSourceProvider);
  }
}
