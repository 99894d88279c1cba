/*
 * Dagger factory assembling a StorageFactoryImpl from five dependencies: an Android Context, a
 * LazyGsonProvider, a CityDao, a CorpCardDao and a Labeled instance. Each get() goes through
 * provideInstance(), which reads every provider at that moment and passes the values to a new
 * StorageFactoryImpl, so no built object is kept between calls.
 */
package com.redmadrobot.data.di.storage;

import android.content.Context;

import com.redmadrobot.data.entity.database.city.CityDao;
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao;
import com.redmadrobot.domain.contract.Labeled;
import com.redmadrobot.domain.network.LazyGsonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStorageFactory implements Factory<StorageFactoryImpl> {
  private final Provider<Context> context;

  private final Provider<LazyGsonProvider> networkProvider;

  private final Provider<CityDao> cityDao;

  private final Provider<CorpCardDao> corpCardDao;

  private final Provider<Labeled> domainProvider;

  @Override
  public StorageFactoryImpl get() {
    return provideInstance();
  }

  public NetworkStorageFactory(Provider<Context> context,
      Provider<LazyGsonProvider> networkProvider, Provider<CityDao> cityDao,
      Provider<CorpCardDao> corpCardDao, Provider<Labeled> domainProvider) {
    this.context = context;
    this.networkProvider = networkProvider;
    this.cityDao = cityDao;
    this.corpCardDao = corpCardDao;
    this.domainProvider = domainProvider;
  }

  public StorageFactoryImpl provideInstance() {
    // Providers are resolved here rather than in the constructor, so each dependency is only
    // obtained when a StorageFactoryImpl is actually requested.
    return new StorageFactoryImpl(context.get(), networkProvider.get(), cityDao.get(), corpCardDao.get(), domainProvider.get());
  }

  public static NetworkStorageFactory create(Provider<Context> context,
      Provider<LazyGsonProvider> networkProvider, Provider<CityDao> cityDao,
      Provider<CorpCardDao> corpCardDao, Provider<Labeled> domainProvider) {
    return new NetworkStorageFactory(context, networkProvider, cityDao, corpCardDao, domainProvider);
  }
}
