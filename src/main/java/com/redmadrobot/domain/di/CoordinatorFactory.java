/*
 * Dagger factory that builds a new AnalyticsTracker each time create or get is called, filling it
 * from four providers. The field names do not match what the fields hold: configProvider supplies
 * the MapController, routerProvider the AnalyticsTags and storageProvider the
 * BrazeAnalyticsSender.
 */
package com.redmadrobot.domain.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender;

public final class CoordinatorFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<MapController> configProvider;
    private final Provider<AnalyticsTags> routerProvider;
    private final Provider<BrazeAnalyticsSender> storageProvider;

    public static CoordinatorFactory newInstance(Provider<Context> contextProvider, Provider<BrazeAnalyticsSender> storageProvider, Provider<AnalyticsTags> routerProvider, Provider<MapController> configProvider) {
        return new CoordinatorFactory(contextProvider, storageProvider, routerProvider, configProvider);
    }

    /**
     * The parameter order here differs from the field order above, and the tracker constructor
     * takes its arguments in this parameter order.
     */
    public CoordinatorFactory(Provider<Context> contextProvider, Provider<BrazeAnalyticsSender> storageProvider, Provider<AnalyticsTags> routerProvider, Provider<MapController> configProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.routerProvider = routerProvider;
        this.configProvider = configProvider;
    }

    public AnalyticsTracker create() {
        // Nothing is cached: every call reads each provider again and returns a fresh tracker.
        return new AnalyticsTracker(this.contextProvider.get(), this.storageProvider.get(), this.routerProvider.get(), this.configProvider.get());
    }

    @Override
    public Object get() {
        // Factory is used raw, so get is typed as Object and simply hands back the result of
        // create.
        return create();
    }
}
