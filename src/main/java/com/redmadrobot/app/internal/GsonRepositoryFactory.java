/*
 * Supplies OrderStorage objects: create or the constructor keeps two providers, and each get call
 * asks both for their current values and passes them to a new OrderStorage.
 */
package com.redmadrobot.app.internal;

import dagger.internal.Factory;

import com.google.gson.Gson;

import com.redmadrobot.domain.settings.prefs.PreferenceStore;

import javax.a.Provider;

/**
 * Builds OrderStorage from a PreferenceStore and a Gson, and neither is fetched in the
 * constructor.
 */
public final class GsonRepositoryFactory implements Factory<OrderStorage> {
  private final Provider<PreferenceStore> domainProvider;

  private final Provider<Gson> gsonProvider;

  public GsonRepositoryFactory(
      Provider<PreferenceStore> domainProvider, Provider<Gson> gsonProvider) {
    this.domainProvider = domainProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderStorage get() {
    // The PreferenceStore is fetched before the Gson, and each call returns a separate
    // OrderStorage instance.
    return new OrderStorage(domainProvider.get(), gsonProvider.get());
  }

  public static GsonRepositoryFactory create(
      Provider<PreferenceStore> domainProvider, Provider<Gson> gsonProvider) {
    return new GsonRepositoryFactory(domainProvider, gsonProvider);
  }
}
