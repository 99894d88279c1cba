package com.redmadrobot.data.cardsource;

import dagger.internal.Factory;

import com.redmadrobot.data.api.LoginApiProvider;
import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.factories.CostsApi;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

/**
 * Produces OrderCostRepository objects for Dagger. The constructor stores three providers, and
 * get() resolves them in order (order API source, MapController, then LoginApiProvider<CostsApi>),
 * passing the results to a new repository.
 */
public final class CardSourceFactory implements Factory<OrderCostRepository> {
    private final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider;

    private final Provider<MapController> domainProvider;

    /**
     * Differs from sourceProvider in both wrapper type and API type, so the two cannot be swapped
     * even though their names look alike.
     */
    private final Provider<LoginApiProvider<CostsApi>> listProvider;

    public CardSourceFactory(
            final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider,
            final Provider<MapController> domainProvider,
            final Provider<LoginApiProvider<CostsApi>> listProvider) {
        this.sourceProvider = sourceProvider;
        this.domainProvider = domainProvider;
        this.listProvider = listProvider;
    }

    /**
     * Builds a new repository on each call. The constructor argument order must match the field
     * order used here, because each dependency has a different generic type.
     */
    @Override
    public OrderCostRepository get() {
        return new OrderCostRepository(
                sourceProvider.get(),
                domainProvider.get(),
                listProvider.get()
        );
    }

    public static CardSourceFactory create(
            final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider,
            final Provider<MapController> domainProvider,
            final Provider<LoginApiProvider<CostsApi>> listProvider) {
        return new CardSourceFactory(sourceProvider, domainProvider, listProvider);
    }
}
