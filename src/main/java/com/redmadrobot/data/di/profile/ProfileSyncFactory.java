/*
 * Builds OrdersRepository instances for injection from four providers: an order API holder, a
 * MapController, a StringResolver and a trip API holder. The providers are stored unchanged and
 * resolved only inside get(). get() passes the four values to the repository constructor in that
 * order and returns a new instance each time. Its inputs and resolution order are the same as
 * StorageSyncFactory's, though the product type differs.
 */
package com.redmadrobot.data.di.profile;

import dagger.internal.Factory;

import com.redmadrobot.data.api.LoginApiServiceProvider;
import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.factories.OrderApi;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;

import javax.inject.Provider;

public final class ProfileSyncFactory implements Factory<OrdersRepository> {
  private final Provider<LoginApiServiceProvider<OrderApi>> entityProvider;

  private final Provider<MapController> domainProvider;

  private final Provider<StringResolver> gatewayProvider;

  private final Provider<TripApiProvider<RiderApi>> cacheProvider;

  public ProfileSyncFactory(
      Provider<LoginApiServiceProvider<OrderApi>> entityProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider,
      Provider<TripApiProvider<RiderApi>> cacheProvider) {
    this.entityProvider = entityProvider;
    this.domainProvider = domainProvider;
    this.gatewayProvider = gatewayProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OrdersRepository get() {
    return new OrdersRepository(
        entityProvider.get(),
        domainProvider.get(),
        gatewayProvider.get(),
        cacheProvider.get());
  }

  public static ProfileSyncFactory create(
      Provider<LoginApiServiceProvider<OrderApi>> entityProvider,
      Provider<MapController> domainProvider,
      Provider<StringResolver> gatewayProvider,
      Provider<TripApiProvider<RiderApi>> cacheProvider) {
    // Takes its arguments in the same order as the constructor and returns a new factory on every
    // call.
    return new ProfileSyncFactory(
        entityProvider, domainProvider, gatewayProvider, cacheProvider);
  }
}
