/*
 * Builds FastenAuthRepository objects for Dagger from three providers that the constructor stores.
 * On each get() call, the URL and the PaymentApiProvider<BackendResolverApi> are resolved, and the
 * key provider is forwarded with them.
 */
package com.redmadrobot.data.apiconfig;

import dagger.internal.Factory;

import com.redmadrobot.data.api.PaymentApiProvider;
import com.redmadrobot.data.geo.api.backend.BackendResolverApi;

import javax.inject.Provider;

public final class ApiConfigFactory implements Factory<FastenAuthRepository> {
    private final Provider<String> urlProvider;

    /**
     * Held as a Provider rather than a String because get() passes this object itself to the
     * repository.
     */
    private final Provider<String> keyProvider;

    private final Provider<PaymentApiProvider<BackendResolverApi>> repositoryProvider;

    public ApiConfigFactory(
            final Provider<String> urlProvider,
            final Provider<String> keyProvider,
            final Provider<PaymentApiProvider<BackendResolverApi>> repositoryProvider) {
        this.urlProvider = urlProvider;
        this.keyProvider = keyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Arguments are evaluated left to right, so the URL provider is asked before the repository
     * provider. Each call yields a new FastenAuthRepository, and nothing is cached between calls.
     */
    @Override
    public FastenAuthRepository get() {
        // The key is handed over as a provider, not resolved here.
        return new FastenAuthRepository(
                urlProvider.get(),
                keyProvider,
                repositoryProvider.get()
        );
    }

    public static ApiConfigFactory create(
            final Provider<String> urlProvider,
            final Provider<String> keyProvider,
            final Provider<PaymentApiProvider<BackendResolverApi>> repositoryProvider) {
        return new ApiConfigFactory(urlProvider, keyProvider, repositoryProvider);
    }
}
