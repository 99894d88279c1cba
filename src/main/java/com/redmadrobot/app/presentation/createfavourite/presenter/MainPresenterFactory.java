/*
 * Builds a CreateFavouriteConfirmPresenter from seven injected holders. The FavoritesPresenter,
 * StringResolver and OrderStatusObserver holders feed the constructor in that order. The other
 * four values go to the finished instance through ViewModelInjector. Both d() and
 * createPresenter() build a new presenter and call every holder's d() again each time. The field
 * names differ from their types: schedulerProvider holds the AuthService and routerProvider holds
 * the ErrorReporter. The static create keeps the constructor's parameter order.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;
import com.redmadrobot.domain.favorites.FavoritesPresenter;
import com.redmadrobot.domain.favorites2.OrderStatusObserver;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.a.a_2;

public final class MainPresenterFactory implements d_2 {
  private final a_2<FavoritesPresenter> repositoryProvider;

  private final a_2<StringResolver> useCaseProvider;

  private final a_2<OrderStatusObserver> dataSourceProvider;

  private final a_2<AuthService> schedulerProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<MapController> interactorProvider;

  private final a_2<ErrorReporter> routerProvider;

  public MainPresenterFactory(
      a_2<FavoritesPresenter> repositoryProvider,
      a_2<StringResolver> useCaseProvider,
      a_2<OrderStatusObserver> dataSourceProvider,
      a_2<AuthService> schedulerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<MapController> interactorProvider,
      a_2<ErrorReporter> routerProvider) {
    // Stored unchecked. A null holder fails with a NullPointerException only when
    // createPresenter() calls its d().
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object d() {
    return createPresenter();
  }

  public CreateFavouriteConfirmPresenter createPresenter() {
    // The instance must exist before the injector calls below, which set the AuthService,
    // AnalyticsTracker, MapController and ErrorReporter on it.
    CreateFavouriteConfirmPresenter instance =
        new CreateFavouriteConfirmPresenter(
            repositoryProvider.d(),
            useCaseProvider.d(),
            dataSourceProvider.d()
        );
    // schedulerProvider supplies the AuthService for setDomain, and routerProvider supplies the
    // ErrorReporter for setService, keeping the same setter order as the other factories here.
    ViewModelInjector.setDomain(instance, schedulerProvider.d());
    ViewModelInjector.setRepository(instance, analyticsProvider.d());
    ViewModelInjector.setUseCase(instance, interactorProvider.d());
    ViewModelInjector.setService(instance, routerProvider.d());
    return (instance);
  }

  public static MainPresenterFactory create(
      a_2<FavoritesPresenter> repositoryProvider,
      a_2<StringResolver> useCaseProvider,
      a_2<OrderStatusObserver> dataSourceProvider,
      a_2<AuthService> schedulerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<MapController> interactorProvider,
      a_2<ErrorReporter> routerProvider) {
    return new MainPresenterFactory(
        repositoryProvider, useCaseProvider, dataSourceProvider, schedulerProvider, analyticsProvider, interactorProvider, routerProvider);
  }
}
