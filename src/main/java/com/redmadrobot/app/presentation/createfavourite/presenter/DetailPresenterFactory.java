/*
 * Builds a CreateFavouriteListPresenter from six injected holders, each typed to one dependency.
 * Both d() and createPresenter() produce a new presenter on every call. The first two holders feed
 * its constructor, and the other four values reach the finished instance through
 * ViewModelInjector. Each holder's d() is called again on every build, so the presenter gets
 * whatever those holders return at that moment. The static create only passes its arguments to the
 * constructor in the same order.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.favorites.AddressPresenter;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.a.a_2;

public final class DetailPresenterFactory implements d_2 {
  private final a_2<AddressPresenter> addressPresenterProvider;

  private final a_2<SearchDependencies> searchDependenciesProvider;

  private final a_2<AuthService> authServiceProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<MapController> interactorProvider;

  private final a_2<ErrorReporter> errorReporterProvider;

  public DetailPresenterFactory(
      a_2<AddressPresenter> addressPresenterProvider,
      a_2<SearchDependencies> searchDependenciesProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<MapController> interactorProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    // The holders are stored without checks. A null one fails with a NullPointerException only
    // later, when createPresenter() calls its d().
    this.addressPresenterProvider = addressPresenterProvider;
    this.searchDependenciesProvider = searchDependenciesProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Object d() {
    return createPresenter();
  }

  public CreateFavouriteListPresenter createPresenter() {
    // The constructor values come first because the setter calls below need a built instance to
    // work on.
    CreateFavouriteListPresenter instance =
        new CreateFavouriteListPresenter(
            addressPresenterProvider.d(),
            searchDependenciesProvider.d()
        );
    // Each of the four ViewModelInjector calls takes the instance plus one value, in the order
    // domain, repository, use case, service, which the other factories in this package also use.
    ViewModelInjector.setDomain(instance, authServiceProvider.d());
    ViewModelInjector.setRepository(instance, analyticsProvider.d());
    ViewModelInjector.setUseCase(instance, interactorProvider.d());
    ViewModelInjector.setService(instance, errorReporterProvider.d());
    return (instance);
  }

  public static DetailPresenterFactory create(
      a_2<AddressPresenter> addressPresenterProvider,
      a_2<SearchDependencies> searchDependenciesProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<MapController> interactorProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    return new DetailPresenterFactory(
        addressPresenterProvider, searchDependenciesProvider, authServiceProvider, analyticsProvider, interactorProvider, errorReporterProvider);
  }
}
