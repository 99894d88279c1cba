/*
 * Builds an ExplorerOrderListDependenciesProvider on demand from seven stored providers. The
 * constructor and the static create method only keep the providers. Nothing is fetched until get()
 * or createCartPresenter() runs, and each call pulls one value from every provider and constructs
 * a new object. The type built here is the one the other presenter factories in this package
 * receive through their cartPresenter provider.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.orders.history.HistoryStore;
import com.redmadrobot.domain.createorder.addresssearch.EventSource;
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch;
import com.redmadrobot.domain.converter.AddressMapper;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.network.NetworkStatus;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers holding it
 * through that type must cast the result to ExplorerOrderListDependenciesProvider.
 */
public final class CartPresenterProvider implements Factory
{
	private final javax.inject.Provider<EventSource> cartRepository;
	private final javax.inject.Provider<AddressSearch> reviewRepository;
	private final javax.inject.Provider<HistoryStore> cartStorage;
	private final javax.inject.Provider<NavigationRouter> authStore;
	private final javax.inject.Provider<ConfigurationType> analyticsTracker;
	private final javax.inject.Provider<AddressMapper> errorHandler;
	private final javax.inject.Provider<NetworkStatus> apiService;


	/**
	 * Delegates to createCartPresenter, so each call yields a fresh instance; nothing is cached
	 * here.
	 */
	@Override
	public Object get()
	{
		return this.createCartPresenter();
	}


	/**
	 * Stores the providers without null checks, so a null provider fails only later, with a
	 * NullPointerException, when createCartPresenter calls get() on it.
	 */
	public CartPresenterProvider(javax.inject.Provider<EventSource> cartRepository, javax.inject.Provider<AddressSearch> reviewRepository, javax.inject.Provider<HistoryStore> cartStorage, javax.inject.Provider<NavigationRouter> authStore, javax.inject.Provider<ConfigurationType> analyticsTracker, javax.inject.Provider<AddressMapper> errorHandler, javax.inject.Provider<NetworkStatus> apiService)
	{
		this.cartRepository = cartRepository;
		this.reviewRepository = reviewRepository;
		this.cartStorage = cartStorage;
		this.authStore = authStore;
		this.analyticsTracker = analyticsTracker;
		this.errorHandler = errorHandler;
		this.apiService = apiService;
	}


	/**
	 * Java evaluates the arguments left to right, so the EventSource provider is queried first and
	 * the NetworkStatus provider last. If any provider throws, the providers after it are never
	 * queried and no instance is built.
	 */
	public ExplorerOrderListDependenciesProvider createCartPresenter()
	{
		// Argument order follows the object's constructor: EventSource, AddressSearch,
		// HistoryStore, NavigationRouter, ConfigurationType, AddressMapper, NetworkStatus.
		ExplorerOrderListDependenciesProvider instance = new ExplorerOrderListDependenciesProvider(
				cartRepository.get(),
				reviewRepository.get(),
				cartStorage.get(),
				authStore.get(),
				analyticsTracker.get(),
				errorHandler.get(),
				apiService.get()
		);

		return instance;
	}


	/**
	 * Static counterpart of the constructor, taking the same seven providers in the same order.
	 */
	public static CartPresenterProvider create(javax.inject.Provider<EventSource> cartRepository, javax.inject.Provider<AddressSearch> reviewRepository, javax.inject.Provider<HistoryStore> cartStorage, javax.inject.Provider<NavigationRouter> authStore, javax.inject.Provider<ConfigurationType> analyticsTracker, javax.inject.Provider<AddressMapper> errorHandler, javax.inject.Provider<NetworkStatus> apiService)
	{
		return new CartPresenterProvider(cartRepository, reviewRepository, cartStorage, authStore, analyticsTracker, errorHandler, apiService);
	}
}
