/*
 * Builds an EditToListPresenter from six stored providers. The RouteEditorView and the
 * ExplorerOrderListDependenciesProvider go into the constructor, and then the AuthService,
 * AnalyticsTracker, MapController and ErrorReporter values are handed to ViewModelInjector
 * setters. Providers are not queried until get() or createSummaryPresenter() runs, and each call
 * returns a new presenter.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.RouteEditorView;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * EditToListPresenter.
 */
public final class SummaryPresenterProvider implements Factory
{
	private final javax.inject.Provider<RouteEditorView> confirmRepository;
	private final javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter;
	private final javax.inject.Provider<AuthService> productUseCase;
	private final javax.inject.Provider<AnalyticsTracker> deliveryUseCase;
	private final javax.inject.Provider<MapController> paymentUseCase;
	private final javax.inject.Provider<ErrorReporter> summaryUseCase;


	@Override
	public Object get()
	{
		return this.createSummaryPresenter();
	}


	public SummaryPresenterProvider(javax.inject.Provider<RouteEditorView> confirmRepository, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.confirmRepository = confirmRepository;
		this.cartPresenter = cartPresenter;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	public EditToListPresenter createSummaryPresenter()
	{
		// The constructor cannot rely on the setter-supplied values, since none has been passed
		// yet. The RouteEditorView provider is queried before the dependencies provider because
		// arguments are evaluated left to right.
		EditToListPresenter instance = new EditToListPresenter(confirmRepository.get(), cartPresenter.get());
		// The setters follow a fixed order, and each queries its provider at that moment. A
		// failure skips the later setters and the instance is not returned.
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	public static SummaryPresenterProvider create(javax.inject.Provider<RouteEditorView> confirmRepository, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new SummaryPresenterProvider(confirmRepository, cartPresenter, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
