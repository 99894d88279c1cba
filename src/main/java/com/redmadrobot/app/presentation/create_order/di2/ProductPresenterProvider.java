/*
 * Builds an AddToListPresenter from six stored providers. The MapView2 and
 * ExplorerOrderListDependenciesProvider values are passed to the constructor, and then the
 * AuthService, AnalyticsTracker, MapController and ErrorReporter values go to ViewModelInjector
 * setters. Providers are queried only when get() or createProductPresenter() runs, once each per
 * call, and every call returns a new presenter.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.MapView2;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * AddToListPresenter.
 */
public final class ProductPresenterProvider implements Factory
{
	private final javax.inject.Provider<MapView2> productRepository;
	private final javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter;
	private final javax.inject.Provider<AuthService> productUseCase;
	private final javax.inject.Provider<AnalyticsTracker> deliveryUseCase;
	private final javax.inject.Provider<MapController> paymentUseCase;
	private final javax.inject.Provider<ErrorReporter> summaryUseCase;


	@Override
	public Object get()
	{
		return this.createProductPresenter();
	}


	public ProductPresenterProvider(javax.inject.Provider<MapView2> productRepository, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.productRepository = productRepository;
		this.cartPresenter = cartPresenter;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	/**
	 * Construction takes only the MapView2 and the ExplorerOrderListDependenciesProvider. The
	 * four ViewModelInjector setters run after the constructor returns, so the presenter must not
	 * touch those members during construction.
	 */
	public AddToListPresenter createProductPresenter()
	{
		// The MapView2 provider is queried before the dependencies provider because arguments are
		// evaluated left to right. If it throws, the other is never queried and no setter runs.
		AddToListPresenter instance = new AddToListPresenter(productRepository.get(), cartPresenter.get());
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	/**
	 * Static counterpart of the constructor, taking the same six providers in the same order.
	 */
	public static ProductPresenterProvider create(javax.inject.Provider<MapView2> productRepository, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new ProductPresenterProvider(productRepository, cartPresenter, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
