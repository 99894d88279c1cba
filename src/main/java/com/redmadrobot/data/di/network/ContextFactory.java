/*
 * Creates GooglePlacesRepository objects from an Android Context and a MapController. Each is
 * obtained from its provider at the moment get() runs, so one factory can yield many repositories.
 */
package com.redmadrobot.data.di.network;

import dagger.internal.Factory;

import android.content.Context;

import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

public final class ContextFactory implements Factory<GooglePlacesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MapController> domainProvider;

  public ContextFactory(
      Provider<Context> contextProvider, Provider<MapController> domainProvider) {
    this.contextProvider = contextProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public GooglePlacesRepository get() {
    // Both providers are queried on every call. If a provider throws, its exception propagates
    // before any repository is constructed.
    return new GooglePlacesRepository(contextProvider.get(), domainProvider.get());
  }

  public static ContextFactory create(
      Provider<Context> contextProvider, Provider<MapController> domainProvider) {
    return new ContextFactory(contextProvider, domainProvider);
  }
}
