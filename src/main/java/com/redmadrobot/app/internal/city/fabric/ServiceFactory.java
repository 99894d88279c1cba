/*
 * Builds a new CityDataLoader around a CityRepositoryProvider resolved from its provider, once per
 * get() call, with nothing cached between calls.
 */
package com.redmadrobot.app.internal.city.fabric;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  private final Provider<CityRepositoryProvider> serviceProvider;

  public ServiceFactory(Provider<CityRepositoryProvider> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createService();
  }

  public CityDataLoader createService() {
    // The repository provider is resolved before the loader is constructed, so if that lookup
    // throws, no loader is created.
    return new CityDataLoader(serviceProvider.get());
  }

  public static ServiceFactory create(Provider<CityRepositoryProvider> serviceProvider) {
    return new ServiceFactory(serviceProvider);
  }
}
