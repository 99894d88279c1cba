/*
 * Builds a new AddBankCardPresenter each time createPresenter or d() is called. The ProgressSource
 * and CardListRouter sources feed the constructor, in that order. The finished instance then
 * receives the AuthService, AnalyticsTracker, MapController and ErrorReporter values through
 * ViewModelInjector's setDomain, setRepository, setUseCase and setService. Each of the six sources
 * is stored at construction and queried through d() again on every build.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.cards.contract.CardListRouter;
import com.redmadrobot.domain.createorder.progress.ProgressSource;

/**
 * Builds AddBankCardPresenter: ProgressSource and CardListRouter go to the constructor, the
 * remaining four through ViewModelInjector.
 */
public final class CardListPresenterFactory implements a.a.d_2 {
  private final javax.a.a_2<ProgressSource> cardListRepository;

  private final javax.a.a_2<CardListRouter> cardStorage;

  private final javax.a.a_2<AuthService> cardListValidator;

  private final javax.a.a_2<AnalyticsTracker> cardListInteractor;

  private final javax.a.a_2<MapController> cardListFormatter;

  private final javax.a.a_2<ErrorReporter> cardListLogger;

  /**
   * Returns the AddBankCardPresenter from createPresenter, widened to Object.
   */
  @Override
  public Object d() {
    return createPresenter();
  }

  public CardListPresenterFactory(
      javax.a.a_2<ProgressSource> cardListRepository,
      javax.a.a_2<CardListRouter> cardStorage,
      javax.a.a_2<AuthService> cardListValidator,
      javax.a.a_2<AnalyticsTracker> cardListInteractor,
      javax.a.a_2<MapController> cardListFormatter,
      javax.a.a_2<ErrorReporter> cardListLogger
  ) {
    this.cardListRepository = cardListRepository;
    this.cardStorage = cardStorage;
    this.cardListValidator = cardListValidator;
    this.cardListInteractor = cardListInteractor;
    this.cardListFormatter = cardListFormatter;
    this.cardListLogger = cardListLogger;
  }

  public AddBankCardPresenter createPresenter() {
    // The arguments are positional and must match AddBankCardPresenter's parameters: the
    // ProgressSource value comes first and the CardListRouter value second.
    AddBankCardPresenter instance = new AddBankCardPresenter(
        cardListRepository.d(),
        cardStorage.d()
    );
    // The setter calls follow construction, so these four values are absent while the constructor
    // runs.
    ViewModelInjector.setDomain(instance, cardListValidator.d());
    ViewModelInjector.setRepository(instance, cardListInteractor.d());
    ViewModelInjector.setUseCase(instance, cardListFormatter.d());
    ViewModelInjector.setService(instance, cardListLogger.d());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the six sources in the same order; every parameter
   * has a distinct type argument, so misordered arguments fail to compile.
   */
  public static CardListPresenterFactory newInstance(
      javax.a.a_2<ProgressSource> cardListRepository,
      javax.a.a_2<CardListRouter> cardStorage,
      javax.a.a_2<AuthService> cardListValidator,
      javax.a.a_2<AnalyticsTracker> cardListInteractor,
      javax.a.a_2<MapController> cardListFormatter,
      javax.a.a_2<ErrorReporter> cardListLogger
  ) {
    return new CardListPresenterFactory(cardListRepository, cardStorage, cardListValidator, cardListInteractor, cardListFormatter, cardListLogger);
  }
}
