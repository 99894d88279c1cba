/*
 * Builds an EditFromListPresenter in two phases. The constructor receives the PointView and the
 * ExplorerOrderListDependenciesProvider, and then values from the AuthService, AnalyticsTracker,
 * MapController and ErrorReporter providers are handed to ViewModelInjector setters. Providers are
 * only stored when the factory is made and are queried on each get() or createConfirmPresenter()
 * call, which returns a new presenter every time.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.PointView;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * EditFromListPresenter.
 */
public final class ConfirmPresenterProvider implements Factory
{
	private final javax.inject.Provider<PointView> orderRepository;
	private final javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter;
	private final javax.inject.Provider<AuthService> productUseCase;
	private final javax.inject.Provider<AnalyticsTracker> deliveryUseCase;
	private final javax.inject.Provider<MapController> paymentUseCase;
	private final javax.inject.Provider<ErrorReporter> summaryUseCase;


	@Override
	public Object get()
	{
		return this.createConfirmPresenter();
	}


	public ConfirmPresenterProvider(javax.inject.Provider<PointView> orderRepository, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.orderRepository = orderRepository;
		this.cartPresenter = cartPresenter;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	public EditFromListPresenter createConfirmPresenter()
	{
		// The presenter's constructor cannot rely on the four setter-supplied values, because none
		// of them has been passed yet when it runs. The PointView provider is queried before the
		// dependencies provider.
		EditFromListPresenter instance = new EditFromListPresenter(orderRepository.get(), cartPresenter.get());
		// The setters run in this fixed order, and each one pulls its value from its provider at
		// that moment. If a provider throws, the exception propagates, the later setters are
		// skipped and the half-prepared instance is never returned.
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	public static ConfirmPresenterProvider create(javax.inject.Provider<PointView> orderRepository, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new ConfirmPresenterProvider(orderRepository, cartPresenter, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
