package com.redmadrobot.data.firebase;

import dagger.internal.Factory;

import com.redmadrobot.domain.contract.ConfigProvider;

import javax.inject.Provider;

/**
 * Produces RemoteConfigRepository objects for Dagger. Each get() call resolves the stored
 * ConfigProvider provider and passes the result to a new repository.
 */
public final class StoreFactory implements Factory<RemoteConfigRepository> {
    private final Provider<ConfigProvider> domainProvider;

    public StoreFactory(final Provider<ConfigProvider> domainProvider) {
        this.domainProvider = domainProvider;
    }

    /**
     * Nothing is cached, so every call yields a separate repository instance.
     */
    @Override
    public RemoteConfigRepository get() {
        return new RemoteConfigRepository(
                domainProvider.get()
        );
    }

    /**
     * Only forwards to the constructor.
     */
    public static StoreFactory create(final Provider<ConfigProvider> domainProvider) {
        return new StoreFactory(domainProvider);
    }
}
