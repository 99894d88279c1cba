/*
 * Provides SwitcherApiFactory instances through Dagger's Factory interface by combining a
 * LazyGsonProvider with a BasicApiFactory. Both come from Provider fields that the constructor
 * stores without resolving.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.BasicApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SwitcherApiFactory_Factory implements Factory<SwitcherApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<BasicApiFactory> modelMapperProvider;

  public SwitcherApiFactory_Factory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<BasicApiFactory> modelMapperProvider) {
    this.networkClientProvider = networkClientProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public SwitcherApiFactory get() {
    // No instance is cached: every call resolves the gson provider, then the BasicApiFactory
    // provider, and builds a new SwitcherApiFactory.
    return new SwitcherApiFactory(networkClientProvider.get(), modelMapperProvider.get());
  }

  /**
   * Same as calling the constructor, and neither provider is touched.
   */
  public static SwitcherApiFactory_Factory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<BasicApiFactory> modelMapperProvider) {
    return new SwitcherApiFactory_Factory(networkClientProvider, modelMapperProvider);
  }
}
