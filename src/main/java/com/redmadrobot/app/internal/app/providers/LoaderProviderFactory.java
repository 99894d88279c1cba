/*
 * Yields an AccountApiProvider of EtaApi by passing an UnauthZoneSecondaryApiFactory to
 * UserModule.provideAccountApiHolder. get takes the factory from requestProvider's d() each time
 * and keeps no result, so every call reaches the module again.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.AccountApiProvider;
import com.redmadrobot.data.factories.EtaApi;
import com.redmadrobot.data.factories.UnauthZoneSecondaryApiFactory;
import javax.a.a_2;

public final class LoaderProviderFactory implements d_2 {
  private final UserModule module;
  /**
   * Read only inside get; the constructor just stores it.
   */
  private final a_2<UnauthZoneSecondaryApiFactory> requestProvider;

  public LoaderProviderFactory(UserModule module, a_2<UnauthZoneSecondaryApiFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object d() {
    // Object-typed route to get.
    return get();
  }

  public AccountApiProvider<EtaApi> get() {
    return provideEtaApi(module, requestProvider.d());
  }

  public static LoaderProviderFactory create(UserModule module, a_2<UnauthZoneSecondaryApiFactory> requestProvider) {
    return new LoaderProviderFactory(module, requestProvider);
  }

  /**
   * Takes the factory directly, so no provider is needed here. The result passes through checkNotNull.
   */
  public static AccountApiProvider<EtaApi> provideEtaApi(UserModule module, UnauthZoneSecondaryApiFactory factory) {
    // A null result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAccountApiHolder(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
