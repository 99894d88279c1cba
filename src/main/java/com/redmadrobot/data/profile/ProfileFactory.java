package com.redmadrobot.data.profile;

import dagger.internal.Factory;

import com.redmadrobot.data.api.AuthorizedApiHolder;
import com.redmadrobot.data.factories.FullBlockApi;

import javax.inject.Provider;

/**
 * Supplies SwitcherRepository objects to Dagger. Each get() call resolves the stored
 * AuthorizedApiHolder<FullBlockApi> provider and wraps the result in a new repository.
 */
public final class ProfileFactory implements Factory<SwitcherRepository> {
    private final Provider<AuthorizedApiHolder<FullBlockApi>> listProvider;

    public ProfileFactory(final Provider<AuthorizedApiHolder<FullBlockApi>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public SwitcherRepository get() {
        return new SwitcherRepository(
                listProvider.get()
        );
    }

    /**
     * Simple forwarder to the constructor that neither caches factories nor checks the provider.
     */
    public static ProfileFactory create(final Provider<AuthorizedApiHolder<FullBlockApi>> listProvider) {
        return new ProfileFactory(listProvider);
    }
}
