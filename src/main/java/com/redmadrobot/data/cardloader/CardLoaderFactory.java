/*
 * Creates OrderCreationRepository instances for Dagger. The two providers stored at construction
 * are resolved on every get() call, first the LoginApiServiceProvider<OrderApi> and then the
 * MapController.
 */
package com.redmadrobot.data.cardloader;

import dagger.internal.Factory;

import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

public final class CardLoaderFactory implements Factory<OrderCreationRepository> {
    private final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider;

    private final Provider<MapController> domainProvider;

    public CardLoaderFactory(final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider,
            final Provider<MapController> domainProvider) {
        this.sourceProvider = sourceProvider;
        this.domainProvider = domainProvider;
    }

    /**
     * Returns a fresh repository per call. Whether the two dependencies are shared objects depends
     * entirely on how their providers are scoped.
     */
    @Override
    public OrderCreationRepository get() {
        return new OrderCreationRepository(
                sourceProvider.get(),
                domainProvider.get()
        );
    }

    /**
     * Static shortcut to the constructor that adds no checks, so a null provider only fails once
     * get() dereferences it.
     */
    public static CardLoaderFactory create(
            final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider,
            final Provider<MapController> domainProvider) {
        return new CardLoaderFactory(sourceProvider, domainProvider);
    }
}
