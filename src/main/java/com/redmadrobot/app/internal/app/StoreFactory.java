/*
 * Produces a PlainApiHolder<CityApi> by resolving an UnauthZoneApiFactory and passing it to the
 * static LocationModule.provideLocationApi. The source is requested only when get() or createStore
 * runs.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.api.PlainApiHolder;
import com.redmadrobot.data.factories.CityApi;
import com.redmadrobot.data.factories.UnauthZoneApiFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory {
  private final Provider<UnauthZoneApiFactory> sourceProvider;

  public StoreFactory(Provider<UnauthZoneApiFactory> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return createStore();
  }

  public PlainApiHolder<CityApi> createStore() {
    return provideStore(sourceProvider.get());
  }

  public static StoreFactory create(Provider<UnauthZoneApiFactory> sourceProvider) {
    return new StoreFactory(sourceProvider);
  }

  public static PlainApiHolder<CityApi> provideStore(UnauthZoneApiFactory factory) {
    // A null from provideLocationApi fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(LocationModule.provideLocationApi(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
