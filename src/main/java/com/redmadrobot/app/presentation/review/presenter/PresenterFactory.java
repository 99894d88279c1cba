/*
 * Builds ReviewOrderPresenter instances from six providers held in fields. createPresenter passes
 * the values from d() on the first two to the constructor, then sets the other four through
 * ViewModelInjector. d() of this class simply returns createPresenter(), so each call yields a new
 * presenter. create is a static alternative to the constructor with the same argument order.
 */
package com.redmadrobot.app.presentation.review.presenter;

import a.a.d_2;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.review.OrderReviewAnalytics;
import com.redmadrobot.domain.review.ReviewOrderUseCase;

import javax.a.a_2;

public final class PresenterFactory implements d_2 {
    private final a_2<OrderReviewAnalytics> orderInteractorProvider;
    private final a_2<ReviewOrderUseCase> statusInteractorProvider;
    private final a_2<AuthService> orderDetailProvider;
    private final a_2<AnalyticsTracker> tipsProvider;
    private final a_2<MapController> ratingProvider;
    private final a_2<ErrorReporter> cardProvider;

    /**
     * Each argument is kept in the field at the same position, so analyticsProvider lands in
     * orderInteractorProvider and errorReporterProvider lands in cardProvider.
     */
    public PresenterFactory(a_2<OrderReviewAnalytics> analyticsProvider, a_2<ReviewOrderUseCase> useCaseProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> trackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        this.orderInteractorProvider = analyticsProvider;
        this.statusInteractorProvider = useCaseProvider;
        this.orderDetailProvider = authServiceProvider;
        this.tipsProvider = trackerProvider;
        this.ratingProvider = mapControllerProvider;
        this.cardProvider = errorReporterProvider;
    }

    public ReviewOrderPresenter createPresenter() {
        // d() is called once per provider for each presenter built. The constructor call must come
        // first, because the four setters below need the instance.
        ReviewOrderPresenter instance = new ReviewOrderPresenter(orderInteractorProvider.d(), statusInteractorProvider.d());
        // Mapping: the AuthService value goes through setDomain, AnalyticsTracker through
        // setRepository, MapController through setUseCase, and ErrorReporter through setService.
        ViewModelInjector.setDomain(instance, orderDetailProvider.d());
        ViewModelInjector.setRepository(instance, tipsProvider.d());
        ViewModelInjector.setUseCase(instance, ratingProvider.d());
        ViewModelInjector.setService(instance, cardProvider.d());
        return instance;
    }

    @Override
    public Object d() {
        return createPresenter();
    }

    public static PresenterFactory create(a_2<OrderReviewAnalytics> analyticsProvider, a_2<ReviewOrderUseCase> useCaseProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> trackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        return new PresenterFactory(analyticsProvider, useCaseProvider, authServiceProvider, trackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
