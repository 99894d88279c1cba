/*
 * Supplies a MainApiHolder typed to AnonymousApi. get() obtains a BackendApiFactory from its
 * provider, and the static method passes it to the module method of the same name to build the
 * holder, rejecting a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.data.api.MainApiHolder;
import com.redmadrobot.data.factories.AnonymousApi;
import com.redmadrobot.data.factories.BackendApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataWrapperFactory implements Factory<MainApiHolder<AnonymousApi>> {
    private final CityApiModule module;
    private final Provider<BackendApiFactory> requestProvider;

    public DataWrapperFactory(CityApiModule module, Provider<BackendApiFactory> requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    @Override
    public MainApiHolder<AnonymousApi> get() {
        // Each call asks the provider again; nothing is held between calls.
        return provideQiwiRepository(this.module, this.requestProvider.get());
    }

    public static DataWrapperFactory create(CityApiModule module, Provider<BackendApiFactory> requestProvider) {
        return new DataWrapperFactory(module, requestProvider);
    }

    public static MainApiHolder<AnonymousApi> provideQiwiRepository(CityApiModule instance, BackendApiFactory backendApiFactory) {
        // A null holder from the module fails here with NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideQiwiRepository(backendApiFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
