/*
 * Supplies a ReviewOrderUseCase. get() reads the current ConfigurationType and a string-keyed map
 * of ReviewOrderUseCase instances from its providers. provideReviewOrderUseCase hands both to
 * CityApiModule.provideDefaultWkHolder and rejects a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.review.ReviewOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ReviewOrderUseCaseFactory implements Factory<ReviewOrderUseCase> {
    private final CityApiModule module;
    private final Provider<ConfigurationType> contextProvider;
    private final Provider<Map<String, ReviewOrderUseCase>> mapProvider;

    public ReviewOrderUseCaseFactory(CityApiModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, ReviewOrderUseCase>> mapProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public ReviewOrderUseCase get() {
        // Both providers are consulted on every call, configuration first; this class keeps no
        // result between calls.
        return provideReviewOrderUseCase(this.module, this.contextProvider.get(), this.mapProvider.get());
    }

    public static ReviewOrderUseCaseFactory create(CityApiModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, ReviewOrderUseCase>> mapProvider) {
        return new ReviewOrderUseCaseFactory(module, contextProvider, mapProvider);
    }

    /**
     * Usable without a factory instance when the caller already has the module, configuration and
     * map.
     */
    public static ReviewOrderUseCase provideReviewOrderUseCase(CityApiModule instance, ConfigurationType configurationType, Map<String, ReviewOrderUseCase> map) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDefaultWkHolder(configurationType, map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
