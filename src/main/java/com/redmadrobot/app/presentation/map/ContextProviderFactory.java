/*
 * Builds a CarMarkerFactory from the Context returned by the held a_2 provider. d() simply
 * delegates to create(), and the static create() only wraps the provider.
 */
package com.redmadrobot.app.presentation.map;

import a.a.d_2;
import android.content.Context;
import javax.a.a_2;

public final class ContextProviderFactory implements d_2 {
  private final a_2<Context> context;

  @Override
  public Object d() {
    return create();
  }

  public ContextProviderFactory(a_2<Context> context) {
    this.context = context;
  }

  /**
   * context.d() is read on every call, and each call constructs a new CarMarkerFactory.
   */
  public CarMarkerFactory create() {
    return new CarMarkerFactory(context.d());
  }

  public static ContextProviderFactory create(a_2<Context> context) {
    return new ContextProviderFactory(context);
  }
}
