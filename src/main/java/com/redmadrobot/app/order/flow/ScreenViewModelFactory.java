/*
 * Dagger factory that builds a new OrderFlowPresenter on every get(), reading each of its five
 * providers at call time and passing the results in constructor order.
 */
package com.redmadrobot.app.order.flow;

import com.redmadrobot.domain.presentation.callback.Action2;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.order.model.CreateOrderInteractor;
import com.redmadrobot.domain.di.AnalyticsTracker;

import com.redmadrobot.domain.navigation.NavigationRouter;

public final class ScreenViewModelFactory implements dagger.internal.Factory {
    /**
     * Each field holds the provider of its declared type, whatever its name: interactor supplies
     * NavigationRouter, repository supplies Action2, profileRepository supplies MapController,
     * cardRepository supplies CreateOrderInteractor and routeRepository supplies AnalyticsTracker.
     */
    private final javax.inject.Provider<CreateOrderInteractor> cardRepository;
    private final javax.inject.Provider<NavigationRouter> interactor;
    private final javax.inject.Provider<MapController> profileRepository;
    private final javax.inject.Provider<Action2> repository;
    private final javax.inject.Provider<AnalyticsTracker> routeRepository;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * The NavigationRouter provider comes first, followed by Action2, MapController, CreateOrderInteractor and
     * AnalyticsTracker, in the same order as create.
     */
    public ScreenViewModelFactory(javax.inject.Provider<NavigationRouter> provider, javax.inject.Provider<Action2> provider2, javax.inject.Provider<MapController> provider3, javax.inject.Provider<CreateOrderInteractor> provider4, javax.inject.Provider<AnalyticsTracker> provider5) {
        this.interactor = provider;
        this.repository = provider2;
        this.profileRepository = provider3;
        this.cardRepository = provider4;
        this.routeRepository = provider5;
    }

    /**
     * The arguments reach OrderFlowPresenter in constructor order, so a new dependency must take
     * the same slot here, in the constructor and in create.
     */
    public OrderFlowPresenter createViewModel() {
        return new OrderFlowPresenter(this.interactor.get(), this.repository.get(), this.profileRepository.get(), this.cardRepository.get(), this.routeRepository.get());
    }

    public static ScreenViewModelFactory create(javax.inject.Provider<NavigationRouter> provider, javax.inject.Provider<Action2> provider2, javax.inject.Provider<MapController> provider3, javax.inject.Provider<CreateOrderInteractor> provider4, javax.inject.Provider<AnalyticsTracker> provider5) {
        return new ScreenViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }
}
