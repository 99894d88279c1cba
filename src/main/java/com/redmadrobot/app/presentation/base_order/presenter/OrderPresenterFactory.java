/*
 * Builds SearchDependencies objects from four injected providers. get forwards to createPresenter,
 * which pulls one value from each provider and passes them to the SearchDependencies constructor.
 * The static create is a shortcut for the constructor.
 */
package com.redmadrobot.app.presentation.base_order.presenter;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.domain.converter.AddressMapper;
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch;
import com.redmadrobot.domain.createorder.addresssearch.EventSource;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class OrderPresenterFactory implements Factory<SearchDependencies> {
  private final Provider<EventSource> gatewayProvider;

  private final Provider<AddressSearch> repositoryProvider;

  private final Provider<ConfigurationType> resourceProvider;

  private final Provider<AddressMapper> settingsProvider;

  @Override
  public SearchDependencies get() {
    // Nothing is cached here: every call builds a new SearchDependencies, though the providers may
    // hand back shared objects.
    return createPresenter();
  }

  public OrderPresenterFactory(Provider<EventSource> gatewayProvider,
      Provider<AddressSearch> repositoryProvider, Provider<ConfigurationType> resourceProvider,
      Provider<AddressMapper> settingsProvider) {
    // Providers are stored unchecked, so a null one surfaces only later, as a NullPointerException
    // in createPresenter.
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public SearchDependencies createPresenter() {
    // Arguments go in the order EventSource, AddressSearch, ConfigurationType, AddressMapper, and
    // Java evaluates the get calls left to right.
    return new SearchDependencies(gatewayProvider.get(), repositoryProvider.get(), resourceProvider.get(), settingsProvider.get());
  }

  public static OrderPresenterFactory create(Provider<EventSource> gatewayProvider, Provider<AddressSearch> repositoryProvider, Provider<ConfigurationType> resourceProvider,
      Provider<AddressMapper> settingsProvider) {
    return new OrderPresenterFactory(gatewayProvider, repositoryProvider, resourceProvider, settingsProvider);
  }
}
