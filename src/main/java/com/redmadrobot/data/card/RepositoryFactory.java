/*
 * Supplies BankCardRepository objects through Dagger's Factory contract, holding two providers and
 * resolving both only when get is called. The constructor and newInstance just keep the providers,
 * so nothing upstream is created when the factory is wired.
 */
package com.redmadrobot.data.card;

import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.domain.contract.MapController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<BankCardRepository> {
  private final Provider<LoginApiServiceProvider<OrderApi>> resultProvider;

  private final Provider<MapController> useCaseProvider;

  public RepositoryFactory(Provider<LoginApiServiceProvider<OrderApi>> resultProvider,
      Provider<MapController> useCaseProvider) {
    this.resultProvider = resultProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BankCardRepository get() {
    // Java evaluates the arguments left to right, so the api service provider is resolved before
    // the MapController one; each call returns a fresh repository.
    return new BankCardRepository(resultProvider.get(), useCaseProvider.get());
  }

  public static RepositoryFactory newInstance(
      Provider<LoginApiServiceProvider<OrderApi>> resultProvider,
      Provider<MapController> useCaseProvider) {
    return new RepositoryFactory(resultProvider, useCaseProvider);
  }
}
