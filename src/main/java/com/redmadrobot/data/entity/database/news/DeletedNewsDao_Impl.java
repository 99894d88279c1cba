/*
 * Stores and reads rows of the deleted_news table, whose single column news_id holds one id per
 * row. A single insertion adapter built in the constructor serves both write methods, each
 * wrapping its insert in a transaction. getDeletedNews runs a SELECT and turns each cursor row
 * into a DBDeletedNews.
 */
package com.redmadrobot.data.entity.database.news;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DeletedNewsDao_Impl implements DeletedNewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBDeletedNews> __insertionAdapterOfDBDeletedNews;

  public DeletedNewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and shared by both write methods, so the SQL text and binding rule are defined in
    // one place.
    this.__insertionAdapterOfDBDeletedNews = new EntityInsertionAdapter<DBDeletedNews>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique key replaces it
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `deleted_news` (`news_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBDeletedNews value) {
        // bindString is only given non-null ids; a null id is stored as SQL NULL through bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void addDeletedNewsList(List<DBDeletedNews> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the list. An empty list writes
      // nothing.
      __insertionAdapterOfDBDeletedNews.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addDeletedNews(DBDeletedNews deletedNews) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBDeletedNews.insert(deletedNews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DBDeletedNews> getDeletedNews() {
    final String _sql = "SELECT * FROM deleted_news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column index is looked up once before the loop, and the lookup throws if news_id is
      // absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
      // Sized from the row count, so an empty table gives an empty list, not null.
      final List<DBDeletedNews> _result = new ArrayList<DBDeletedNews>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBDeletedNews _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new DBDeletedNews(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed before _statement.release() is
      // called.
      _cursor.close();
      _statement.release();
    }
  }
}
