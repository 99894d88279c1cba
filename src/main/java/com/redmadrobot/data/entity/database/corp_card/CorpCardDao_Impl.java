/*
 * Stores corp card records in the `corp_cards` table and reads them back per city. The number and
 * the password are each a DBSecureEntity that is split into a data column and an iv column on
 * write and rebuilt from them on read. One insertion adapter adds cards, two shared statements
 * delete all cards or one city's cards, and getCityCorpCards runs a query bound to a city id.
 * Writes follow the same transaction and acquire/release pattern, and reads release the query and
 * close the cursor in finally.
 */
package com.redmadrobot.data.entity.database.corp_card;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.redmadrobot.data.entity.database.DBSecureEntity;

import java.util.ArrayList;
import java.util.List;

public final class CorpCardDao_Impl implements CorpCardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBCorpCard> __insertionAdapterOfDBCorpCard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCorpCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCityCorpCards;

  public CorpCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCorpCard = new EntityInsertionAdapter<DBCorpCard>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders match bind indexes 1 to 7. OR REPLACE overwrites any row that
        // conflicts on a table constraint.
        return "INSERT OR REPLACE INTO `corp_cards` (`id`,`city_id`,`comment`,`numberdata`,`numberiv`,`passworddata`,`passwordiv`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCorpCard value) {
        // The id is a nullable Long, and null is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        // If the number is null, both of its columns get NULL. If the number is present, its data
        // and its iv are each checked for null separately.
        final DBSecureEntity _tmpNumber = value.getNumber();
        if (_tmpNumber != null) {
          if (_tmpNumber.getData() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpNumber.getData());
          }
          if (_tmpNumber.getIv() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpNumber.getIv());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        // The password is flattened into columns 6 and 7 in the same way as the number.
        final DBSecureEntity _tmpPassword = value.getPassword();
        if (_tmpPassword != null) {
          if (_tmpPassword.getData() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPassword.getData());
          }
          if (_tmpPassword.getIv() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPassword.getIv());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__preparedStmtOfDeleteAllCorpCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM corp_cards";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCityCorpCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the given city's cards; a null cityId binds NULL, and `city_id = NULL`
        // matches no row.
        final String _query = "DELETE FROM corp_cards WHERE city_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addCorpCard(DBCorpCard corpCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single card is written inside its own transaction, which rolls back if the insert
      // throws.
      __insertionAdapterOfDBCorpCard.insert(corpCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCorpCards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCorpCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCorpCards.release(_stmt);
    }
  }

  @Override
  public void deleteCityCorpCards(String cityId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction and released in finally after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCityCorpCards.acquire();
    if (cityId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCityCorpCards.release(_stmt);
    }
  }

  @Override
  public List<DBCorpCard> getCityCorpCards(String cityId) {
    final String _sql = "SELECT * FROM corp_cards WHERE city_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (cityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfNumberdata = CursorUtil.getColumnIndexOrThrow(_cursor, "numberdata");
      final int _cursorIndexOfNumberiv = CursorUtil.getColumnIndexOrThrow(_cursor, "numberiv");
      final int _cursorIndexOfPassworddata = CursorUtil.getColumnIndexOrThrow(_cursor, "passworddata");
      final int _cursorIndexOfPasswordiv = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordiv");
      // The list is sized from the row count; a city with no cards gives an empty list.
      final List<DBCorpCard> _result = new ArrayList<DBCorpCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DBCorpCard _item;
        final Long _tmpId;
        // isNull is checked first so a NULL id becomes null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final DBSecureEntity _tmpNumber;
        // An entity is rebuilt unless both columns are NULL. So a stored number whose data and iv
        // were both null reads back as a null number, not as an entity holding two nulls.
        if (_cursor.isNull(_cursorIndexOfNumberdata) && _cursor.isNull(_cursorIndexOfNumberiv)) {
          _tmpNumber = null;
        } else {
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfNumberdata);
          final String _tmpIv;
          _tmpIv = _cursor.getString(_cursorIndexOfNumberiv);
          _tmpNumber = new DBSecureEntity(_tmpData,_tmpIv);
        }
        final DBSecureEntity _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassworddata) && _cursor.isNull(_cursorIndexOfPasswordiv)) {
          _tmpPassword = null;
        } else {
          final String _tmpData_1;
          _tmpData_1 = _cursor.getString(_cursorIndexOfPassworddata);
          final String _tmpIv_1;
          _tmpIv_1 = _cursor.getString(_cursorIndexOfPasswordiv);
          _tmpPassword = new DBSecureEntity(_tmpData_1,_tmpIv_1);
        }
        // The constructor order differs from the column order: comment is the last argument
        // although it is the third column.
        _item = new DBCorpCard(_tmpId,_tmpCityId,_tmpNumber,_tmpPassword,_tmpComment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
