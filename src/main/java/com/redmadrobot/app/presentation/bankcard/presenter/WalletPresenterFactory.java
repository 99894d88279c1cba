/*
 * Builds a new FastenBankCardPresenter on each createPresenter or d() call. Its constructor
 * receives the BankCardInteractor, ActionNotifier, ProgressStateStore and f.a.a.f_2 values, in
 * that order. The AuthService, AnalyticsTracker, MapController and ErrorReporter values then go to
 * ViewModelInjector's setDomain, setRepository, setUseCase and setService. The constructor sets
 * all eight sources once, and each build calls d() on every one of them afresh.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.cards.contract.BankCardInteractor;
import com.redmadrobot.domain.cards.contract.ProgressStateStore;
import com.redmadrobot.domain.notifier.ActionNotifier;

/**
 * Builds FastenBankCardPresenter: four values go to the constructor, the AuthService,
 * AnalyticsTracker, MapController and ErrorReporter values through ViewModelInjector.
 */
public final class WalletPresenterFactory implements a.a.d_2 {
  private final javax.a.a_2<BankCardInteractor> walletRepository;

  private final javax.a.a_2<ActionNotifier> walletSettingsRepository;

  private final javax.a.a_2<ProgressStateStore> walletInteractor;

  private final javax.a.a_2<f.a.a.f_2> walletNetworkClient;

  private final javax.a.a_2<AuthService> walletValidator;

  /**
   * Holds the AnalyticsTracker source, whose value goes to setRepository.
   */
  private final javax.a.a_2<AnalyticsTracker> walletFormatter;

  /**
   * Holds the MapController source, whose value goes to setUseCase.
   */
  private final javax.a.a_2<MapController> walletLogger;

  /**
   * Holds the ErrorReporter source, whose value goes to setService.
   */
  private final javax.a.a_2<ErrorReporter> walletStorage;

  /**
   * Returns the FastenBankCardPresenter from createPresenter as Object.
   */
  @Override
  public Object d() {
    return createPresenter();
  }

  public WalletPresenterFactory(
      javax.a.a_2<BankCardInteractor> walletRepository,
      javax.a.a_2<ActionNotifier> walletSettingsRepository,
      javax.a.a_2<ProgressStateStore> walletInteractor,
      javax.a.a_2<f.a.a.f_2> walletNetworkClient, javax.a.a_2<AuthService> walletValidator,
      javax.a.a_2<AnalyticsTracker> walletFormatter,
      javax.a.a_2<MapController> walletLogger,
      javax.a.a_2<ErrorReporter> walletStorage
  ) {
    this.walletRepository = walletRepository;
    this.walletSettingsRepository = walletSettingsRepository;
    this.walletInteractor = walletInteractor;
    this.walletNetworkClient = walletNetworkClient;
    this.walletValidator = walletValidator;
    this.walletFormatter = walletFormatter;
    this.walletLogger = walletLogger;
    this.walletStorage = walletStorage;
  }

  public FastenBankCardPresenter createPresenter() {
    // The arguments are positional, so their order must match FastenBankCardPresenter's
    // constructor: BankCardInteractor, ActionNotifier, ProgressStateStore, then f.a.a.f_2.
    FastenBankCardPresenter instance = new FastenBankCardPresenter(
        walletRepository.d(),
        walletSettingsRepository.d(),
        walletInteractor.d(),
        walletNetworkClient.d()
    );
    // This is applied after construction, so the constructor cannot rely on these four values.
    ViewModelInjector.setDomain(instance, walletValidator.d());
    ViewModelInjector.setRepository(instance, walletFormatter.d());
    ViewModelInjector.setUseCase(instance, walletLogger.d());
    ViewModelInjector.setService(instance, walletStorage.d());
    return instance;
  }

  /**
   * Static form of the constructor, taking the eight sources in the same order; their distinct
   * type arguments make any swapped pair fail to compile.
   */
  public static WalletPresenterFactory newInstance(
      javax.a.a_2<BankCardInteractor> walletRepository,
      javax.a.a_2<ActionNotifier> walletSettingsRepository,
      javax.a.a_2<ProgressStateStore> walletInteractor,
      javax.a.a_2<f.a.a.f_2> walletNetworkClient, javax.a.a_2<AuthService> walletValidator,
      javax.a.a_2<AnalyticsTracker> walletFormatter,
      javax.a.a_2<MapController> walletLogger,
      javax.a.a_2<ErrorReporter> walletStorage
  ) {
    return new WalletPresenterFactory(walletRepository, walletSettingsRepository, walletInteractor, walletNetworkClient, walletValidator, walletFormatter, walletLogger, walletStorage);
  }
}
