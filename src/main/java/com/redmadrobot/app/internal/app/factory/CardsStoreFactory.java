/*
 * Supplies a CardsStore on demand. get() reads the current ConfigurationType and a string-keyed
 * map of CardsStore candidates from its providers. provideCardsStore then hands both to
 * CityApiModule.provideDefaultHHolder and rejects a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.cards.contract.CardsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class CardsStoreFactory implements Factory<CardsStore> {
    private final CityApiModule module;
    private final Provider<ConfigurationType> contextProvider;
    private final Provider<Map<String, CardsStore>> handlerMapProvider;

    public CardsStoreFactory(CityApiModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, CardsStore>> handlerMapProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.handlerMapProvider = handlerMapProvider;
    }

    @Override
    public CardsStore get() {
        // Both providers are queried on every call, configuration first, and nothing is cached
        // here.
        return provideCardsStore(this.module, this.contextProvider.get(), this.handlerMapProvider.get());
    }

    public static CardsStoreFactory create(CityApiModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, CardsStore>> handlerMapProvider) {
        return new CardsStoreFactory(module, contextProvider, handlerMapProvider);
    }

    /**
     * Static path for callers that already hold the module, configuration and map; it skips the
     * providers entirely.
     */
    public static CardsStore provideCardsStore(CityApiModule instance, ConfigurationType configurationType, Map<String, CardsStore> handlerMap) {
        // A null from the module throws NullPointerException with this message, so callers never
        // get a null store.
        return Preconditions.checkNotNull(instance.provideDefaultHHolder(configurationType, handlerMap), "Cannot return null from a non-@Nullable @Provides method");
    }
}
