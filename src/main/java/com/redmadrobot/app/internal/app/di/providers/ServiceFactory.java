/*
 * Obtains an Action2 from a MenuModule's provideMenuDestroyer; get() and the static provideService
 * share that single path, and create() is a shorthand for the constructor.
 */
package com.redmadrobot.app.internal.app.di.providers;

import a.a.d_2;
import dagger.internal.Preconditions;

import com.redmadrobot.domain.presentation.callback.Action2;

public final class ServiceFactory implements d_2 {
  
  private final MenuModule factory;
  
  // Untyped entry point of the factory contract.
  @Override
  public Object d() {
    return get();
  }
  
  public ServiceFactory(MenuModule factory) {
    this.factory = factory;
  }
  
  public Action2 get() {
    return provideService(factory);
  }
  
  public static ServiceFactory create(MenuModule factory) {
    return new ServiceFactory(factory);
  }
  
  /**
   * A null result from provideMenuDestroyer ends in a NullPointerException that carries the stated
   * message.
   */
  public static Action2 provideService(MenuModule module) {
    return Preconditions.checkNotNull(module.provideMenuDestroyer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
