/*
 * Supplies the Context from AppModule.provideContext. FirebaseAnalyticsFactory and
 * LocationClientFactory take a Provider<Context> and resolve it when they build their own objects.
 */
package com.redmadrobot.app.internal.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final AppModule component;

  public ContextFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createContext();
  }

  public Context createContext() {
    return provideContext(component);
  }

  public static ContextFactory create(AppModule component) {
    return new ContextFactory(component);
  }

  public static Context provideContext(AppModule component) {
    // Throws NullPointerException with this message if the module returns no context.
    return Preconditions.checkNotNull(component.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
