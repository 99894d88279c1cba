/*
 * Yields a LoginApiProvider of CostsApi that UserModule.provideMultipleCostApiHolder builds from a
 * GeoApiClient. get fetches the client through requestProvider's d() on each call and caches
 * nothing. provideCostsApi serves callers that already hold a client.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.LoginApiProvider;
import com.redmadrobot.data.factories.CostsApi;
import com.redmadrobot.data.factories.GeoApiClient;
import javax.a.a_2;

public final class ResultProviderFactory implements d_2 {
  private final UserModule module;
  /**
   * Read in get, never in the constructor.
   */
  private final a_2<GeoApiClient> requestProvider;

  public ResultProviderFactory(UserModule module, a_2<GeoApiClient> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object d() {
    // Object-typed route to get.
    return get();
  }

  public LoginApiProvider<CostsApi> get() {
    return provideCostsApi(module, requestProvider.d());
  }

  public static ResultProviderFactory create(UserModule module, a_2<GeoApiClient> requestProvider) {
    return new ResultProviderFactory(module, requestProvider);
  }

  /**
   * The module's result passes through checkNotNull with a message that null must not be returned.
   */
  public static LoginApiProvider<CostsApi> provideCostsApi(UserModule module, GeoApiClient client) {
    // A null module result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMultipleCostApiHolder(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
