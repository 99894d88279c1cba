/*
 * Builds a PickupListPresenter from seven stored providers. The CreateOrderView, the FlowListener
 * and the ExplorerOrderListDependenciesProvider are constructor arguments, and the AuthService,
 * AnalyticsTracker, MapController and ErrorReporter values are passed to ViewModelInjector setters
 * afterwards. The constructor and the static create method only keep the providers. Each get() or
 * createReviewPresenter() call queries all seven once and produces a new presenter.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.order2.CreateOrderView;
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * PickupListPresenter.
 */
public final class ReviewPresenterProvider implements Factory
{
	private final javax.inject.Provider<CreateOrderView> paymentRepository;
	private final javax.inject.Provider<FlowListener> paymentGateway;
	private final javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter;
	private final javax.inject.Provider<AuthService> productUseCase;
	private final javax.inject.Provider<AnalyticsTracker> deliveryUseCase;
	private final javax.inject.Provider<MapController> paymentUseCase;
	private final javax.inject.Provider<ErrorReporter> summaryUseCase;


	@Override
	public Object get()
	{
		// Returns a new presenter on each call; no instance is cached here.
		return this.createReviewPresenter();
	}


	public ReviewPresenterProvider(javax.inject.Provider<CreateOrderView> paymentRepository, javax.inject.Provider<FlowListener> paymentGateway, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.paymentRepository = paymentRepository;
		this.paymentGateway = paymentGateway;
		this.cartPresenter = cartPresenter;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	/**
	 * The CreateOrderView, FlowListener and ExplorerOrderListDependenciesProvider are passed to the
	 * constructor in that order. The ViewModelInjector setters follow, so those four members are
	 * unset while the constructor runs.
	 */
	public PickupListPresenter createReviewPresenter()
	{
		// Arguments are evaluated left to right, so the CreateOrderView provider is queried first.
		// An exception from any of the three providers stops construction before the next one is
		// queried.
		PickupListPresenter instance = new PickupListPresenter(paymentRepository.get(), paymentGateway.get(), cartPresenter.get());
		// The setters run in a fixed order, and each fetches its value only when it runs. A
		// provider that throws skips the remaining setters, and the exception propagates instead
		// of the instance being returned.
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	/**
	 * Static counterpart of the constructor, taking the same seven providers in the same order.
	 */
	public static ReviewPresenterProvider create(javax.inject.Provider<CreateOrderView> paymentRepository, javax.inject.Provider<FlowListener> paymentGateway, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new ReviewPresenterProvider(paymentRepository, paymentGateway, cartPresenter, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
