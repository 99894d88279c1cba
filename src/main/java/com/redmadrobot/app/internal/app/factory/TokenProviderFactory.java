/*
 * Supplies a TokenProvider. get() reads a string-keyed map of TokenProvider instances from its
 * provider, and provideTokenProvider passes it to CityApiModule.provideDefaultEHolder, rejecting a
 * null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.domain.repository.tokens.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class TokenProviderFactory implements Factory<TokenProvider> {
    private final CityApiModule module;
    private final Provider<Map<String, TokenProvider>> mapProvider;

    public TokenProviderFactory(CityApiModule module, Provider<Map<String, TokenProvider>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public TokenProvider get() {
        // The map provider is consulted on each call and nothing is cached here.
        return provideTokenProvider(this.module, this.mapProvider.get());
    }

    public static TokenProviderFactory create(CityApiModule module, Provider<Map<String, TokenProvider>> mapProvider) {
        return new TokenProviderFactory(module, mapProvider);
    }

    public static TokenProvider provideTokenProvider(CityApiModule instance, Map<String, TokenProvider> map) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDefaultEHolder(map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
