/*
 * Produces a TripApiProvider<RiderApi> by resolving a LegacyApiFactory and passing it to the
 * static NetworkModule.provideLegacyApi. It has the same shape as RepositoryFactory but a
 * different source and result type.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.factories.LegacyApiFactory;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondRepositoryFactory implements Factory {
  private final Provider<LegacyApiFactory> sourceProvider;

  public SecondRepositoryFactory(Provider<LegacyApiFactory> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return createSecondRepository();
  }

  public TripApiProvider<RiderApi> createSecondRepository() {
    // The LegacyApiFactory is resolved on each call, and no result is kept between calls.
    return provideSecondRepository(sourceProvider.get());
  }

  public static SecondRepositoryFactory create(Provider<LegacyApiFactory> sourceProvider) {
    return new SecondRepositoryFactory(sourceProvider);
  }

  public static TripApiProvider<RiderApi> provideSecondRepository(LegacyApiFactory factory) {
    // A null from provideLegacyApi becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideLegacyApi(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
