/*
 * Keeps image URLs linked to mails in the trusteddialogimages table, where the mail id lives in
 * the `_id` column. One insertion adapter, built in the constructor, writes whole lists inside a
 * single blocking transaction. Two suspending reads run on Room's coroutine executor. One lists
 * which mail ids have any image; the other loads full image rows for a given set of mail ids, with
 * an IN clause sized to the list.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TrustedDialogImageDao_Impl implements TrustedDialogImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrustedDialogImageEntity> __insertionAdapterOfTrustedDialogImageEntity;

  public TrustedDialogImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrustedDialogImageEntity = new EntityInsertionAdapter<TrustedDialogImageEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TrustedDialogImageEntity entity) {
        // Slot 1 is imageId and slot 2 is the entity's mail id, which goes into the `_id` column;
        // this order must match createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMailId());
        if (entity.getTrustedDialogImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTrustedDialogImageUrl());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an imageId of 0 into NULL, so such an entity is inserted without a
        // chosen key. A row conflicting on a unique key is deleted by OR REPLACE before the new
        // one is written.
        return "INSERT OR REPLACE INTO `trusteddialogimages` (`imageId`,`_id`,`trustedDialogImageUrl`) VALUES (nullif(?, 0),?,?)";
      }
    };
  }

  @Override
  public void insertTrustedDialogImageBlocking(
      final List<TrustedDialogImageEntity> trustedDialogImageEntity) {
    __db.assertNotSuspendingTransaction();
    // The list is written in one transaction. A failure on any entity skips
    // setTransactionSuccessful, so endTransaction discards every insert from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrustedDialogImageEntity.insert(trustedDialogImageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getMailIdsWithTrustedImages(final Continuation<? super List<Long>> $completion) {
    // DISTINCT returns each mail id once, however many images it has. Nothing is bound, so the
    // query is acquired with 0 argument slots.
    final String _sql = "SELECT DISTINCT _id FROM trusteddialogimages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Reads column 0, the only selected column. A NULL _id becomes a null element in the
            // list rather than being dropped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public Object getTrustedDialogImages(final List<Long> mailId,
      final Continuation<? super List<TrustedDialogImageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on `_id`, the mail id column: ids [7, 8] give "_id in (?,?)" with 7 and 8 bound to
    // slots 1 and 2. An empty list gives "in ()", which matches nothing.
    _stringBuilder.append("SELECT * FROM trusteddialogimages WHERE _id in (");
    final int _inputSize = mailId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailId) {
      // Null ids are bound as NULL and match no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction on Room's executor; cancelling the coroutine signals the running
    // query to stop.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrustedDialogImageEntity>>() {
      @Override
      public List<TrustedDialogImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          // The `_id` column feeds the mail id argument of the entity constructor below.
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTrustedDialogImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedDialogImageUrl");
          final List<TrustedDialogImageEntity> _result = new ArrayList<TrustedDialogImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrustedDialogImageEntity _item_1;
            final long _tmpImageId;
            _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
            final long _tmpMailId;
            _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
            final String _tmpTrustedDialogImageUrl;
            if (_cursor.isNull(_cursorIndexOfTrustedDialogImageUrl)) {
              _tmpTrustedDialogImageUrl = null;
            } else {
              _tmpTrustedDialogImageUrl = _cursor.getString(_cursorIndexOfTrustedDialogImageUrl);
            }
            _item_1 = new TrustedDialogImageEntity(_tmpImageId,_tmpMailId,_tmpTrustedDialogImageUrl);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No external type converters are needed, since every column here is read as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
