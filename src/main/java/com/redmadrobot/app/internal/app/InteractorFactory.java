/*
 * Exposes the NavigationRouter returned by NavigationHolder.getCustomRouter as a Factory.
 * RouterFactory, SchedulerFactory and SecondSchedulerFactory each read a different getter of the
 * same holder type.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.domain.navigation.NavigationRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory {
  private final NavigationHolder component;

  public InteractorFactory(NavigationHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createInteractor();
  }

  public NavigationRouter createInteractor() {
    return provideInteractor(component);
  }

  public static InteractorFactory create(NavigationHolder component) {
    return new InteractorFactory(component);
  }

  public static NavigationRouter provideInteractor(NavigationHolder component) {
    // Throws NullPointerException if getCustomRouter returns null.
    return Preconditions.checkNotNull(component.getCustomRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
