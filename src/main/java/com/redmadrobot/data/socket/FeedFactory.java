/*
 * Builds SocketMessenger instances for Dagger from a UserScoped value and a Gson, each supplied by
 * a Provider that the constructor stores without resolving.
 */
package com.redmadrobot.data.socket;

import com.google.gson.Gson;
import com.redmadrobot.data.api.UserScoped;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedFactory implements Factory<SocketMessenger> {
  private final Provider<UserScoped> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  public FeedFactory(Provider<UserScoped> dataStoreProvider,
      Provider<Gson> gsonProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SocketMessenger get() {
    // Each call creates a new SocketMessenger, fetching the UserScoped dependency before the Gson
    // instance.
    return new SocketMessenger(dataStoreProvider.get(), gsonProvider.get());
  }

  public static FeedFactory newInstance(Provider<UserScoped> dataStoreProvider,
      Provider<Gson> gsonProvider) {
    return new FeedFactory(dataStoreProvider, gsonProvider);
  }
}
