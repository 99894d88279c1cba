/*
 * Feeds RatingRepositoryImpl with an order API holder and a MapController, both taken from
 * providers stored at construction. Every get() call fetches both values and builds a new
 * instance.
 */
package com.redmadrobot.data.di.feed;

import dagger.internal.Factory;

import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

public final class FeedFactory implements Factory<RatingRepositoryImpl> {
  private final Provider<LoginApiServiceProvider<OrderApi>> entityProvider;

  private final Provider<MapController> domainProvider;

  public FeedFactory(
      Provider<LoginApiServiceProvider<OrderApi>> entityProvider,
      Provider<MapController> domainProvider) {
    this.entityProvider = entityProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public RatingRepositoryImpl get() {
    return new RatingRepositoryImpl(entityProvider.get(), domainProvider.get());
  }

  public static FeedFactory create(
      Provider<LoginApiServiceProvider<OrderApi>> entityProvider,
      Provider<MapController> domainProvider) {
    // Returns a new factory on each call, so two factories built from the same providers share
    // those providers but not any repository.
    return new FeedFactory(entityProvider, domainProvider);
  }
}
