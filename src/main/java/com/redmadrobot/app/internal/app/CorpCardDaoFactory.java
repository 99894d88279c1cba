/*
 * Produces a CorpCardDao by asking the database provider for a CommonDatabase and handing it to
 * DatabaseModule.provideCorpCardDao. Construction only stores the module and provider; the
 * database is first requested on get() or createCorpCardDao.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.data.entity.database.CommonDatabase;
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CorpCardDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<CommonDatabase> databaseProvider;

  public CorpCardDaoFactory(DatabaseModule module, Provider<CommonDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return createCorpCardDao();
  }

  public CorpCardDao createCorpCardDao() {
    // The provider is consulted on every call, so each DAO is built against whatever database the
    // provider hands out at that moment.
    return provideCorpCardDao(module, databaseProvider.get());
  }

  public static CorpCardDaoFactory create(DatabaseModule module,
      Provider<CommonDatabase> databaseProvider) {
    return new CorpCardDaoFactory(module, databaseProvider);
  }

  public static CorpCardDao provideCorpCardDao(DatabaseModule module, CommonDatabase database) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCorpCardDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
