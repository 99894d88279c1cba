/*
 * Produces AuthZoneApiFactory instances for Dagger from a LazyGsonProvider and a UserApiFactory,
 * each held as a Provider. The constructor only stores them, and they are resolved in get.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.UserApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderFactory implements Factory<AuthZoneApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<UserApiFactory> imageLoaderProvider;

  public HeaderFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<UserApiFactory> imageLoaderProvider) {
    this.networkClientProvider = networkClientProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AuthZoneApiFactory get() {
    // Every call creates a new AuthZoneApiFactory, and the gson provider is resolved before the
    // UserApiFactory provider.
    return new AuthZoneApiFactory(networkClientProvider.get(), imageLoaderProvider.get());
  }

  public static HeaderFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<UserApiFactory> imageLoaderProvider) {
    return new HeaderFactory(networkClientProvider, imageLoaderProvider);
  }
}
