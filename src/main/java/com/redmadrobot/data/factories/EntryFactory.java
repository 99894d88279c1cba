/*
 * Supplies UnauthZoneAltApiFactory objects to Dagger by combining a LazyGsonProvider with an
 * AuthorizedApiFactory. Both dependencies arrive as Provider fields, which the constructor stores
 * without resolving, so their creation waits until get. newInstance is a static alternative to the
 * constructor and takes the same arguments.
 */
package com.redmadrobot.data.factories;

import com.redmadrobot.data.api.AuthorizedApiFactory;
import com.redmadrobot.domain.network.LazyGsonProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryFactory implements Factory<UnauthZoneAltApiFactory> {
  private final Provider<LazyGsonProvider> networkClientProvider;

  private final Provider<AuthorizedApiFactory> listSourceProvider;

  public EntryFactory(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    this.networkClientProvider = networkClientProvider;
    this.listSourceProvider = listSourceProvider;
  }

  @Override
  public UnauthZoneAltApiFactory get() {
    // Returns a new instance on every call, resolving the gson provider before the
    // AuthorizedApiFactory one.
    return new UnauthZoneAltApiFactory(networkClientProvider.get(), listSourceProvider.get());
  }

  /**
   * Takes the same two providers as the constructor and resolves neither of them.
   */
  public static EntryFactory newInstance(Provider<LazyGsonProvider> networkClientProvider,
      Provider<AuthorizedApiFactory> listSourceProvider) {
    return new EntryFactory(networkClientProvider, listSourceProvider);
  }
}
