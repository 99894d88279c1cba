/*
 * Supplies an OrderReviewRepository. get() takes a string-keyed map of OrderReviewRepository
 * instances from its provider, and provideOrderReviewRepository passes only that map, with no
 * configuration input, to CityApiModule.provideDefaultTHolder and rejects a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.domain.order.review.OrderReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class OrderReviewRepositoryFactory implements Factory<OrderReviewRepository> {
    private final CityApiModule module;
    private final Provider<Map<String, OrderReviewRepository>> mapProvider;

    public OrderReviewRepositoryFactory(CityApiModule module, Provider<Map<String, OrderReviewRepository>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public OrderReviewRepository get() {
        // The map is read from its provider on each call, so the module sees whatever entries the
        // provider supplies at that moment.
        return provideOrderReviewRepository(this.module, this.mapProvider.get());
    }

    public static OrderReviewRepositoryFactory create(CityApiModule module, Provider<Map<String, OrderReviewRepository>> mapProvider) {
        return new OrderReviewRepositoryFactory(module, mapProvider);
    }

    public static OrderReviewRepository provideOrderReviewRepository(CityApiModule instance, Map<String, OrderReviewRepository> map) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDefaultTHolder(map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
