/*
 * Yields the Action2 returned by UserModule.provideResetHandler, which takes no inputs. Each get
 * calls the module again because nothing is cached.
 */
package com.redmadrobot.app.internal.app.providers;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.domain.presentation.callback.Action2;

public final class LocalDomainFactory implements d_2 {
  private final UserModule module;

  public LocalDomainFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Object d() {
    // Returns get's result as Object.
    return get();
  }

  public Action2 get() {
    return provideAction(module);
  }

  public static LocalDomainFactory create(UserModule module) {
    return new LocalDomainFactory(module);
  }

  /**
   * The module's result passes through checkNotNull with the non-null message.
   */
  public static Action2 provideAction(UserModule module) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideResetHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
