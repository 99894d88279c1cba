/*
 * Builds a ConfirmOrderPresenter from six javax.a.a_2 provider fields. The constructor and the
 * static create only store them. createPresenter calls d() on the ConfirmationView and
 * OrderDependencies fields for the presenter's constructor, then on the remaining four for the
 * ViewModelInjector setters. d() delegates to createPresenter, so each call yields a new
 * presenter.
 */
package com.redmadrobot.app.presentation.create_order.di;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.ConfirmationView;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;

public final class OrderPresenterFactory implements a.a.d_2 {
    private final javax.a.a_2<ConfirmationView> orderRepoProvider;

    private final javax.a.a_2<OrderDependencies> basePresenterProvider;

    private final javax.a.a_2<AuthService> cartInteractorProvider;

    private final javax.a.a_2<AnalyticsTracker> cardsInteractorProvider;

    private final javax.a.a_2<MapController> paymentInteractorProvider;

    private final javax.a.a_2<ErrorReporter> userInteractorProvider;

    /**
     * No null checks are made here. A null field surfaces as a NullPointerException only when
     * createPresenter calls d() on it.
     */
    public OrderPresenterFactory(javax.a.a_2<ConfirmationView> orderRepoProvider, javax.a.a_2<OrderDependencies> basePresenterProvider, javax.a.a_2<AuthService> cartInteractorProvider, javax.a.a_2<AnalyticsTracker> cardsInteractorProvider, javax.a.a_2<MapController> paymentInteractorProvider, javax.a.a_2<ErrorReporter> userInteractorProvider) {
        this.orderRepoProvider = orderRepoProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.cartInteractorProvider = cartInteractorProvider;
        this.cardsInteractorProvider = cardsInteractorProvider;
        this.paymentInteractorProvider = paymentInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public ConfirmOrderPresenter createPresenter() {
        // d() is called on each field once per presenter, so whether two presenters share these
        // values depends on what each d() returns.
        ConfirmOrderPresenter presenter = new ConfirmOrderPresenter(this.orderRepoProvider.d(), this.basePresenterProvider.d());
        // These setters run after the constructor has finished, so the constructor cannot use the
        // AuthService, AnalyticsTracker, MapController or ErrorReporter values.
        ViewModelInjector.setDomain(presenter, this.cartInteractorProvider.d());
        ViewModelInjector.setRepository(presenter, this.cardsInteractorProvider.d());
        ViewModelInjector.setUseCase(presenter, this.paymentInteractorProvider.d());
        ViewModelInjector.setService(presenter, this.userInteractorProvider.d());
        return presenter;
    }

    @Override
    public Object d() {
        return createPresenter();
    }

    /**
     * Static shortcut for the constructor with the same six fields in the same order. The distinct
     * type arguments make a misordered call fail to compile.
     */
    public static OrderPresenterFactory create(javax.a.a_2<ConfirmationView> orderRepoProvider, javax.a.a_2<OrderDependencies> basePresenterProvider, javax.a.a_2<AuthService> cartInteractorProvider, javax.a.a_2<AnalyticsTracker> cardsInteractorProvider, javax.a.a_2<MapController> paymentInteractorProvider, javax.a.a_2<ErrorReporter> userInteractorProvider) {
        return new OrderPresenterFactory(orderRepoProvider, basePresenterProvider, cartInteractorProvider, cardsInteractorProvider, paymentInteractorProvider, userInteractorProvider);
    }
}
