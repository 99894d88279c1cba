/*
 * Builds a new BankCardListPresenter2 on each createPresenter or d() call. The CardsPresenter,
 * ProgressSource, ActionNotifier and f.a.a.f_2 sources feed its constructor, in that order. The
 * finished instance then gets the AuthService, AnalyticsTracker, MapController and ErrorReporter
 * values through ViewModelInjector's setDomain, setRepository, setUseCase and setService. The
 * eight sources are stored once at construction, and each build calls d() on every one of them
 * again, because the factory keeps no produced value.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.cards.contract.CardsPresenter;
import com.redmadrobot.domain.notifier.ActionNotifier;
import com.redmadrobot.domain.createorder.progress.ProgressSource;

/**
 * Builds BankCardListPresenter: CardsPresenter, ProgressSource, ActionNotifier and f.a.a.f_2 go to
 * the constructor in that order, the other four through ViewModelInjector.
 */
public final class ProfilePresenterFactory implements a.a.d_2 {
  private final javax.a.a_2<CardsPresenter> profileRepository;

  private final javax.a.a_2<ProgressSource> profileStorage;

  private final javax.a.a_2<ActionNotifier> profileNetworkClient;

  /**
   * Feeds the fourth BankCardListPresenter2 constructor argument.
   */
  private final javax.a.a_2<f.a.a.f_2> profileLogger;

  private final javax.a.a_2<AuthService> profileValidator;

  private final javax.a.a_2<AnalyticsTracker> profileInteractor;

  private final javax.a.a_2<MapController> profileFormatter;

  /**
   * Feeds ViewModelInjector.setService, the last of the four setter calls.
   */
  private final javax.a.a_2<ErrorReporter> profileSettings;

  /**
   * Returns the BankCardListPresenter2 from createPresenter, typed as Object.
   */
  @Override
  public Object d() {
    return createPresenter();
  }

  public ProfilePresenterFactory(
      javax.a.a_2<CardsPresenter> profileRepository,
      javax.a.a_2<ProgressSource> profileStorage,
      javax.a.a_2<ActionNotifier> profileNetworkClient,
      javax.a.a_2<f.a.a.f_2> profileLogger, javax.a.a_2<AuthService> profileValidator,
      javax.a.a_2<AnalyticsTracker> profileInteractor,
      javax.a.a_2<MapController> profileFormatter,
      javax.a.a_2<ErrorReporter> profileSettings
  ) {
    this.profileRepository = profileRepository;
    this.profileStorage = profileStorage;
    this.profileNetworkClient = profileNetworkClient;
    this.profileLogger = profileLogger;
    this.profileValidator = profileValidator;
    this.profileInteractor = profileInteractor;
    this.profileFormatter = profileFormatter;
    this.profileSettings = profileSettings;
  }

  public BankCardListPresenter2 createPresenter() {
    // The four values are passed by position, so their order must match BankCardListPresenter2's
    // constructor parameters.
    BankCardListPresenter2 instance = new BankCardListPresenter2(
        profileRepository.d(),
        profileStorage.d(),
        profileNetworkClient.d(),
        profileLogger.d()
    );
    // These setter calls happen after construction, so none of the four values is visible inside
    // the constructor.
    ViewModelInjector.setDomain(instance, profileValidator.d());
    ViewModelInjector.setRepository(instance, profileInteractor.d());
    ViewModelInjector.setUseCase(instance, profileFormatter.d());
    ViewModelInjector.setService(instance, profileSettings.d());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the same eight sources in the same order.
   */
  public static ProfilePresenterFactory newInstance(
      javax.a.a_2<CardsPresenter> profileRepository,
      javax.a.a_2<ProgressSource> profileStorage,
      javax.a.a_2<ActionNotifier> profileNetworkClient,
      javax.a.a_2<f.a.a.f_2> profileLogger, javax.a.a_2<AuthService> profileValidator,
      javax.a.a_2<AnalyticsTracker> profileInteractor,
      javax.a.a_2<MapController> profileFormatter,
      javax.a.a_2<ErrorReporter> profileSettings
  ) {
    return new ProfilePresenterFactory(profileRepository, profileStorage, profileNetworkClient, profileLogger, profileValidator, profileInteractor, profileFormatter, profileSettings);
  }
}
