/*
 * Builds the com.patloew.rxlocation.j value by resolving a Context and passing it to the static
 * LocationModule.provideLocationClient. Only the context provider is stored, and it is asked again
 * on each request.
 */
package com.redmadrobot.app.internal.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationClientFactory implements Factory {
  private final Provider<Context> contextProvider;

  public LocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createLocationClient();
  }

  public com.patloew.rxlocation.j createLocationClient() {
    return provideLocationClient(contextProvider.get());
  }

  public static LocationClientFactory create(Provider<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static com.patloew.rxlocation.j provideLocationClient(Context context) {
    // A null from provideLocationClient becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(LocationModule.provideLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
