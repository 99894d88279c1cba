/*
 * Room database implementation for three tables, cities, corp_cards (whose rows point to a city
 * through city_id) and deleted_news, at schema version 7. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates these tables. createInvalidationTracker lists
 * the same three tables so that observers hear about changes. The DAO getters lazily build one DAO
 * per database object, and clearAllTables empties every table inside a transaction while keeping
 * the foreign-key rule satisfied.
 */
package com.redmadrobot.data.entity.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

public final class CommonDatabase_Impl extends CommonDatabase {
  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
   * DAO published by another thread; a field stays null until its DAO is first requested.
   */
  private volatile DeletedNewsDao _deletedNewsDao;

  private volatile CityDao _cityDao;

  private volatile CorpCardDao _corpCardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is handed to the SQLite helper, which runs the create or migrate path when the
    // file's version differs; the two hash strings let RoomOpenHelper check the stored schema
    // identity on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // cities is created before corp_cards, whose foreign key names cities(city_id); IF NOT
        // EXISTS keeps a rerun from failing on tables that are already there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`city_id` TEXT NOT NULL, `name` TEXT NOT NULL, `map_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `operator_phone` TEXT, `currency` INTEGER NOT NULL, `selected_tariff_id` INTEGER, `need_to_show_tracks` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`city_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `corp_cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `city_id` TEXT NOT NULL, `comment` TEXT NOT NULL, `numberdata` TEXT NOT NULL, `numberiv` TEXT NOT NULL, `passworddata` TEXT NOT NULL, `passwordiv` TEXT NOT NULL, FOREIGN KEY(`city_id`) REFERENCES `cities`(`city_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_news` (`news_id` TEXT NOT NULL, PRIMARY KEY(`news_id`))");
        // The master table holds one row with the schema identity hash, which is checked on later
        // opens to detect a file whose schema no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7193f1375858648877748ac0605c624f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the tables loses all stored rows, so registered callbacks are told through
        // onDestructiveMigration after the drops; a null callback list means none were registered.
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `corp_cards`");
        _db.execSQL("DROP TABLE IF EXISTS `deleted_news`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // onCreate only forwards to registered callbacks; the tables themselves are built in
        // createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off for each new connection, so it is turned on at
        // every open; without this the corp_cards to cities reference would not be checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers in the file before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected description of each table and compares it with what
        // TableInfo.read finds in the file; the first mismatch returns a failure naming the entity
        // class with the expected and found forms, and later tables are not checked. Column
        // arguments are name, type, not-null flag and primary-key position, so city_id is TEXT,
        // not null and the first key column.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(10);
        _columnsCities.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 1, null, 1));
        _columnsCities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCities.put("map_type", new TableInfo.Column("map_type", "INTEGER", true, 0, null, 1));
        _columnsCities.put("payment_type", new TableInfo.Column("payment_type", "INTEGER", true, 0, null, 1));
        _columnsCities.put("operator_phone", new TableInfo.Column("operator_phone", "TEXT", false, 0, null, 1));
        _columnsCities.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, null, 1));
        _columnsCities.put("selected_tariff_id", new TableInfo.Column("selected_tariff_id", "INTEGER", false, 0, null, 1));
        _columnsCities.put("need_to_show_tracks", new TableInfo.Column("need_to_show_tracks", "INTEGER", true, 0, null, 1));
        _columnsCities.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsCities.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "cities(com.redmadrobot.data.entity.database.city.DBCity).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        final HashMap<String, TableInfo.Column> _columnsCorpCards = new HashMap<String, TableInfo.Column>(7);
        // id is not flagged not-null because the CREATE statement declares it INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL; it is key column 1.
        _columnsCorpCards.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCorpCards.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("numberdata", new TableInfo.Column("numberdata", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("numberiv", new TableInfo.Column("numberiv", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("passworddata", new TableInfo.Column("passworddata", "TEXT", true, 0, null, 1));
        _columnsCorpCards.put("passwordiv", new TableInfo.Column("passwordiv", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorpCards = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key is city_id referencing cities(city_id) with NO ACTION on update
        // and delete, matching the CREATE statement.
        _foreignKeysCorpCards.add(new TableInfo.ForeignKey("cities", "NO ACTION", "NO ACTION", Arrays.asList("city_id"), Arrays.asList("city_id")));
        final HashSet<TableInfo.Index> _indicesCorpCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorpCards = new TableInfo("corp_cards", _columnsCorpCards, _foreignKeysCorpCards, _indicesCorpCards);
        final TableInfo _existingCorpCards = TableInfo.read(_db, "corp_cards");
        if (! _infoCorpCards.equals(_existingCorpCards)) {
          return new RoomOpenHelper.ValidationResult(false, "corp_cards(com.redmadrobot.data.entity.database.corp_card.DBCorpCard).\n"
                  + " Expected:\n" + _infoCorpCards + "\n"
                  + " Found:\n" + _existingCorpCards);
        }
        final HashMap<String, TableInfo.Column> _columnsDeletedNews = new HashMap<String, TableInfo.Column>(1);
        _columnsDeletedNews.put("news_id", new TableInfo.Column("news_id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedNews = new TableInfo("deleted_news", _columnsDeletedNews, _foreignKeysDeletedNews, _indicesDeletedNews);
        final TableInfo _existingDeletedNews = TableInfo.read(_db, "deleted_news");
        if (! _infoDeletedNews.equals(_existingDeletedNews)) {
          return new RoomOpenHelper.ValidationResult(false, "deleted_news(com.redmadrobot.data.entity.database.news.DBDeletedNews).\n"
                  + " Expected:\n" + _infoDeletedNews + "\n"
                  + " Found:\n" + _existingDeletedNews);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7193f1375858648877748ac0605c624f", "613106fc92e4f27d764a48345c0edf4c");
    // The callback is attached to a helper configuration carrying the context and database name
    // from the Room configuration, and the configured factory then builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the three names listed
    // are the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cities","corp_cards","deleted_news");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting every row and vacuuming is blocking
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // corp_cards rows are deleted before cities, the table they reference, so no card points at
      // a missing city when the deferred check runs at commit.
      _db.execSQL("DELETE FROM `corp_cards`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `deleted_news`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back; the cleanup below runs either way.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the deletions into the main file, and VACUUM then shrinks it;
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeletedNewsDao newsDao() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the recheck
    // under the lock keeps two threads from building two DAOs for this database; the city and card
    // getters below follow the same pattern.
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
