/*
 * Stores city records in the `cities` table and reads them back as DBCity objects through the
 * RoomDatabase passed to the constructor. One insertion adapter writes all ten columns. On the way
 * in, it turns map type, payment type and currency into integers with three converter instances,
 * and splits the optional center into latitude and longitude. Three shared statements cover bulk
 * delete, payment-type reset and per-city tariff update. The readers look up column indexes by
 * name and rebuild each DBCity with the same converters run in reverse. Each write begins, marks
 * and ends its own transaction, and each shared statement is acquired before use and released
 * afterwards.
 */
package com.redmadrobot.data.entity.database.city;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBCity> __insertionAdapterOfDBCity;

  /**
   * The same converter instances serve the insert binding and both readers, so an integer written
   * by toInt is read back through the matching toEnum.
   */
  private final MapTypeTypeConverter __mapTypeTypeConverter = new MapTypeTypeConverter();

  private final PaymentTypeTypeConverter __paymentTypeTypeConverter = new PaymentTypeTypeConverter();

  private final CurrencyTypeConverter __currencyTypeConverter = new CurrencyTypeConverter();

  /**
   * A SharedSQLiteStatement compiles its query once and lends it out through acquire; each acquire
   * below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCities;

  private final SharedSQLiteStatement __preparedStmtOfResetPaymentTypes;

  private final SharedSQLiteStatement __preparedStmtOfSetSelectedTariffId;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCity = new EntityInsertionAdapter<DBCity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indexes 1 to 10 below. OR REPLACE deletes any
        // row that conflicts on a table constraint and then writes the new one, so re-adding a
        // city overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `cities` (`city_id`,`name`,`map_type`,`payment_type`,`operator_phone`,`currency`,`selected_tariff_id`,`need_to_show_tracks`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCity value) {
        // A null id or name is bound as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Map type, payment type and currency have no null branch: whatever the getter returns
        // goes straight to the converter.
        stmt.bindLong(3, __mapTypeTypeConverter.toInt(value.getMapType()));
        stmt.bindLong(4, __paymentTypeTypeConverter.toInt(value.getPaymentType()));
        if (value.getOperatorPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperatorPhone());
        }
        stmt.bindLong(6, __currencyTypeConverter.toInt(value.getCurrency()));
        // A null tariff id is stored as NULL, and the readers turn it back into null through their
        // isNull check.
        if (value.getSelectedTariffId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSelectedTariffId());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers treat any nonzero value as true.
        _tmp = value.getNeedToShowTracks() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The optional center is flattened into two columns. A non-null center writes both
        // coordinates, and a null center writes NULL to both, which the readers map back to a null
        // center.
        final DBCityCenter _tmpCenter = value.getCenter();
        if (_tmpCenter != null) {
          stmt.bindDouble(9, _tmpCenter.getLatitude());
          stmt.bindDouble(10, _tmpCenter.getLongitude());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__preparedStmtOfDeleteAllCities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
    this.__preparedStmtOfResetPaymentTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause, so it sets payment_type to 0 on every row; readers then pass 0
        // through paymentTypeTypeConverter.toEnum.
        final String _query = "UPDATE cities SET payment_type=0";
        return _query;
      }
    };
    this.__preparedStmtOfSetSelectedTariffId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the tariff and parameter 2 is the city id, which is the order
        // setSelectedTariffId binds them in.
        final String _query = "UPDATE cities SET selected_tariff_id=? WHERE city_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addCities(List<DBCity> cities) {
    // This check stops the blocking call from being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the batch.
      __insertionAdapterOfDBCity.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCity(DBCity city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBCity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCities() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCities.release(_stmt);
    }
  }

  @Override
  public void resetPaymentTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPaymentTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPaymentTypes.release(_stmt);
    }
  }

  @Override
  public void setSelectedTariffId(String cityId, Integer tariffId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelectedTariffId.acquire();
    // Binding happens before the transaction starts. A null tariff clears the column, but a null
    // cityId makes `city_id = NULL`, which matches no row in SQL, so nothing changes.
    if (tariffId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, tariffId);
    }
    if (cityId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, cityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSelectedTariffId.release(_stmt);
    }
  }

  @Override
  public List<DBCity> getCities() {
    final String _sql = "SELECT * FROM cities";
    // The query takes no arguments, hence 0. The pooled query object is released in the finally
    // block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name before the loop, and the lookup throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfOperatorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_phone");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfSelectedTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_tariff_id");
      final int _cursorIndexOfNeedToShowTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "need_to_show_tracks");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<DBCity> _result = new ArrayList<DBCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DBCity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final DBMapType _tmpMapType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMapType);
        _tmpMapType = __mapTypeTypeConverter.toEnum(_tmp);
        final DBPaymentType _tmpPaymentType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPaymentType);
        _tmpPaymentType = __paymentTypeTypeConverter.toEnum(_tmp_1);
        final String _tmpOperatorPhone;
        _tmpOperatorPhone = _cursor.getString(_cursorIndexOfOperatorPhone);
        final DBCurrency _tmpCurrency;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrency);
        _tmpCurrency = __currencyTypeConverter.toEnum(_tmp_2);
        final Integer _tmpSelectedTariffId;
        // isNull is checked first so a NULL tariff becomes null rather than a number.
        if (_cursor.isNull(_cursorIndexOfSelectedTariffId)) {
          _tmpSelectedTariffId = null;
        } else {
          _tmpSelectedTariffId = _cursor.getInt(_cursorIndexOfSelectedTariffId);
        }
        final boolean _tmpNeedToShowTracks;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedToShowTracks);
        _tmpNeedToShowTracks = _tmp_3 != 0;
        final DBCityCenter _tmpCenter;
        // A center is dropped only when both coordinates are NULL. If just one is NULL, a center
        // is still built from both columns.
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpCenter = null;
        } else {
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpCenter = new DBCityCenter(_tmpLatitude, _tmpLongitude);
        }
        // The constructor order differs from the column order: the center is the fourth argument,
        // between map type and payment type.
        _item = new DBCity(_tmpId,_tmpName,_tmpMapType,_tmpCenter,_tmpPaymentType,_tmpOperatorPhone,_tmpCurrency,_tmpSelectedTariffId,_tmpNeedToShowTracks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DBCity getCity(String id) {
    final String _sql = "SELECT * FROM cities WHERE city_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfOperatorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_phone");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfSelectedTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_tariff_id");
      final int _cursorIndexOfNeedToShowTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "need_to_show_tracks");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final DBCity _result;
      // Only the first matching row is used; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final DBMapType _tmpMapType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMapType);
        _tmpMapType = __mapTypeTypeConverter.toEnum(_tmp);
        final DBPaymentType _tmpPaymentType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPaymentType);
        _tmpPaymentType = __paymentTypeTypeConverter.toEnum(_tmp_1);
        final String _tmpOperatorPhone;
        _tmpOperatorPhone = _cursor.getString(_cursorIndexOfOperatorPhone);
        final DBCurrency _tmpCurrency;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrency);
        _tmpCurrency = __currencyTypeConverter.toEnum(_tmp_2);
        final Integer _tmpSelectedTariffId;
        if (_cursor.isNull(_cursorIndexOfSelectedTariffId)) {
          _tmpSelectedTariffId = null;
        } else {
          _tmpSelectedTariffId = _cursor.getInt(_cursorIndexOfSelectedTariffId);
        }
        final boolean _tmpNeedToShowTracks;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedToShowTracks);
        _tmpNeedToShowTracks = _tmp_3 != 0;
        final DBCityCenter _tmpCenter;
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpCenter = null;
        } else {
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpCenter = new DBCityCenter(_tmpLatitude, _tmpLongitude);
        }
        _result = new DBCity(_tmpId,_tmpName,_tmpMapType,_tmpCenter,_tmpPaymentType,_tmpOperatorPhone,_tmpCurrency,_tmpSelectedTariffId,_tmpNeedToShowTracks);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the success and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getSelectedTariffId(String id) {
    // Only one column is selected, so it is read at index 0. null comes back both when no city
    // matches and when the column is NULL, and callers cannot tell these apart.
    final String _sql = "SELECT selected_tariff_id FROM cities WHERE city_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
