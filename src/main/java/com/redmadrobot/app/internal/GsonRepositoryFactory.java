package com.redmadrobot.app.internal;

import a.a.Factory;

import com.google.gson.f_2;

import com.redmadrobot.domain.settings.prefs.PreferenceStore;

import javax.a.Provider;

/**
 * Builds OrderStorage from a PreferenceStore and an f_2, and neither is fetched in the
 * constructor.
 */
public final class GsonRepositoryFactory implements Factory<OrderStorage> {
  private final Provider<PreferenceStore> domainProvider;

  private final Provider<f_2> gsonProvider;

  public GsonRepositoryFactory(
      Provider<PreferenceStore> domainProvider, Provider<f_2> gsonProvider) {
    this.domainProvider = domainProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderStorage get() {
    // A new storage is made on every call.
    return new OrderStorage(domainProvider.get(), gsonProvider.get());
  }

  public static GsonRepositoryFactory create(
      Provider<PreferenceStore> domainProvider, Provider<f_2> gsonProvider) {
    return new GsonRepositoryFactory(domainProvider, gsonProvider);
  }
}
