package com.redmadrobot.data.geocoding;

import dagger.internal.Factory;

import com.redmadrobot.data.api.ProfileApiProvider;
import com.redmadrobot.data.factories.GeoSearchService;
import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

/**
 * Builds GeoCodingRepository objects for Dagger. The constructor stores a
 * ProfileApiProvider<GeoSearchService> provider and a MapController provider, and each get() call
 * resolves both, in that order, into a new repository.
 */
public final class TransferFactory implements Factory<GeoCodingRepository> {
    private final Provider<ProfileApiProvider<GeoSearchService>> listProvider;

    private final Provider<MapController> domainProvider;

    public TransferFactory(final Provider<ProfileApiProvider<GeoSearchService>> listProvider,
            final Provider<MapController> domainProvider) {
        this.listProvider = listProvider;
        this.domainProvider = domainProvider;
    }

    /**
     * A new repository per call. The two dependencies are fetched each time, so they reflect the
     * current state of their providers rather than the state at construction.
     */
    @Override
    public GeoCodingRepository get() {
        return new GeoCodingRepository(
                listProvider.get(),
                domainProvider.get()
        );
    }

    /**
     * Static creation path that matches the constructor argument for argument.
     */
    public static TransferFactory create(
            final Provider<ProfileApiProvider<GeoSearchService>> listProvider,
            final Provider<MapController> domainProvider) {
        return new TransferFactory(listProvider, domainProvider);
    }
}
