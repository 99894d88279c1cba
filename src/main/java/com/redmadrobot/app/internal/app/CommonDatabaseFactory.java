/*
 * Supplies the CommonDatabase from DatabaseModule.provideDatabase, null-checked. The DAO factories
 * in this package take a Provider<CommonDatabase> and ask it for the database on each DAO request.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.entity.database.CommonDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDatabaseFactory implements Factory {
  private final DatabaseModule module;

  public CommonDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return createCommonDatabase();
  }

  public CommonDatabase createCommonDatabase() {
    return provideCommonDatabase(module);
  }

  public static CommonDatabaseFactory create(DatabaseModule module) {
    return new CommonDatabaseFactory(module);
  }

  /**
   * This class holds no instance, so each call reaches provideDatabase again.
   */
  public static CommonDatabase provideCommonDatabase(DatabaseModule module) {
    return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
