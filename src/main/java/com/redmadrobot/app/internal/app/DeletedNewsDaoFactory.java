/*
 * Turns DatabaseModule.provideDeletedNewsDao into a Factory of DeletedNewsDao. Each get() first
 * resolves the CommonDatabase from its provider and then asks the module for the DAO. The database
 * is therefore needed only at request time, not when the factory is made.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.entity.database.CommonDatabase;
import com.redmadrobot.data.entity.database.news.DeletedNewsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeletedNewsDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<CommonDatabase> databaseProvider;

  public DeletedNewsDaoFactory(DatabaseModule module, Provider<CommonDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return createDeletedNewsDao();
  }

  public DeletedNewsDao createDeletedNewsDao() {
    // The database is fetched before the module is called, so if the provider throws,
    // provideDeletedNewsDao never runs.
    return provideDeletedNewsDao(module, databaseProvider.get());
  }

  public static DeletedNewsDaoFactory create(DatabaseModule module,
      Provider<CommonDatabase> databaseProvider) {
    return new DeletedNewsDaoFactory(module, databaseProvider);
  }

  public static DeletedNewsDao provideDeletedNewsDao(DatabaseModule module,
      CommonDatabase database) {
    // A null DAO is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideDeletedNewsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
