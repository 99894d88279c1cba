package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.UnauthApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces UnauthZoneSecondaryApiFactory. Providers are only stored, so creating this factory
 * triggers no dependency resolution.
 */
public final class LoaderFactory implements Factory<UnauthZoneSecondaryApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<UnauthApiFactory> listSourceProvider;

  public LoaderFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<UnauthApiFactory> listSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.listSourceProvider = listSourceProvider;
  }

  @Override
  public UnauthZoneSecondaryApiFactory get() {
    // Returns a distinct object per call, resolving the gson provider first and then the
    // UnauthApiFactory.
    return new UnauthZoneSecondaryApiFactory(networkClientProvider.get(), listSourceProvider.get());
  }

  public static LoaderFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<UnauthApiFactory> listSourceProvider) {
    return new LoaderFactory(networkClientProvider, listSourceProvider);
  }
}
