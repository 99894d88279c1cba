/*
 * Wraps AppModule.provideApplication as a Factory. get() and createApplication delegate to the
 * static provideApplication, which null-checks the module's result before returning it.
 */
package com.redmadrobot.app.internal.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
  private final AppModule component;

  public ApplicationFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createApplication();
  }

  public Application createApplication() {
    return provideApplication(component);
  }

  /**
   * Same as calling the constructor: it stores the module for later get() calls and does not call
   * the module yet.
   */
  public static ApplicationFactory create(AppModule component) {
    return new ApplicationFactory(component);
  }

  public static Application provideApplication(AppModule component) {
    return Preconditions.checkNotNull(component.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
