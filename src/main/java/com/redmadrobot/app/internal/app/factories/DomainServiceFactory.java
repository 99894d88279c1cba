package com.redmadrobot.app.internal.app.factories;

import a.a.d_2;
import dagger.internal.Preconditions;
import com.redmadrobot.domain.presentation.callback.Action;

/**
 * Supplies the Action from ServiceModule. The factory keeps no result, so each get repeats the
 * module call.
 */
public final class DomainServiceFactory implements d_2 {
  private final ServiceModule module;

  public DomainServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object d() {
    return get();
  }

  public Action get() {
    return provideAction(module);
  }

  public static DomainServiceFactory create(ServiceModule module) {
    return new DomainServiceFactory(module);
  }

  /**
   * Needs no factory instance; get delegates here.
   */
  public static Action provideAction(ServiceModule module) {
    return Preconditions.checkNotNull(module.provideAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
