/*
 * Yields a LoginApiServiceProvider of OrderApi from UserModule.provideCityUserApiHolder, which is
 * fed an AuthZoneApiFactory taken from requestProvider's d(). get does this on every call without
 * caching. provideOrderApi lets callers that already hold the factory skip the provider.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.factories.AuthZoneApiFactory;
import com.redmadrobot.data.factories.OrderApi;
import javax.a.a_2;

public final class FetchProviderFactory implements d_2 {
  private final UserModule module;
  private final a_2<AuthZoneApiFactory> requestProvider;

  public FetchProviderFactory(UserModule module, a_2<AuthZoneApiFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object d() {
    // Object-typed route to get.
    return get();
  }

  public LoginApiServiceProvider<OrderApi> get() {
    return provideOrderApi(module, requestProvider.d());
  }

  public static FetchProviderFactory create(UserModule module, a_2<AuthZoneApiFactory> requestProvider) {
    return new FetchProviderFactory(module, requestProvider);
  }

  /**
   * The module's result passes through checkNotNull with a message that null must not be returned.
   */
  public static LoginApiServiceProvider<OrderApi> provideOrderApi(UserModule module, AuthZoneApiFactory factory) {
    // A null module result triggers a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideCityUserApiHolder(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
