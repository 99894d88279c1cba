/*
 * Supplies the f.a.a.f_2 value from NavigationHolder.getLocalRouter. Its type matches
 * SchedulerFactory, which reads getRouter on the same holder type instead.
 */
package com.redmadrobot.app.internal.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondSchedulerFactory implements Factory {
  private final NavigationHolder component;

  public SecondSchedulerFactory(NavigationHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createSecondScheduler();
  }

  public f.a.a.f_2 createSecondScheduler() {
    return provideSecondScheduler(component);
  }

  public static SecondSchedulerFactory create(NavigationHolder component) {
    return new SecondSchedulerFactory(component);
  }

  public static f.a.a.f_2 provideSecondScheduler(NavigationHolder component) {
    // Throws NullPointerException if getLocalRouter returns null.
    return Preconditions.checkNotNull(component.getLocalRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
