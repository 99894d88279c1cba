/*
 * Supplies a new StringResolver on each get call, built from the Context that the stored provider
 * returns at that time; create is a static shortcut for the constructor.
 */
package com.redmadrobot.app.internal;

import dagger.internal.Factory;

import android.content.Context;

import javax.a.Provider;

public final class NetworkFactory implements Factory<StringResolver> {
  private final Provider<Context> contextProvider;

  public NetworkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringResolver get() {
    return new StringResolver(contextProvider.get());
  }

  public static NetworkFactory create(Provider<Context> contextProvider) {
    return new NetworkFactory(contextProvider);
  }
}
