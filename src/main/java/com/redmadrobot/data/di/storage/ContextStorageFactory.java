/*
 * get() delegates to provideInstance(), which pulls the Context from its provider at call time and
 * passes it to a fresh PreferenceStoreImpl; create() is a static shortcut to the constructor.
 */
package com.redmadrobot.data.di.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PreferenceStoreImpl, which is built from a Context. Nothing is cached here.
 */
public final class ContextStorageFactory implements Factory<PreferenceStoreImpl> {
  private final Provider<Context> context;

  @Override
  public PreferenceStoreImpl get() {
    return provideInstance();
  }

  public ContextStorageFactory(Provider<Context> context) {
    this.context = context;
  }

  public PreferenceStoreImpl provideInstance() {
    return new PreferenceStoreImpl(context.get());
  }

  public static ContextStorageFactory create(Provider<Context> context) {
    return new ContextStorageFactory(context);
  }
}
