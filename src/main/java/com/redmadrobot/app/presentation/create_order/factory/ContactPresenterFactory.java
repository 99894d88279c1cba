/*
 * Builds EditToListPresenter objects for Dagger from six stored providers. Each get() or create()
 * call asks every provider for one value. The route editor view and search dependencies go to the
 * presenter's constructor, and the other four values are applied afterwards through
 * ViewModelInjector setters. Every call returns a new presenter, while the static create only
 * wraps the providers in a new factory.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.trip.RouteEditorView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactPresenterFactory implements Factory<EditToListPresenter> {
  /**
   * Only this provider and the search dependencies provider feed the constructor; the remaining
   * four are consumed by the setter calls after construction.
   */
  private final Provider<RouteEditorView> routeEditorViewProvider;

  private final Provider<SearchDependencies> searchDependenciesProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until create()
   * runs.
   */
  public ContactPresenterFactory(Provider<RouteEditorView> routeEditorViewProvider,
      Provider<SearchDependencies> searchDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.routeEditorViewProvider = routeEditorViewProvider;
    this.searchDependenciesProvider = searchDependenciesProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Dagger's entry point forwards to create() and caches nothing, so repeated calls yield distinct
   * presenters.
   */
  @Override
  public EditToListPresenter get() {
    return create();
  }

  public EditToListPresenter create() {
    // Providers are asked for values here, at presenter creation time, in left-to-right argument
    // order, and the constructor runs before any of the setters below, so none of those four
    // values is set while it executes.
    EditToListPresenter instance = new EditToListPresenter(routeEditorViewProvider.get(), searchDependenciesProvider.get());
    // The four setters run in a fixed order, one provider value each; their names do not follow
    // the argument types, so match them by type when editing.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * This static overload builds the factory itself and differs from the instance create() only in
   * its parameters; it stores the providers and does not call them.
   */
  public static ContactPresenterFactory create(
      Provider<RouteEditorView> routeEditorViewProvider,
      Provider<SearchDependencies> searchDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new ContactPresenterFactory(routeEditorViewProvider, searchDependenciesProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
