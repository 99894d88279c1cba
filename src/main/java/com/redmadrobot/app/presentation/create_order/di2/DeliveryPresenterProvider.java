/*
 * Builds a SaveAddressPresenter from nine stored providers. Five values go into the constructor,
 * and the other four, from the AuthService, AnalyticsTracker, MapController and ErrorReporter
 * providers, are passed to ViewModelInjector setters once the object exists. The constructor and
 * the static create method only keep the providers. Each get() or createDeliveryPresenter() call
 * queries all nine and builds a new presenter. The ExplorerOrderListDependenciesProvider it takes
 * is the type that CartPresenterProvider constructs.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.AddressSaver;
import com.redmadrobot.domain.order2.CreateOrderView;
import com.redmadrobot.domain.order2.SearchView;
import com.redmadrobot.domain.navigation.NavigationRouter;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * SaveAddressPresenter.
 */
public final class DeliveryPresenterProvider implements Factory
{
	private final javax.inject.Provider<AddressSaver> deliveryRepository;
	private final javax.inject.Provider<CreateOrderView> paymentRepository;
	private final javax.inject.Provider<SearchView> summaryRepository;
	private final javax.inject.Provider<NavigationRouter> authStore;
	private final javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter;
	private final javax.inject.Provider<AuthService> productUseCase;
	private final javax.inject.Provider<AnalyticsTracker> deliveryUseCase;
	private final javax.inject.Provider<MapController> paymentUseCase;
	private final javax.inject.Provider<ErrorReporter> summaryUseCase;


	@Override
	public Object get()
	{
		// Both entry points share one construction path with no caching, so each call costs nine
		// provider lookups and yields a distinct presenter.
		return this.createDeliveryPresenter();
	}


	public DeliveryPresenterProvider(javax.inject.Provider<AddressSaver> deliveryRepository, javax.inject.Provider<CreateOrderView> paymentRepository, javax.inject.Provider<SearchView> summaryRepository, javax.inject.Provider<NavigationRouter> authStore, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.deliveryRepository = deliveryRepository;
		this.paymentRepository = paymentRepository;
		this.summaryRepository = summaryRepository;
		this.authStore = authStore;
		this.cartPresenter = cartPresenter;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	/**
	 * The constructor arguments are taken in this exact order: AddressSaver, CreateOrderView,
	 * SearchView, NavigationRouter, then the ExplorerOrderListDependenciesProvider. Reordering
	 * them breaks compilation unless the types line up.
	 */
	public SaveAddressPresenter createDeliveryPresenter()
	{
		// Arguments are evaluated left to right, so the AddressSaver provider is queried first and
		// the ExplorerOrderListDependenciesProvider provider last. If one throws, the later
		// providers are never queried and no setter runs.
		SaveAddressPresenter instance = new SaveAddressPresenter(deliveryRepository.get(), paymentRepository.get(), summaryRepository.get(), authStore.get(), cartPresenter.get());
		// The setters follow a fixed order: domain, repository, use case, service. A provider
		// failing partway leaves the remaining setters uncalled, and the exception propagates
		// instead of the instance being returned.
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	/**
	 * Static counterpart of the constructor, taking the same nine providers in the same order.
	 */
	public static DeliveryPresenterProvider create(javax.inject.Provider<AddressSaver> deliveryRepository, javax.inject.Provider<CreateOrderView> paymentRepository, javax.inject.Provider<SearchView> summaryRepository, javax.inject.Provider<NavigationRouter> authStore, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new DeliveryPresenterProvider(deliveryRepository, paymentRepository, summaryRepository, authStore, cartPresenter, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
