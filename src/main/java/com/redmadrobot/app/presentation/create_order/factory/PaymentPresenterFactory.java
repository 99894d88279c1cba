/*
 * Builds FromListPresenter objects for Dagger from six stored providers. A ListView and the search
 * dependencies go to the constructor, and four further values are then applied through
 * ViewModelInjector setters. Each get() or create() call resolves every provider once and returns
 * a new presenter. The static create only wraps the providers in a factory.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.ListView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<FromListPresenter> {
  /**
   * Supplies the ListView that is the constructor's first argument.
   */
  private final Provider<ListView> listViewProvider;

  private final Provider<SearchDependencies> searchDependenciesProvider;

  /**
   * This and the next three providers are used only by the setter calls after construction.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public PaymentPresenterFactory(Provider<ListView> listViewProvider,
      Provider<SearchDependencies> searchDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.listViewProvider = listViewProvider;
    this.searchDependenciesProvider = searchDependenciesProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Delegates to create() with no caching, so each call gives a distinct presenter.
   */
  @Override
  public FromListPresenter get() {
    return create();
  }

  public FromListPresenter create() {
    // Both constructor arguments are resolved before any setter runs, so the presenter's
    // constructor cannot rely on the four injected values.
    FromListPresenter instance = new FromListPresenter(listViewProvider.get(), searchDependenciesProvider.get());
    // The setters run in a fixed order, one value each; their names do not follow the argument
    // types, so match them by type.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static overload that builds the factory; it must keep the constructor's parameter order.
   */
  public static PaymentPresenterFactory create(
      Provider<ListView> listViewProvider,
      Provider<SearchDependencies> searchDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new PaymentPresenterFactory(listViewProvider, searchDependenciesProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
