/*
 * Builds a NewsPresenter for Dagger from six providers: the DeletedNewsInteractor and Context go
 * to the constructor, and the other four dependencies are set afterwards through
 * ViewModelInjector. Providers stay unresolved until get(), so each get() call makes a new
 * presenter and calls every provider's get() once.
 */
package com.redmadrobot.app.presentation.news;

import android.content.Context;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.deletednews.DeletedNewsInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  /**
   * Fields hold providers rather than values, so nothing is requested until get() runs.
   */
  private final Provider<DeletedNewsInteractor> deletedNewsInteractor;
  private final Provider<Context> context;
  private final Provider<AuthService> authService;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<MapController> mapController;
  private final Provider<ErrorReporter> errorReporter;


  public NewsPresenterFactory(
      Provider<DeletedNewsInteractor> deletedNewsInteractor,
      Provider<Context> context,
      Provider<AuthService> authService,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<MapController> mapController,
      Provider<ErrorReporter> errorReporter) {
    this.deletedNewsInteractor = deletedNewsInteractor;
    this.context = context;
    this.authService = authService;
    this.analyticsTracker = analyticsTracker;
    this.mapController = mapController;
    this.errorReporter = errorReporter;
  }

  @Override
  public NewsPresenter get() {
    NewsPresenter presenter = new NewsPresenter(deletedNewsInteractor.get(), context.get());
    // The setters run after construction, with setDomain taking the AuthService, setRepository the
    // AnalyticsTracker, setUseCase the MapController and setService the ErrorReporter.
    ViewModelInjector.setDomain(presenter, authService.get());
    ViewModelInjector.setRepository(presenter, analyticsTracker.get());
    ViewModelInjector.setUseCase(presenter, mapController.get());
    ViewModelInjector.setService(presenter, errorReporter.get());
    return presenter;
  }

  public static NewsPresenterFactory create(
      Provider<DeletedNewsInteractor> deletedNewsInteractor, Provider<Context> context,
      Provider<AuthService> authService,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<MapController> mapController,
      Provider<ErrorReporter> errorReporter) {
    // Static equivalent of the constructor, with the providers in the same order.
    return new NewsPresenterFactory(deletedNewsInteractor, context, authService, analyticsTracker, mapController, errorReporter);
  }
}
