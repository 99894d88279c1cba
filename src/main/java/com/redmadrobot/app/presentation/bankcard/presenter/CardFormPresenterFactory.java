/*
 * Builds a new BankCardListPresenter on each createPresenter or d() call. The RetryFlow source
 * supplies the only constructor argument. Once the constructor returns, the AuthService,
 * AnalyticsTracker, MapController and ErrorReporter values go in turn to ViewModelInjector's
 * setDomain, setRepository, setUseCase and setService. The five sources are fixed when the factory
 * is built, and each build calls d() on every one of them again.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.cards.contract.RetryFlow;

/**
 * Builds CardFormPresenter: the RetryFlow value goes to the constructor, the other four through
 * ViewModelInjector.
 */
public final class CardFormPresenterFactory implements a.a.d_2 {
  private final javax.a.a_2<RetryFlow> cardRepository;

  private final javax.a.a_2<AuthService> cardValidator;

  private final javax.a.a_2<AnalyticsTracker> cardInteractor;

  private final javax.a.a_2<MapController> cardFormatter;

  private final javax.a.a_2<ErrorReporter> cardLogger;

  /**
   * Delegates to createPresenter, so callers of d() get the same BankCardListPresenter, typed as
   * Object.
   */
  @Override
  public Object d() {
    return createPresenter();
  }

  public CardFormPresenterFactory(
      javax.a.a_2<RetryFlow> cardRepository, javax.a.a_2<AuthService> cardValidator,
      javax.a.a_2<AnalyticsTracker> cardInteractor, javax.a.a_2<MapController> cardFormatter,
      javax.a.a_2<ErrorReporter> cardLogger
  ) {
    this.cardRepository = cardRepository;
    this.cardValidator = cardValidator;
    this.cardInteractor = cardInteractor;
    this.cardFormatter = cardFormatter;
    this.cardLogger = cardLogger;
  }

  public BankCardListPresenter createPresenter() {
    BankCardListPresenter instance = new BankCardListPresenter(
        cardRepository.d()
    );
    // These four calls run only after the constructor has finished, so the constructor itself
    // cannot use any of these values.
    ViewModelInjector.setDomain(instance, cardValidator.d());
    ViewModelInjector.setRepository(instance, cardInteractor.d());
    ViewModelInjector.setUseCase(instance, cardFormatter.d());
    ViewModelInjector.setService(instance, cardLogger.d());
    return instance;
  }

  public static CardFormPresenterFactory newInstance(
      javax.a.a_2<RetryFlow> cardRepository, javax.a.a_2<AuthService> cardValidator,
      javax.a.a_2<AnalyticsTracker> cardInteractor, javax.a.a_2<MapController> cardFormatter,
      javax.a.a_2<ErrorReporter> cardLogger
  ) {
    return new CardFormPresenterFactory(cardRepository, cardValidator, cardInteractor, cardFormatter, cardLogger);
  }
}
