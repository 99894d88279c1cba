package com.redmadrobot.data.feedback;

import dagger.internal.Factory;

import com.redmadrobot.data.api.OrderApiProvider;
import com.redmadrobot.data.factories.VersionedApi;

import javax.inject.Provider;

/**
 * Supplies FeedbackRepository objects to Dagger by resolving the one stored
 * OrderApiProvider<VersionedApi> provider on each get() call and wrapping the result in a new
 * repository.
 */
public final class SettingsFactory implements Factory<FeedbackRepository> {
    private final Provider<OrderApiProvider<VersionedApi>> listProvider;

    public SettingsFactory(final Provider<OrderApiProvider<VersionedApi>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public FeedbackRepository get() {
        return new FeedbackRepository(
                listProvider.get()
        );
    }

    /**
     * Convenience wrapper around the constructor that holds no state of its own.
     */
    public static SettingsFactory create(final Provider<OrderApiProvider<VersionedApi>> listProvider) {
        return new SettingsFactory(listProvider);
    }
}
