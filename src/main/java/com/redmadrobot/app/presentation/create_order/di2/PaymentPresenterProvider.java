/*
 * Builds an ExplorerOrderPresenter from seven stored providers. The SearchView, the FlowListener
 * and the ExplorerOrderListDependenciesProvider go to the constructor, and the AuthService,
 * AnalyticsTracker, MapController and ErrorReporter values are handed to ViewModelInjector setters
 * afterwards. Nothing is fetched when the factory is made. Each get() or createPaymentPresenter()
 * call queries every provider once and returns a new presenter.
 */
package com.redmadrobot.app.presentation.create_order.di2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.order2.SearchView;
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * ExplorerOrderPresenter.
 */
public final class PaymentPresenterProvider implements Factory
{
	private final javax.inject.Provider<SearchView> summaryRepository;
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
		return this.createPaymentPresenter();
	}


	public PaymentPresenterProvider(javax.inject.Provider<SearchView> summaryRepository, javax.inject.Provider<FlowListener> paymentGateway, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		this.summaryRepository = summaryRepository;
		this.paymentGateway = paymentGateway;
		this.cartPresenter = cartPresenter;
		this.productUseCase = productUseCase;
		this.deliveryUseCase = deliveryUseCase;
		this.paymentUseCase = paymentUseCase;
		this.summaryUseCase = summaryUseCase;
	}


	/**
	 * The SearchView, FlowListener and ExplorerOrderListDependenciesProvider are passed to the
	 * constructor in that order. The remaining four dependencies are only set after construction,
	 * so the constructor cannot depend on them.
	 */
	public ExplorerOrderPresenter createPaymentPresenter()
	{
		// Arguments are evaluated left to right, so the SearchView provider is queried first. An
		// exception from any of the three providers stops construction before the next one is
		// queried.
		ExplorerOrderPresenter instance = new ExplorerOrderPresenter(summaryRepository.get(), paymentGateway.get(), cartPresenter.get());
		// Each setter fetches its value at the moment it runs. If one provider throws, the
		// remaining setters are skipped and the instance is not returned.
		ViewModelInjector.setDomain(instance, productUseCase.get());
		ViewModelInjector.setRepository(instance, deliveryUseCase.get());
		ViewModelInjector.setUseCase(instance, paymentUseCase.get());
		ViewModelInjector.setService(instance, summaryUseCase.get());

		return instance;
	}


	/**
	 * Static counterpart of the constructor, taking the same seven providers in the same order.
	 */
	public static PaymentPresenterProvider create(javax.inject.Provider<SearchView> summaryRepository, javax.inject.Provider<FlowListener> paymentGateway, javax.inject.Provider<ExplorerOrderListDependenciesProvider> cartPresenter, javax.inject.Provider<AuthService> productUseCase, javax.inject.Provider<AnalyticsTracker> deliveryUseCase, javax.inject.Provider<MapController> paymentUseCase, javax.inject.Provider<ErrorReporter> summaryUseCase)
	{
		return new PaymentPresenterProvider(summaryRepository, paymentGateway, cartPresenter, productUseCase, deliveryUseCase, paymentUseCase, summaryUseCase);
	}
}
