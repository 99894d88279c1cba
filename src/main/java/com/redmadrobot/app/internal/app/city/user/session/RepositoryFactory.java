/*
 * Supplies an Action2 from SessionModule's provideComponentDestroyManager, taking no dependencies;
 * each get() calls the module again because no value is stored.
 */
package com.redmadrobot.app.internal.app.city.user.session;

import static dagger.internal.Preconditions.checkNotNull;

import com.redmadrobot.domain.presentation.callback.Action2;

public final class RepositoryFactory implements dagger.internal.Factory<Action2> {
  private final SessionModule module;

  public RepositoryFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Action2 get() {
    return provideRepository(module);
  }

  public static RepositoryFactory create(SessionModule module) {
    return new RepositoryFactory(module);
  }

  public static Action2 provideRepository(SessionModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // returning it.
    return checkNotNull(instance.provideComponentDestroyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
