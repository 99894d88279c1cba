/*
 * Supplies a SearchRepository. get() reads a string-keyed map of SearchRepository instances from
 * its provider, and provideSearchRepository gives that map to
 * CityApiModule.provideDefaultDomainHolder and rejects a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.domain.repository.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {
    private final CityApiModule module;
    private final Provider<Map<String, SearchRepository>> mapProvider;

    public SearchRepositoryFactory(CityApiModule module, Provider<Map<String, SearchRepository>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public SearchRepository get() {
        // The provider is queried on every call; no repository is kept in this factory.
        return provideSearchRepository(this.module, this.mapProvider.get());
    }

    public static SearchRepositoryFactory create(CityApiModule module, Provider<Map<String, SearchRepository>> mapProvider) {
        return new SearchRepositoryFactory(module, mapProvider);
    }

    public static SearchRepository provideSearchRepository(CityApiModule instance, Map<String, SearchRepository> map) {
        // A null return from the module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideDefaultDomainHolder(map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
