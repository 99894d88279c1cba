/*
 * Supplies RiderPhoneRepository objects to Dagger. The constructor stores one provider, and each
 * get() call pulls a TripApiProvider<RiderApi> from it and wraps that in a new repository.
 */
package com.redmadrobot.data.apiconfig;

import dagger.internal.Factory;

import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.geo.api.backend.RiderApi;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<RiderPhoneRepository> {
    private final Provider<TripApiProvider<RiderApi>> configProvider;

    public ApiClientFactory(final Provider<TripApiProvider<RiderApi>> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public RiderPhoneRepository get() {
        return new RiderPhoneRepository(
                configProvider.get()
        );
    }

    /**
     * Only forwards to the constructor and keeps no cache, so two calls return two separate
     * factories.
     */
    public static ApiClientFactory create(final Provider<TripApiProvider<RiderApi>> configProvider) {
        return new ApiClientFactory(configProvider);
    }
}
