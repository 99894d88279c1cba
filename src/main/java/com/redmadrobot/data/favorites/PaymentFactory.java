package com.redmadrobot.data.favorites;

import dagger.internal.Factory;

import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;

import javax.inject.Provider;

/**
 * Creates FavoritesRepository objects for Dagger. The four providers stored at construction are
 * resolved on each get() call in this order: LoginApiServiceProvider<OrderApi>,
 * TripApiProvider<RiderApi>, MapController, StringResolver. Their results are passed positionally
 * to a new repository.
 */
public final class PaymentFactory implements Factory<FavoritesRepository> {
    private final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider;

    /**
     * The rider API wrapper, which the repository receives as its second argument.
     */
    private final Provider<TripApiProvider<RiderApi>> listProvider;

    private final Provider<MapController> domainProvider;

    /**
     * Supplies the StringResolver, which is the last repository argument.
     */
    private final Provider<StringResolver> useCaseProvider;

    public PaymentFactory(
            final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider,
            final Provider<TripApiProvider<RiderApi>> listProvider,
            final Provider<MapController> domainProvider,
            final Provider<StringResolver> useCaseProvider) {
        this.sourceProvider = sourceProvider;
        this.listProvider = listProvider;
        this.domainProvider = domainProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Returns a new FavoritesRepository each time and keeps no reference to it. Calling get()
     * twice resolves all four providers twice, so repeated use costs whatever those providers
     * cost.
     */
    @Override
    public FavoritesRepository get() {
        return new FavoritesRepository(
                sourceProvider.get(),
                listProvider.get(),
                domainProvider.get(),
                useCaseProvider.get()
        );
    }

    /**
     * Forwards its four arguments unchanged to the constructor, and does no validation or caching.
     */
    public static PaymentFactory create(
            final Provider<LoginApiServiceProvider<OrderApi>> sourceProvider,
            final Provider<TripApiProvider<RiderApi>> listProvider,
            final Provider<MapController> domainProvider,
            final Provider<StringResolver> useCaseProvider) {
        return new PaymentFactory(sourceProvider, listProvider, domainProvider, useCaseProvider);
    }
}
