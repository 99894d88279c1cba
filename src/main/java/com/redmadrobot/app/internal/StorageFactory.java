/*
 * Supplies a new DeviceIdProvider for each get call, passing it the Context returned by the stored
 * provider at that moment; the static create method simply wraps the constructor.
 */
package com.redmadrobot.app.internal;

import dagger.internal.Factory;

import android.content.Context;

import javax.a.Provider;

public final class StorageFactory implements Factory<DeviceIdProvider> {
  private final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return new DeviceIdProvider(contextProvider.get());
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }
}
