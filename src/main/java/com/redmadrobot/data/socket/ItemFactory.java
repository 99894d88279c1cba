/*
 * Supplies SocketTokenRefresher objects to Dagger from an RxSocket provider, the same input
 * BannerFactory uses for SocketClient.
 */
package com.redmadrobot.data.socket;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<SocketTokenRefresher> {
  private final Provider<RxSocket> pageProvider;

  public ItemFactory(Provider<RxSocket> pageProvider) {
    this.pageProvider = pageProvider;
  }

  @Override
  public SocketTokenRefresher get() {
    // Resolves the RxSocket provider and builds a new refresher on every call.
    return new SocketTokenRefresher(pageProvider.get());
  }

  public static ItemFactory newInstance(Provider<RxSocket> pageProvider) {
    return new ItemFactory(pageProvider);
  }
}
