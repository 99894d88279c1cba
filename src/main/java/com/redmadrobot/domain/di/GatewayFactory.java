/*
 * Dagger factory that builds a new ErrorReporter from the AnalyticsTags provider whenever create
 * or get is called. get returns it as Object because Factory is used raw.
 */
package com.redmadrobot.domain.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatewayFactory implements Factory {
    private final Provider<AnalyticsTags> routerProvider;

    public static GatewayFactory newInstance(Provider<AnalyticsTags> routerProvider) {
        return new GatewayFactory(routerProvider);
    }

    public GatewayFactory(Provider<AnalyticsTags> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public ErrorReporter create() {
        // The provider is read again on every call, and no reporter is cached between calls.
        return new ErrorReporter(this.routerProvider.get());
    }

    @Override
    public Object get() {
        return create();
    }
}
