/*
 * Supplies a new NetworkStateMonitor on each get call, built from the Context the stored provider
 * returns then; create is a static wrapper around the constructor.
 */
package com.redmadrobot.app.network;

import dagger.internal.Factory;

import android.content.Context;

import javax.a.Provider;

public final class ContextFactory implements Factory<NetworkStateMonitor> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    return new NetworkStateMonitor(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }
}
