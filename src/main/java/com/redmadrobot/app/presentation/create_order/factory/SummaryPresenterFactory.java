/*
 * Builds AddressSearchPresenter objects for Dagger from eight stored providers. A SettingsView, an
 * EventSource, a FlowListener and the search dependencies go positionally to the constructor. The
 * remaining four values are applied afterwards through ViewModelInjector setters. Each get() or
 * create() call resolves every provider once and yields a new presenter, and the static create
 * only wraps the providers.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.createorder.addresssearch.EventSource;
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener;
import com.redmadrobot.domain.trip.SettingsView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryPresenterFactory implements Factory<AddressSearchPresenter> {
  /**
   * Supplies the SettingsView that is the presenter's first constructor argument.
   */
  private final Provider<SettingsView> settingsViewProvider;

  /**
   * Supplies the EventSource passed second.
   */
  private final Provider<EventSource> eventSourceProvider;

  /**
   * Supplies the FlowListener passed third.
   */
  private final Provider<FlowListener> flowListenerProvider;

  private final Provider<SearchDependencies> searchDependenciesProvider;

  /**
   * This and the three following providers serve only the post-construction setters.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Stores the providers without calling them; resolution happens only in create().
   */
  public SummaryPresenterFactory(Provider<SettingsView> settingsViewProvider,
      Provider<EventSource> eventSourceProvider, Provider<FlowListener> flowListenerProvider,
      Provider<SearchDependencies> searchDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.settingsViewProvider = settingsViewProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.flowListenerProvider = flowListenerProvider;
    this.searchDependenciesProvider = searchDependenciesProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Forwards to create() with no caching, so two calls return two presenters.
   */
  @Override
  public AddressSearchPresenter get() {
    return create();
  }

  public AddressSearchPresenter create() {
    // The four constructor arguments are resolved left to right and before any setter, so the
    // injected members below are unset while the constructor runs.
    AddressSearchPresenter instance = new AddressSearchPresenter(settingsViewProvider.get(), eventSourceProvider.get(), flowListenerProvider.get(), searchDependenciesProvider.get());
    // Four setters run in a fixed order, each taking one provider's value; their names do not
    // describe the argument types.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static overload that builds the factory, with parameters in the same order as the constructor.
   */
  public static SummaryPresenterFactory create(Provider<SettingsView> settingsViewProvider,
      Provider<EventSource> eventSourceProvider, Provider<FlowListener> flowListenerProvider,
      Provider<SearchDependencies> searchDependenciesProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new SummaryPresenterFactory(settingsViewProvider, eventSourceProvider, flowListenerProvider, searchDependenciesProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
