/*
 * Dagger factory that builds a new ShareOrderRepository on each get() from the RiderApi
 * TripApiProvider supplied by its single provider, which is queried again every time; create() is
 * a static wrapper around the constructor.
 */
package com.redmadrobot.data.di.profile2;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorFactory implements Factory<ShareOrderRepository> {
  private final Provider<TripApiProvider<RiderApi>> provider;

  @Override
  public ShareOrderRepository get() {
    return provideInstance();
  }

  public ProfileInteractorFactory(Provider<TripApiProvider<RiderApi>> provider) {
    this.provider = provider;
  }

  public ShareOrderRepository provideInstance() {
    return new ShareOrderRepository(provider.get());
  }

  public static ProfileInteractorFactory create(Provider<TripApiProvider<RiderApi>> provider) {
    return new ProfileInteractorFactory(provider);
  }
}
