/*
 * Dagger factory that builds a new BlockingRedirect on every get() from a MapController provider
 * and an f_2 provider, reading both at call time. The field orderRepository holds the
 * MapController provider and routeRepository holds the f_2 provider, and both are passed in
 * constructor order.
 */
package com.redmadrobot.app.flow;

import dagger.internal.Factory;

import f.a.a.f_2;

public final class RouteFlowFactory implements Factory {
    private final javax.inject.Provider<com.redmadrobot.domain.contract.MapController> orderRepository;
    private final javax.inject.Provider<f_2> routeRepository;

    @Override
    public Object get() {
        return createFlow();
    }

    public RouteFlowFactory(javax.inject.Provider<com.redmadrobot.domain.contract.MapController> provider, javax.inject.Provider<f_2> provider2) {
        this.orderRepository = provider;
        this.routeRepository = provider2;
    }

    public BlockingRedirect createFlow() {
        return new BlockingRedirect(this.orderRepository.get(), this.routeRepository.get());
    }

    public static RouteFlowFactory create(javax.inject.Provider<com.redmadrobot.domain.contract.MapController> provider, javax.inject.Provider<f_2> provider2) {
        return new RouteFlowFactory(provider, provider2);
    }
}
