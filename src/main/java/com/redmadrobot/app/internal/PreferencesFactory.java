/*
 * Supplies LocationPermissionChecker objects: the Context provider is queried on every get call
 * and its result passed to a newly built checker, so the factory itself holds no Context.
 */
package com.redmadrobot.app.internal;

import dagger.internal.Factory;

import android.content.Context;

import javax.a.Provider;

public final class PreferencesFactory implements Factory<LocationPermissionChecker> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPermissionChecker get() {
    return new LocationPermissionChecker(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }
}
