/*
 * Stores and reads per-id trusted-dialog settings in the SQLite table trustedDialog through Room.
 * The constructor prepares an insert adapter and a shared delete statement, both tied to the given
 * database. insertAll, deleteAll and updateTrustedDialogEntities run their writes inside a
 * transaction, while getAll and findConfigForId map cursor rows back into TrustedDialogEntity
 * objects. Both directions use the same column mapping: id and avatar_url are nullable text, and
 * the two display flags are integers where 1 means true.
 */
package com.meltarix.portal.android.mail.trusteddialog.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trusteddialog.database.entities.TrustedDialogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrustedDialogDao_Impl implements TrustedDialogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrustedDialogEntity> __insertionAdapterOfTrustedDialogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrustedDialogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrustedDialogEntity = new EntityInsertionAdapter<TrustedDialogEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. insertAll
        // then never reaches setTransactionSuccessful, so the whole batch is rolled back, not just
        // the failing row.
        return "INSERT OR ABORT INTO `trustedDialog` (`id`,`avatars`,`sender_name_images`,`avatar_url`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrustedDialogEntity value) {
        // Placeholders are 1-based and follow the column order in the query above: id, avatars,
        // sender_name_images, avatar_url.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // Booleans are stored as 0 or 1; the read methods treat any nonzero value as true, so a
        // stored 2 would also come back as true.
        _tmp = value.getShowAvatars() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowSenderNameImages() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
      }
    };
    // The delete statement is compiled once and reused; each use must pair acquire with release,
    // as deleteAll does.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trustedDialog";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<TrustedDialogEntity> faqEntities) {
    // Fails fast when called from within a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrustedDialogEntity.insert(faqEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTrustedDialogEntities(List<TrustedDialogEntity> trustedDialogEntities) {
    __db.beginTransaction();
    try {
      // Delegates to the interface's default body. Because that body runs inside this transaction,
      // any calls it makes back through this DAO join the outer transaction, so all of its changes
      // commit together or not at all.
      TrustedDialogDao.DefaultImpls.updateTrustedDialogEntities(TrustedDialogDao_Impl.this, trustedDialogEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here and returned in the outer finally even if the transaction
    // throws, so later deleteAll calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TrustedDialogEntity> getAll() {
    final String _sql = "SELECT * FROM trustedDialog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is missing, so the column
      // order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
      final int _cursorIndexOfShowSenderNameImages = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name_images");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      // The list is sized from the row count; with no rows the loop never runs and an empty list
      // is returned, never null.
      final List<TrustedDialogEntity> _result = new ArrayList<TrustedDialogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrustedDialogEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpShowAvatars;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowAvatars);
        _tmpShowAvatars = _tmp != 0;
        final boolean _tmpShowSenderNameImages;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowSenderNameImages);
        _tmpShowSenderNameImages = _tmp_1 != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item = new TrustedDialogEntity(_tmpId,_tmpShowAvatars,_tmpShowSenderNameImages,_tmpAvatarUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row, or null when no row matches. A null trustedId binds NULL, and
  // since id = NULL is never true in SQL, that case also returns null.
  @Override
  public TrustedDialogEntity findConfigForId(String trustedId) {
    final String _sql = "SELECT * FROM trustedDialog WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (trustedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trustedId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "avatars");
      final int _cursorIndexOfShowSenderNameImages = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name_images");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final TrustedDialogEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpShowAvatars;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowAvatars);
        _tmpShowAvatars = _tmp != 0;
        final boolean _tmpShowSenderNameImages;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowSenderNameImages);
        _tmpShowSenderNameImages = _tmp_1 != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result = new TrustedDialogEntity(_tmpId,_tmpShowAvatars,_tmpShowSenderNameImages,_tmpAvatarUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a string or an integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
