/*
 * Supplies the f.a.a.f_2 value from NavigationHolder.getRouter. SecondSchedulerFactory produces
 * the same type from getLocalRouter, so the two differ only in which getter they read.
 */
package com.redmadrobot.app.internal.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory {
  private final NavigationHolder component;

  public SchedulerFactory(NavigationHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createScheduler();
  }

  public f.a.a.f_2 createScheduler() {
    return provideScheduler(component);
  }

  public static SchedulerFactory create(NavigationHolder component) {
    return new SchedulerFactory(component);
  }

  public static f.a.a.f_2 provideScheduler(NavigationHolder component) {
    // Throws NullPointerException if getRouter returns null.
    return Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
