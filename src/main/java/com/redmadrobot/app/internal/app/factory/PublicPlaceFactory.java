/*
 * Supplies a PublicPlaceItemFactory from PublicPlaceModule rather than CityApiModule. get() reads
 * the current ConfigurationType and a string-keyed map of PublicPlaceItemFactory instances.
 * providePublicPlaceItem then passes both to the module's providePublicPlaceProvider and refuses a
 * null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PublicPlaceFactory implements Factory<PublicPlaceItemFactory> {
    private final PublicPlaceModule module;
    private final Provider<ConfigurationType> contextProvider;
    /**
     * Map of candidate item factories keyed by string; it is read through the provider on each
     * get() rather than at construction.
     */
    private final Provider<Map<String, PublicPlaceItemFactory>> mapProvider;

    public PublicPlaceFactory(PublicPlaceModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, PublicPlaceItemFactory>> mapProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public PublicPlaceItemFactory get() {
        // Configuration is fetched before the map because Java evaluates arguments left to right;
        // no value is cached.
        return providePublicPlaceItem(this.module, this.contextProvider.get(), this.mapProvider.get());
    }

    public static PublicPlaceFactory create(PublicPlaceModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, PublicPlaceItemFactory>> mapProvider) {
        return new PublicPlaceFactory(module, contextProvider, mapProvider);
    }

    public static PublicPlaceItemFactory providePublicPlaceItem(PublicPlaceModule instance, ConfigurationType configurationType, Map<String, PublicPlaceItemFactory> map) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.providePublicPlaceProvider(configurationType, map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
