/*
 * Yields an ApiServiceProvider of RatesApi that UserModule.provideAppApiHolder builds from an
 * UnauthZoneAltApiFactory. get takes that factory from entryProvider's d() on every call and keeps
 * no result, so the module method runs again each time.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.ApiServiceProvider;
import com.redmadrobot.data.factories.RatesApi;
import com.redmadrobot.data.factories.UnauthZoneAltApiFactory;
import javax.a.a_2;

public final class CacheProviderFactory implements d_2 {
  private final UserModule module;
  private final a_2<UnauthZoneAltApiFactory> entryProvider;

  public CacheProviderFactory(UserModule module, a_2<UnauthZoneAltApiFactory> entryProvider) {
    this.module = module;
    this.entryProvider = entryProvider;
  }

  @Override
  public Object d() {
    // Same result as get, typed as Object.
    return get();
  }

  public ApiServiceProvider<RatesApi> get() {
    return provideRatesApi(module, entryProvider.d());
  }

  public static CacheProviderFactory create(UserModule module, a_2<UnauthZoneAltApiFactory> entryProvider) {
    return new CacheProviderFactory(module, entryProvider);
  }

  /**
   * The module's result goes through checkNotNull with a message saying null must not be returned.
   */
  public static ApiServiceProvider<RatesApi> provideRatesApi(UserModule module, UnauthZoneAltApiFactory factory) {
    // A null from the module ends in a NullPointerException with this message rather than a null
    // return.
    return Preconditions.checkNotNull(module.provideAppApiHolder(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
