/*
 * Dagger factory that builds a new AnalyticsInitializer on every get(), reading each of its three
 * providers at call time. The field domainRepository supplies the ConfigProvider and settings
 * supplies the FirebaseAnalyticsService.
 */
package com.redmadrobot.app;

import android.app.Application;

public final class CoreServiceFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<com.redmadrobot.domain.contract.ConfigProvider> domainRepository;
    private final javax.inject.Provider<com.redmadrobot.app.analytics.FirebaseAnalyticsService> settings;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * The argument order must match create and the AnalyticsInitializer constructor: Application,
     * then ConfigProvider, then the analytics service.
     */
    public CoreServiceFactory(javax.inject.Provider<Application> provider, javax.inject.Provider<com.redmadrobot.domain.contract.ConfigProvider> provider2, javax.inject.Provider<com.redmadrobot.app.analytics.FirebaseAnalyticsService> provider3) {
        this.application = provider;
        this.domainRepository = provider2;
        this.settings = provider3;
    }

    public AnalyticsInitializer createInstance() {
        return new AnalyticsInitializer(this.application.get(), this.domainRepository.get(), this.settings.get());
    }

    public static CoreServiceFactory create(javax.inject.Provider<Application> provider, javax.inject.Provider<com.redmadrobot.domain.contract.ConfigProvider> provider2, javax.inject.Provider<com.redmadrobot.app.analytics.FirebaseAnalyticsService> provider3) {
        return new CoreServiceFactory(provider, provider2, provider3);
    }
}
