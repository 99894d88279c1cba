/*
 * Supplies SocketClient objects to Dagger, each wrapping an RxSocket taken from the stored
 * provider.
 */
package com.redmadrobot.data.socket;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerFactory implements Factory<SocketClient> {
  private final Provider<RxSocket> pageProvider;

  public BannerFactory(Provider<RxSocket> pageProvider) {
    this.pageProvider = pageProvider;
  }

  @Override
  public SocketClient get() {
    // The RxSocket provider is queried on every call, and a new SocketClient is returned each
    // time.
    return new SocketClient(pageProvider.get());
  }

  public static BannerFactory newInstance(Provider<RxSocket> pageProvider) {
    return new BannerFactory(pageProvider);
  }
}
