/*
 * Builds OrderDependencies objects from sixteen injected providers. get forwards to
 * createViewModel, which takes one value from each provider and passes all sixteen to the
 * OrderDependencies constructor. The constructor and the static create only store or forward the
 * providers in that same order, so no provider is called until a value is requested. Each get
 * yields a new OrderDependencies, and any sharing of the parts depends on the providers
 * themselves.
 */
package com.redmadrobot.app.presentation.base_order.presenter;

import com.patloew.rxlocation.j;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.map.TracksPresenter;
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView;
import com.redmadrobot.domain.createorder.addresssearch.PlacesView;
import com.redmadrobot.domain.createorder.addresssearch.RouteSource;
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener;
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource;
import com.redmadrobot.domain.cards.contract.BankCardInteractor;
import com.redmadrobot.domain.cards.contract.ProgressStateStore;
import com.redmadrobot.domain.orderhistory.OrderHistoryCallback;
import com.redmadrobot.domain.createorder.progress.ProgressSource;
import com.redmadrobot.domain.trip.FilterListener;
import com.redmadrobot.domain.routing.RoutingInteractor;
import com.redmadrobot.domain.network.NetworkStatus;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class OrderViewModelFactory implements Factory<OrderDependencies> {
  // Fields are listed in the order their values reach OrderDependencies, and the generic type of
  // each shows what it supplies.
  private final Provider<RoutingInteractor> interactorProvider;

  private final Provider<PlacesView> paymentProvider;

  // The type j comes from the com.patloew.rxlocation package, and its value is the third
  // constructor argument.
  private final Provider<j> locationClientProvider;

  private final Provider<ProgressSource> preferencesProvider;

  // OrderStateSource comes from the addresssearch impl package and is the fifth argument.
  private final Provider<OrderStateSource> mapperProvider;

  private final Provider<CreateOrderView> converterProvider;

  private final Provider<OrderHistoryCallback> sessionProvider;

  private final Provider<SettingsStore> validatorProvider;

  private final Provider<RouteSource> orderRepositoryProvider;

  // ConfigurationType is the tenth argument, and the same type is also supplied to
  // SearchDependencies by OrderPresenterFactory.
  private final Provider<ConfigurationType> resourceProvider;

  // BankCardInteractor and ProgressStateStore, both from the cards contract package, are the
  // eleventh and twelfth arguments.
  private final Provider<BankCardInteractor> catalogProvider;

  private final Provider<ProgressStateStore> cardRepositoryProvider;

  // TracksPresenter comes from the map presentation package and is the thirteenth argument.
  private final Provider<TracksPresenter> routerProvider;

  private final Provider<FlowListener> formatterProvider;

  private final Provider<FilterListener> clockProvider;

  // NetworkStatus is the last, sixteenth argument.
  private final Provider<NetworkStatus> networkProvider;

  // Each call runs all sixteen provider gets again, so the cost and any side effects of those
  // providers repeat on every request.
  @Override
  public OrderDependencies get() {
    return createViewModel();
  }

  public OrderViewModelFactory(Provider<RoutingInteractor> interactorProvider,
      Provider<PlacesView> paymentProvider, Provider<j> locationClientProvider,
      Provider<ProgressSource> preferencesProvider, Provider<OrderStateSource> mapperProvider,
      Provider<CreateOrderView> converterProvider, Provider<OrderHistoryCallback> sessionProvider,
      Provider<SettingsStore> validatorProvider, Provider<RouteSource> orderRepositoryProvider,
      Provider<ConfigurationType> resourceProvider, Provider<BankCardInteractor> catalogProvider,
      Provider<ProgressStateStore> cardRepositoryProvider, Provider<TracksPresenter> routerProvider,
      Provider<FlowListener> formatterProvider, Provider<FilterListener> clockProvider,
      Provider<NetworkStatus> networkProvider) {
    // No provider is checked here, so a null one only fails later, with a NullPointerException
    // when createViewModel calls its get.
    this.interactorProvider = interactorProvider;
    this.paymentProvider = paymentProvider;
    this.locationClientProvider = locationClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
    this.converterProvider = converterProvider;
    this.sessionProvider = sessionProvider;
    this.validatorProvider = validatorProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.catalogProvider = catalogProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.routerProvider = routerProvider;
    this.formatterProvider = formatterProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
  }

  public OrderDependencies createViewModel() {
    // Java evaluates these arguments left to right, so providers are queried from
    // interactorProvider through networkProvider. If one throws, the later ones are not called and
    // no OrderDependencies is built.
    return new OrderDependencies(interactorProvider.get(), paymentProvider.get(), locationClientProvider.get(), preferencesProvider.get(), mapperProvider.get(), converterProvider.get(), sessionProvider.get(), validatorProvider.get(), orderRepositoryProvider.get(), resourceProvider.get(), catalogProvider.get(), cardRepositoryProvider.get(), routerProvider.get(), formatterProvider.get(), clockProvider.get(), networkProvider.get());
  }

  // This static shortcut forwards its arguments to the constructor unchanged and in the same
  // order, returning a new factory on each call.
  public static OrderViewModelFactory create(Provider<RoutingInteractor> interactorProvider,
      Provider<PlacesView> paymentProvider, Provider<j> locationClientProvider,
      Provider<ProgressSource> preferencesProvider, Provider<OrderStateSource> mapperProvider,
      Provider<CreateOrderView> converterProvider, Provider<OrderHistoryCallback> sessionProvider,
      Provider<SettingsStore> validatorProvider, Provider<RouteSource> orderRepositoryProvider,
      Provider<ConfigurationType> resourceProvider, Provider<BankCardInteractor> catalogProvider,
      Provider<ProgressStateStore> cardRepositoryProvider, Provider<TracksPresenter> routerProvider,
      Provider<FlowListener> formatterProvider, Provider<FilterListener> clockProvider,
      Provider<NetworkStatus> networkProvider) {
    return new OrderViewModelFactory(interactorProvider, paymentProvider, locationClientProvider, preferencesProvider, mapperProvider, converterProvider, sessionProvider, validatorProvider, orderRepositoryProvider, resourceProvider, catalogProvider, cardRepositoryProvider, routerProvider, formatterProvider, clockProvider, networkProvider);
  }
}
