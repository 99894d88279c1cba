/*
 * Creates FirebaseAnalytics by resolving a Context from its provider and passing it to
 * AppModule.provideFirebaseAnalytics. The context is looked up fresh on each get() rather than
 * captured at construction.
 */
package com.redmadrobot.app.internal.app;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createFirebaseAnalytics();
  }

  public FirebaseAnalytics createFirebaseAnalytics() {
    // The context is resolved first and then handed to the module; if the provider throws, the
    // module is never called.
    return provideFirebaseAnalytics(component, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(component, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule component, Context context) {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(component.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
