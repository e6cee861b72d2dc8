package com.meltarix.portal.ui.search.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchSuggestionsDao_Impl implements SearchSuggestionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchSuggestion> __insertionAdapterOfRecentSearchSuggestion;

  public SearchSuggestionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 becomes NULL through nullif, so SQLite assigns the next key.
    this.__insertionAdapterOfRecentSearchSuggestion = new EntityInsertionAdapter<RecentSearchSuggestion>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `SearchSuggestions` (`_id`,`queryString`,`timestamp`,`suggestionType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RecentSearchSuggestion entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getQuery());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getSuggestionType());
      }
    };
  }

  @Override
  public Object insert(final RecentSearchSuggestion suggestion,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRecentSearchSuggestion.insertAndReturnId(suggestion);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentSuggestions(
      final Continuation<? super List<RecentSearchSuggestion>> $completion) {
    final String _sql = "SELECT * FROM SearchSuggestions ORDER BY timestamp DESC, queryString ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentSearchSuggestion>>() {
      @Override
      public List<RecentSearchSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "queryString");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSuggestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionType");
          final List<RecentSearchSuggestion> _result = new ArrayList<RecentSearchSuggestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchSuggestion _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSuggestionType = _cursor.getInt(_cursorIndexOfSuggestionType);
            _item = new RecentSearchSuggestion(_tmpId, _tmpQuery, _tmpTimestamp, _tmpSuggestionType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentSuggestions(final String searchTerm,
      final Continuation<? super List<RecentSearchSuggestion>> $completion) {
    final String _sql = "SELECT * FROM SearchSuggestions WHERE queryString LIKE '%' || ? || '%' ORDER BY timestamp DESC, queryString ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentSearchSuggestion>>() {
      @Override
      public List<RecentSearchSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "queryString");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSuggestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionType");
          final List<RecentSearchSuggestion> _result = new ArrayList<RecentSearchSuggestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchSuggestion _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpSuggestionType = _cursor.getInt(_cursorIndexOfSuggestionType);
            _item = new RecentSearchSuggestion(_tmpId, _tmpQuery, _tmpTimestamp, _tmpSuggestionType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
