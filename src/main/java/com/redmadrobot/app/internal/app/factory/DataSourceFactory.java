/*
 * Supplies an OrderApiProvider typed to VersionedApi. get() pulls an UnauthZoneAuxApiFactory from
 * its provider, and provideDataSource passes it to CityApiModule.provideFeedbackRepository,
 * rejecting a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.data.api.OrderApiProvider;
import com.redmadrobot.data.factories.UnauthZoneAuxApiFactory;
import com.redmadrobot.data.factories.VersionedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<OrderApiProvider<VersionedApi>> {
    private final CityApiModule module;
    private final Provider<UnauthZoneAuxApiFactory> sourceProvider;

    public DataSourceFactory(CityApiModule module, Provider<UnauthZoneAuxApiFactory> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public OrderApiProvider<VersionedApi> get() {
        // The source provider is queried on each call rather than at construction, and the result
        // is not cached.
        return provideDataSource(this.module, this.sourceProvider.get());
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static DataSourceFactory create(CityApiModule module, Provider<UnauthZoneAuxApiFactory> sourceProvider) {
        return new DataSourceFactory(module, sourceProvider);
    }

    public static OrderApiProvider<VersionedApi> provideDataSource(CityApiModule instance, UnauthZoneAuxApiFactory unauthZoneAuxApiFactory) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideFeedbackRepository(unauthZoneAuxApiFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
