/*
 * Creates BackendApiFactory instances for Dagger from a LazyGsonProvider and a MainApiFactory,
 * each supplied by its own Provider. The providers are stored untouched and queried only inside
 * get.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.MainApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackendApiFactory_Factory implements Factory<BackendApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<MainApiFactory> parserProvider;

  public BackendApiFactory_Factory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<MainApiFactory> parserProvider) {
    this.networkClientProvider = networkClientProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public BackendApiFactory get() {
    // Each call builds a new BackendApiFactory, asking the gson provider first and the
    // MainApiFactory provider second.
    return new BackendApiFactory(networkClientProvider.get(), parserProvider.get());
  }

  public static BackendApiFactory_Factory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<MainApiFactory> parserProvider) {
    return new BackendApiFactory_Factory(networkClientProvider, parserProvider);
  }
}
