/*
 * Produces a PaymentApiProvider<BackendResolverApi> by resolving an EtaApiFactory and handing it
 * to the static NetworkModule.provideAppApi. Only the source provider is stored, and the
 * EtaApiFactory is fetched anew on each get(), so nothing here is cached between requests.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.api.PaymentApiProvider;
import com.redmadrobot.data.factories.EtaApiFactory;
import com.redmadrobot.data.geo.api.backend.BackendResolverApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  private final Provider<EtaApiFactory> sourceProvider;

  public RepositoryFactory(Provider<EtaApiFactory> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return createRepository();
  }

  public PaymentApiProvider<BackendResolverApi> createRepository() {
    return provideRepository(sourceProvider.get());
  }

  public static RepositoryFactory create(Provider<EtaApiFactory> sourceProvider) {
    return new RepositoryFactory(sourceProvider);
  }

  public static PaymentApiProvider<BackendResolverApi> provideRepository(EtaApiFactory factory) {
    // A null from provideAppApi raises NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideAppApi(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
