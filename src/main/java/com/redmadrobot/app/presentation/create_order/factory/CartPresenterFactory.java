/*
 * Builds a FastenBankCardPresenter on demand from eight injected providers. Four of them feed the
 * constructor (createOrderFlow, addCardInteractor, progressStateStore, router), and the other four
 * are applied afterwards through ViewModelInjector setters. Factory's untyped create() delegates
 * to createPresenter(), so both entry points produce a new presenter on each call. Providers are
 * only stored at construction and are read lazily inside createPresenter().
 */
package com.redmadrobot.app.presentation.create_order.factory;

import di.internal.Factory;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.cards.contract.AddCardInteractor;
import com.redmadrobot.domain.cards.contract.CreateOrderFlow;
import com.redmadrobot.domain.cards.contract.ProgressStateStore;
import f.a.a.f_2;
import javax.inject.Provider;

public final class CartPresenterFactory implements Factory {

    /**
     * Lets code that only holds the Factory interface obtain the presenter; it simply delegates to
     * createPresenter() and returns the result as Object.
     */
    @Override
    public Object create() {
        return createPresenter();
    }

    /**
     * Supplies the first constructor argument; the constructor parameter order must match the
     * sequence of get() calls in createPresenter().
     */
    private final Provider<CreateOrderFlow> createOrderFlow;

    private final Provider<AddCardInteractor> addCardInteractor;

    private final Provider<ProgressStateStore> progressStateStore;

    /**
     * Its value, typed f_2, is passed as the fourth and last constructor argument.
     */
    private final Provider<f_2> router;

    /**
     * This provider and the three after it are consumed by ViewModelInjector, not by the
     * constructor.
     */
    private final Provider<AuthService> authService;

    private final Provider<AnalyticsTracker> analyticsTracker;

    private final Provider<MapController> mapController;

    private final Provider<ErrorReporter> errorReporter;

    public CartPresenterFactory(Provider<CreateOrderFlow> createOrderFlow,
                                Provider<AddCardInteractor> addCardInteractor,
                                Provider<ProgressStateStore> progressStateStore,
                                Provider<f_2> router,
                                Provider<AuthService> authService,
                                Provider<AnalyticsTracker> analyticsTracker,
                                Provider<MapController> mapController,
                                Provider<ErrorReporter> errorReporter) {
        this.createOrderFlow = createOrderFlow;
        this.addCardInteractor = addCardInteractor;
        this.progressStateStore = progressStateStore;
        this.router = router;
        this.authService = authService;
        this.analyticsTracker = analyticsTracker;
        this.mapController = mapController;
        this.errorReporter = errorReporter;
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried as createOrderFlow,
     * addCardInteractor, progressStateStore, router, then the four injector providers. If any
     * get() throws, the later providers are not queried and no presenter is returned.
     */
    public FastenBankCardPresenter createPresenter() {
        FastenBankCardPresenter presenter = new FastenBankCardPresenter(
                createOrderFlow.get(),
                addCardInteractor.get(),
                progressStateStore.get(),
                router.get()
        );

        // Mapping is AuthService to domain, AnalyticsTracker to repository, MapController to use
        // case and ErrorReporter to service. All four run before the presenter is handed back.
        ViewModelInjector.setDomain(presenter, authService.get());
        ViewModelInjector.setRepository(presenter, analyticsTracker.get());
        ViewModelInjector.setUseCase(presenter, mapController.get());
        ViewModelInjector.setService(presenter, errorReporter.get());

        return presenter;
    }

    /**
     * Forwards all eight providers in declaration order to the constructor and keeps no reference
     * to the new factory, so each call yields a distinct instance.
     */
    public static CartPresenterFactory create(Provider<CreateOrderFlow> createOrderFlow,
                                              Provider<AddCardInteractor> addCardInteractor,
                                              Provider<ProgressStateStore> progressStateStore,
                                              Provider<f_2> router,
                                              Provider<AuthService> authService,
                                              Provider<AnalyticsTracker> analyticsTracker,
                                              Provider<MapController> mapController,
                                              Provider<ErrorReporter> errorReporter) {
        return new CartPresenterFactory(createOrderFlow, addCardInteractor,
                progressStateStore, router, authService, analyticsTracker,
                mapController, errorReporter);
    }
}
