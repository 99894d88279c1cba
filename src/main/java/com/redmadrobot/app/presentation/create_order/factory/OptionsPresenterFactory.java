/*
 * Builds OrderOptionsPresenter objects for Dagger from two providers. A HistoryView and a
 * CreateOrderInteractor are passed straight to the constructor, with nothing injected afterwards.
 * Each get() or create() call yields a new presenter, while the static create only builds the
 * factory.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.domain.trip.HistoryView;
import com.redmadrobot.domain.order.model.CreateOrderInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OptionsPresenterFactory implements Factory<OrderOptionsPresenter> {
  private final Provider<HistoryView> historyViewProvider;

  private final Provider<CreateOrderInteractor> createOrderInteractorProvider;

  public OptionsPresenterFactory(Provider<HistoryView> historyViewProvider,
      Provider<CreateOrderInteractor> createOrderInteractorProvider) {
    this.historyViewProvider = historyViewProvider;
    this.createOrderInteractorProvider = createOrderInteractorProvider;
  }

  @Override
  public OrderOptionsPresenter get() {
    return create();
  }

  public OrderOptionsPresenter create() {
    // Unlike the other presenter factories here, nothing is set after construction, so the
    // constructor receives every dependency.
    return new OrderOptionsPresenter(historyViewProvider.get(), createOrderInteractorProvider.get());
  }

  public static OptionsPresenterFactory create(
      Provider<HistoryView> historyViewProvider,
      Provider<CreateOrderInteractor> createOrderInteractorProvider) {
    return new OptionsPresenterFactory(historyViewProvider, createOrderInteractorProvider);
  }
}
