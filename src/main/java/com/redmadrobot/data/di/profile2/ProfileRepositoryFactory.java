/*
 * Dagger factory whose get() goes through provideInstance() to wrap the RiderApi TripApiProvider,
 * read from the injected provider at call time, in a new ShareRequestRepository; create() is a
 * static shortcut to the constructor.
 */
package com.redmadrobot.data.di.profile2;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ShareRequestRepository> {
  private final Provider<TripApiProvider<RiderApi>> provider;

  @Override
  public ShareRequestRepository get() {
    return provideInstance();
  }

  public ProfileRepositoryFactory(Provider<TripApiProvider<RiderApi>> provider) {
    this.provider = provider;
  }

  public ShareRequestRepository provideInstance() {
    return new ShareRequestRepository(provider.get());
  }

  public static ProfileRepositoryFactory create(Provider<TripApiProvider<RiderApi>> provider) {
    return new ProfileRepositoryFactory(provider);
  }
}
