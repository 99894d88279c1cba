/*
 * Dagger factory that builds a new FastenTracksRepository on each get(), taking a RiderApi
 * TripApiProvider and a SocketClient from its two providers at that moment; create() is the static
 * entry point used to wire it.
 */
package com.redmadrobot.data.di.orders;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.data.socket.SocketClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersInteractorFactory implements Factory<FastenTracksRepository> {
  private final Provider<TripApiProvider<RiderApi>> provider;

  private final Provider<SocketClient> secondProvider;

  @Override
  public FastenTracksRepository get() {
    return provideInstance();
  }

  public OrdersInteractorFactory(Provider<TripApiProvider<RiderApi>> provider,
      Provider<SocketClient> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  public FastenTracksRepository provideInstance() {
    // Both providers are asked again on every call, so whether the dependencies are shared depends
    // on how those providers are scoped.
    return new FastenTracksRepository(provider.get(), secondProvider.get());
  }

  public static OrdersInteractorFactory create(Provider<TripApiProvider<RiderApi>> provider,
      Provider<SocketClient> secondProvider) {
    return new OrdersInteractorFactory(provider, secondProvider);
  }
}
