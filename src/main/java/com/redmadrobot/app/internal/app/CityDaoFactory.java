/*
 * Builds a CityDao by resolving the CommonDatabase from its provider and passing it to
 * DatabaseModule.provideCityDao. The constructor only stores both references, so the database is
 * first requested when get() or createCityDao runs.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.entity.database.CommonDatabase;
import com.redmadrobot.data.entity.database.city.CityDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CityDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<CommonDatabase> databaseProvider;

  public CityDaoFactory(DatabaseModule module, Provider<CommonDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return createCityDao();
  }

  public CityDao createCityDao() {
    // The provider is asked for the database on every call. Whether it hands back the same
    // instance depends on how that provider was bound.
    return provideCityDao(module, databaseProvider.get());
  }

  public static CityDaoFactory create(DatabaseModule module,
      Provider<CommonDatabase> databaseProvider) {
    return new CityDaoFactory(module, databaseProvider);
  }

  public static CityDao provideCityDao(DatabaseModule module, CommonDatabase database) {
    // A null DAO from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(module.provideCityDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
