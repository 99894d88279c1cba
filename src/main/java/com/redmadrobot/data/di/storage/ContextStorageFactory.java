package com.redmadrobot.data.di.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppPreferences, which is built from a Context. Nothing is cached here.
 */
public final class ContextStorageFactory implements Factory<AppPreferences> {
  private final Provider<Context> context;

  @Override
  public AppPreferences get() {
    return provideInstance();
  }

  public ContextStorageFactory(Provider<Context> context) {
    this.context = context;
  }

  public AppPreferences provideInstance() {
    // The Context provider is asked again on each call.
    return new AppPreferences(context.get());
  }

  public static ContextStorageFactory create(Provider<Context> context) {
    return new ContextStorageFactory(context);
  }
}
