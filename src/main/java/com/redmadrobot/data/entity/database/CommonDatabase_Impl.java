package com.redmadrobot.data.entity.database;

import androidx.room.b.f_2;
import androidx.room.k;

import com.redmadrobot.data.entity.database.city.CityDao;
import com.redmadrobot.data.entity.database.city.CityDao_Impl;
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao;
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao_Impl;
import com.redmadrobot.data.entity.database.news.DeletedNewsDao;
import com.redmadrobot.data.entity.database.news.DeletedNewsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database for the cities, corp_cards and deleted_news tables. Each DAO is created lazily, at most
 * once per database instance.
 */
public final class CommonDatabase_Impl extends CommonDatabase {
  /**
   * The DAO fields are volatile so the unlocked first check in each getter never sees a half-built
   * DAO from another thread.
   */
  private volatile DeletedNewsDao _deletedNewsDao;

  private volatile CityDao _cityDao;

  private volatile CorpCardDao _corpCardDao;

  @Override
  protected androidx.j.a.c_2 createOpenHelper(androidx.room.a_2 configuration) {
    final k _openCallback = new k(configuration, new k.a_2(7) {
      @Override
      public void createAllTables(androidx.j.a.b_2 _db) {
        // Any change to these CREATE statements must be mirrored in onValidateSchema. Otherwise an
        // existing database fails validation.
        _db.c("CREATE TABLE IF NOT EXISTS `cities` (`city_id` TEXT NOT NULL, `name` TEXT NOT NULL, `map_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `operator_phone` TEXT, `currency` INTEGER NOT NULL, `selected_tariff_id` INTEGER, `need_to_show_tracks` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`city_id`))");
        // corp_cards.city_id references cities. Because foreign keys are turned on at open, a city
        // that still has cards cannot be deleted.
        _db.c("CREATE TABLE IF NOT EXISTS `corp_cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `city_id` TEXT NOT NULL, `comment` TEXT NOT NULL, `numberdata` TEXT NOT NULL, `numberiv` TEXT NOT NULL, `passworddata` TEXT NOT NULL, `passwordiv` TEXT NOT NULL, FOREIGN KEY(`city_id`) REFERENCES `cities`(`city_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.c("CREATE TABLE IF NOT EXISTS `deleted_news` (`news_id` TEXT NOT NULL, PRIMARY KEY(`news_id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must stay identical to the first hash argument passed after the callback
        // below.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7193f1375858648877748ac0605c624f')");
      }

      @Override
      public void dropAllTables(androidx.j.a.b_2 _db) {
        // Only the three entity tables are dropped here. room_master_table is left in place, and
        // the callbacks run after the drops.
        _db.c("DROP TABLE IF EXISTS `cities`");
        _db.c("DROP TABLE IF EXISTS `corp_cards`");
        _db.c("DROP TABLE IF EXISTS `deleted_news`");
        // mCallbacks may be null. The loop walks it by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.j.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.j.a.b_2 _db) {
        // The database is stored before the invalidation tracker is initialised and before
        // callbacks run.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each connection by default. It must be
        // turned on at every open.
        _db.c("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.j.a.b_2 _db) {
        androidx.room.b.c_2.a(_db);
      }

      @Override
      protected k.b_2 onValidateSchema(androidx.j.a.b_2 _db) {
        // One entry per CREATE column, 10 in total. The true/false flag mirrors NOT NULL, and the
        // 1 sits only on the PRIMARY KEY column.
        final HashMap<String, f_2.a_2> _columnsCities = new HashMap<String, f_2.a_2>(10);
        _columnsCities.put("city_id", new f_2.a_2("city_id", "TEXT", true, 1, null, 1));
        _columnsCities.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCities.put("map_type", new f_2.a_2("map_type", "INTEGER", true, 0, null, 1));
        _columnsCities.put("payment_type", new f_2.a_2("payment_type", "INTEGER", true, 0, null, 1));
        _columnsCities.put("operator_phone", new f_2.a_2("operator_phone", "TEXT", false, 0, null, 1));
        _columnsCities.put("currency", new f_2.a_2("currency", "INTEGER", true, 0, null, 1));
        _columnsCities.put("selected_tariff_id", new f_2.a_2("selected_tariff_id", "INTEGER", false, 0, null, 1));
        _columnsCities.put("need_to_show_tracks", new f_2.a_2("need_to_show_tracks", "INTEGER", true, 0, null, 1));
        _columnsCities.put("latitude", new f_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsCities.put("longitude", new f_2.a_2("longitude", "REAL", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysCities = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesCities = new HashSet<f_2.d_2>(0);
        final f_2 _infoCities = new f_2("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final f_2 _existingCities = f_2.a(_db, "cities");
        // The check stops at the first mismatching table. The message shows the expected and found
        // layouts side by side.
        if (! _infoCities.equals(_existingCities)) {
          return new k.b_2(false, "cities(com.redmadrobot.data.entity.database.city.DBCity).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        final HashMap<String, f_2.a_2> _columnsCorpCards = new HashMap<String, f_2.a_2>(7);
        // The flag is false here because `id INTEGER PRIMARY KEY AUTOINCREMENT` carries no NOT
        // NULL.
        _columnsCorpCards.put("id", new f_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsCorpCards.put("city_id", new f_2.a_2("city_id", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("comment", new f_2.a_2("comment", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("numberdata", new f_2.a_2("numberdata", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("numberiv", new f_2.a_2("numberiv", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("passworddata", new f_2.a_2("passworddata", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("passwordiv", new f_2.a_2("passwordiv", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysCorpCards = new HashSet<f_2.b_2>(1);
        // This must match the FOREIGN KEY clause of corp_cards exactly, including both NO ACTION
        // rules.
        _foreignKeysCorpCards.add(new f_2.b_2("cities", "NO ACTION", "NO ACTION", Arrays.asList("city_id"), Arrays.asList("city_id")));
        final HashSet<f_2.d_2> _indicesCorpCards = new HashSet<f_2.d_2>(0);
        final f_2 _infoCorpCards = new f_2("corp_cards", _columnsCorpCards, _foreignKeysCorpCards, _indicesCorpCards);
        final f_2 _existingCorpCards = f_2.a(_db, "corp_cards");
        if (! _infoCorpCards.equals(_existingCorpCards)) {
          return new k.b_2(false, "corp_cards(com.redmadrobot.data.entity.database.corp_card.DBCorpCard).\n"
                  + " Expected:\n" + _infoCorpCards + "\n"
                  + " Found:\n" + _existingCorpCards);
        }
        final HashMap<String, f_2.a_2> _columnsDeletedNews = new HashMap<String, f_2.a_2>(1);
        _columnsDeletedNews.put("news_id", new f_2.a_2("news_id", "TEXT", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysDeletedNews = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesDeletedNews = new HashSet<f_2.d_2>(0);
        final f_2 _infoDeletedNews = new f_2("deleted_news", _columnsDeletedNews, _foreignKeysDeletedNews, _indicesDeletedNews);
        final f_2 _existingDeletedNews = f_2.a(_db, "deleted_news");
        if (! _infoDeletedNews.equals(_existingDeletedNews)) {
          return new k.b_2(false, "deleted_news(com.redmadrobot.data.entity.database.news.DBDeletedNews).\n"
                  + " Expected:\n" + _infoDeletedNews + "\n"
                  + " Found:\n" + _existingDeletedNews);
        }
        // Reached only when all three tables match.
        return new k.b_2(true, null);
      }

      @Override
      public void onPostMigrate(androidx.j.a.b_2 _db) {
      }
    }, "7193f1375858648877748ac0605c624f", "613106fc92e4f27d764a48345c0edf4c");
    final androidx.j.a.c_2.b_2 _sqliteConfig = androidx.j.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
    final androidx.j.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.f_2 createInvalidationTracker() {
    // There are no shadow tables and no views. Only the three entity tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.f_2(this, _shadowTablesMap, _viewTables, "cities","corp_cards","deleted_news");
  }

  @Override
  public void clearAllTables() {
    // This runs blocking deletes and a VACUUM, so it is refused on the main thread.
    super.assertNotMainThread();
    final androidx.j.a.b_2 _db = super.getOpenHelper().b();
    // On Lollipop and later, foreign key checks are deferred to commit. On older releases
    // enforcement is switched off for the whole clear instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores changes to foreign_keys inside a transaction, so this is set before
      // beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.c("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets at commit, so it has to be set inside the transaction.
        _db.c("PRAGMA defer_foreign_keys = TRUE");
      }
      // Child rows in corp_cards are deleted before their parent rows in cities.
      _db.c("DELETE FROM `corp_cards`");
      _db.c("DELETE FROM `cities`");
      _db.c("DELETE FROM `deleted_news`");
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls back all three
      // deletes.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Enforcement is restored only on the branch that turned it off.
        _db.c("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint folds the WAL back into the main file. The returned cursor is closed
      // straight away.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM reclaims the space freed by the deletes. It runs only when d() returns false.
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read covers the common case, and the locked
   * re-check ensures only one DAO is built.
   */
  @Override
  public DeletedNewsDao newsDao() {
    if (_deletedNewsDao != null) {
      return _deletedNewsDao;
    } else {
      synchronized(this) {
        if(_deletedNewsDao == null) {
          _deletedNewsDao = new DeletedNewsDao_Impl(this);
        }
        return _deletedNewsDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public CorpCardDao corpCardDao() {
    if (_corpCardDao != null) {
      return _corpCardDao;
    } else {
      synchronized(this) {
        if(_corpCardDao == null) {
          _corpCardDao = new CorpCardDao_Impl(this);
        }
        return _corpCardDao;
      }
    }
  }
}
