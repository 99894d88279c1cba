/*
 * Yields an AuthorizedApiHolder of FullBlockApi by handing a SwitcherApiFactory to
 * UserModule.provideProfileApiRepository. The factory comes from requestProvider's d() on each
 * get. Nothing is stored, so repeated gets call the module again.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.data.api.AuthorizedApiHolder;
import com.redmadrobot.data.factories.FullBlockApi;
import com.redmadrobot.data.factories.SwitcherApiFactory;
import javax.a.a_2;

public final class CallbackProviderFactory implements d_2 {
  private final UserModule module;
  /**
   * Read only inside get, never in the constructor.
   */
  private final a_2<SwitcherApiFactory> requestProvider;

  public CallbackProviderFactory(UserModule module, a_2<SwitcherApiFactory> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object d() {
    // Returns get's value as Object.
    return get();
  }

  public AuthorizedApiHolder<FullBlockApi> get() {
    return provideFullBlockApi(module, requestProvider.d());
  }

  public static CallbackProviderFactory create(UserModule module, a_2<SwitcherApiFactory> requestProvider) {
    return new CallbackProviderFactory(module, requestProvider);
  }

  /**
   * Takes the factory directly. The module's result passes through checkNotNull with a message that null
   * must not be returned.
   */
  public static AuthorizedApiHolder<FullBlockApi> provideFullBlockApi(UserModule module, SwitcherApiFactory factory) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.provideProfileApiRepository(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
