/*
 * Supplies a non-null String taken from AppModule.provideAppPackageName, through either the
 * Factory's get() or the static provideApiKey. It keeps no cached value between calls.
 */
package com.redmadrobot.app.internal.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory {
  private final AppModule component;

  public ApiKeyFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return createApiKey();
  }

  public String createApiKey() {
    return provideApiKey(component);
  }

  public static ApiKeyFactory create(AppModule component) {
    return new ApiKeyFactory(component);
  }

  public static String provideApiKey(AppModule component) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(component.provideAppPackageName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
