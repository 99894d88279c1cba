/*
 * Creates a CreateOrderPresenter with its no-argument constructor, then passes values from the
 * AuthService, AnalyticsTracker, MapController and ErrorReporter providers to ViewModelInjector
 * setters. The constructor and the static create method only keep the six providers. Each get() or
 * createOrderPresenter() call performs the provider lookups again and returns a new presenter.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.PointView;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * CreateOrderPresenter.
 */
public final class OrderPresenterProvider implements Factory
{
	private final javax.inject.Provider<PointView> orderRepository;
	private final javax.inject.Provider<SearchDependencies> orderViewModel;
	private final javax.inject.Provider<AuthService> productUseCase;
	private final javax.inject.Provider<AnalyticsTracker> deliveryUseCase;
	private final javax.inject.Provider<MapController> paymentUseCase;
	private final javax.inject.Provider<ErrorReporter> summaryUseCase;


	@Override
	public Object get()
	{
		return this.createOrderPresenter();
	}


	public OrderPresenterProvider(javax.inject.Provider<PointView> orderRepository, javax.inject.Provider<SearchDependencies> orderViewModel, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.orderRepository = orderRepository;
		this.orderViewModel = orderViewModel;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	public CreateOrderPresenter createOrderPresenter()
	{
		// The presenter exists before any provider is queried, so a failing provider surfaces only
		// after construction, and the instance is then dropped rather than returned.
		CreateOrderPresenter instance = new CreateOrderPresenter();
		// Each setter pulls a fresh value from its provider at the moment it runs, in the order
		// domain, repository, use case, service.
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	/**
	 * Static counterpart of the constructor, taking the same six providers in the same order.
	 */
	public static OrderPresenterProvider create(javax.inject.Provider<PointView> orderRepository, javax.inject.Provider<SearchDependencies> orderViewModel, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new OrderPresenterProvider(orderRepository, orderViewModel, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
