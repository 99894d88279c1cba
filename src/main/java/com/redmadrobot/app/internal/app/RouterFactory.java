/*
 * Supplies the f.a.a.e_2 value returned by NavigationHolder.getNavigatorHolder, with the same null
 * check as the other factories in this package.
 */
package com.redmadrobot.app.internal.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory {
  private final NavigationHolder component;

  public RouterFactory(NavigationHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createRouter();
  }

  public f.a.a.e_2 createRouter() {
    return provideRouter(component);
  }

  public static RouterFactory create(NavigationHolder component) {
    return new RouterFactory(component);
  }

  public static f.a.a.e_2 provideRouter(NavigationHolder component) {
    // Throws NullPointerException if getNavigatorHolder returns null.
    return Preconditions.checkNotNull(component.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
