/*
 * Builds a new BindCardPresenter whenever createPresenter or d() is called. Three sources feed the
 * constructor, in the order AddCardInteractor, ProgressStateStore and f.a.a.f_2. Four more are
 * applied afterwards through ViewModelInjector: AuthService to setDomain, AnalyticsTracker to
 * setRepository, MapController to setUseCase and ErrorReporter to setService. All seven sources
 * are fixed when the factory is made, and every build calls d() on each of them again.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.cards.contract.AddCardInteractor;
import com.redmadrobot.domain.cards.contract.ProgressStateStore;

/**
 * Builds BindCardPresenter from seven sources: three go to the constructor in declared order, four
 * through ViewModelInjector.
 */
public final class PaymentMethodPresenterFactory implements a.a.d_2 {
  private final javax.a.a_2<AddCardInteractor> paymentRepository;

  private final javax.a.a_2<ProgressStateStore> paymentSettingsRepository;

  /**
   * Source of the third BindCardPresenter constructor argument.
   */
  private final javax.a.a_2<f.a.a.f_2> paymentNetworkClient;

  private final javax.a.a_2<AuthService> paymentValidator;

  private final javax.a.a_2<AnalyticsTracker> paymentInteractor;

  private final javax.a.a_2<MapController> paymentFormatter;

  private final javax.a.a_2<ErrorReporter> paymentLogger;

  /**
   * Returns the result of createPresenter as Object.
   */
  @Override
  public Object d() {
    return createPresenter();
  }

  public PaymentMethodPresenterFactory(
      javax.a.a_2<AddCardInteractor> paymentRepository,
      javax.a.a_2<ProgressStateStore> paymentSettingsRepository,
      javax.a.a_2<f.a.a.f_2> paymentNetworkClient, javax.a.a_2<AuthService> paymentValidator,
      javax.a.a_2<AnalyticsTracker> paymentInteractor,
      javax.a.a_2<MapController> paymentFormatter,
      javax.a.a_2<ErrorReporter> paymentLogger
  ) {
    this.paymentRepository = paymentRepository;
    this.paymentSettingsRepository = paymentSettingsRepository;
    this.paymentNetworkClient = paymentNetworkClient;
    this.paymentValidator = paymentValidator;
    this.paymentInteractor = paymentInteractor;
    this.paymentFormatter = paymentFormatter;
    this.paymentLogger = paymentLogger;
  }

  public BindCardPresenter createPresenter() {
    // The argument order follows BindCardPresenter's constructor, so the AddCardInteractor and
    // ProgressStateStore values come before the f.a.a.f_2 value.
    BindCardPresenter instance = new BindCardPresenter(
        paymentRepository.d(),
        paymentSettingsRepository.d(),
        paymentNetworkClient.d()
    );
    // This runs only after the constructor returns, so the constructor sees none of these four
    // values.
    ViewModelInjector.setDomain(instance, paymentValidator.d());
    ViewModelInjector.setRepository(instance, paymentInteractor.d());
    ViewModelInjector.setUseCase(instance, paymentFormatter.d());
    ViewModelInjector.setService(instance, paymentLogger.d());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the seven sources in the same order.
   */
  public static PaymentMethodPresenterFactory newInstance(
      javax.a.a_2<AddCardInteractor> paymentRepository,
      javax.a.a_2<ProgressStateStore> paymentSettingsRepository,
      javax.a.a_2<f.a.a.f_2> paymentNetworkClient, javax.a.a_2<AuthService> paymentValidator,
      javax.a.a_2<AnalyticsTracker> paymentInteractor,
      javax.a.a_2<MapController> paymentFormatter,
      javax.a.a_2<ErrorReporter> paymentLogger
  ) {
    return new PaymentMethodPresenterFactory(paymentRepository, paymentSettingsRepository, paymentNetworkClient, paymentValidator, paymentInteractor, paymentFormatter, paymentLogger);
  }
}
