/*
 * Supplies a Gson instance by resolving a DefaultGsonProvider and passing it to the static
 * NetworkModule.provideGson. No module instance is held because the providing method is static.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.domain.network.DefaultGsonProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Factory {
  private final Provider<DefaultGsonProvider> networkProvider;

  public GsonFactory(Provider<DefaultGsonProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public Object get() {
    return createGson();
  }

  public com.google.gson.Gson createGson() {
    return provideGson(networkProvider.get());
  }

  public static GsonFactory create(Provider<DefaultGsonProvider> networkProvider) {
    return new GsonFactory(networkProvider);
  }

  public static com.google.gson.Gson provideGson(DefaultGsonProvider factory) {
    // If provideGson returns null, this throws NullPointerException with the message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(NetworkModule.provideGson(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
