/*
 * Yields an EndpointApiHolder of RoutingApi by handing a DoubleGisApiFactory to
 * UserModule.provideOrderApiHolder. get pulls the factory from requestProvider's d() each time and
 * keeps no result, so repeated gets call the module again.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.EndpointApiHolder;
import com.redmadrobot.data.factories.DoubleGisApiFactory;
import com.redmadrobot.data.factories.RoutingApi;
import javax.a.a_2;

public final class StreamProviderFactory implements d_2 {
  private final UserModule module;
  /**
   * Read only when get runs.
   */
  private final a_2<DoubleGisApiFactory> requestProvider;

  public StreamProviderFactory(UserModule module, a_2<DoubleGisApiFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object d() {
    // Returns get's result as Object.
    return get();
  }

  public EndpointApiHolder<RoutingApi> get() {
    return provideRoutingApi(module, requestProvider.d());
  }

  public static StreamProviderFactory create(UserModule module, a_2<DoubleGisApiFactory> requestProvider) {
    return new StreamProviderFactory(module, requestProvider);
  }

  /**
   * The module's result passes through checkNotNull with the non-null message.
   */
  public static EndpointApiHolder<RoutingApi> provideRoutingApi(UserModule module, DoubleGisApiFactory factory) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrderApiHolder(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
