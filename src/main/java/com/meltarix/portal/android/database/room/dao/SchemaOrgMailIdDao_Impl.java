/*
 * Records mail ids in the `SchemaOrgMailId` table and reports which of a given set of ids are
 * recorded there. Inserts are blocking and run in one transaction, while the lookup runs as a
 * suspending read on the database.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchemaOrgMailIdDao_Impl implements SchemaOrgMailIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SchemaOrgMailIdEntity> __insertionAdapterOfSchemaOrgMailIdEntity;

  public SchemaOrgMailIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchemaOrgMailIdEntity = new EntityInsertionAdapter<SchemaOrgMailIdEntity>(__db) {
      @Override
      protected String createQuery() {
        // If an inserted id conflicts with an existing row, OR REPLACE rewrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `SchemaOrgMailId` (`mailId`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SchemaOrgMailIdEntity value) {
        stmt.bindLong(1, value.getMailId());
      }
    };
  }

  @Override
  public void insertSchemaOrgMailIdBlocking(final List<SchemaOrgMailIdEntity> mailId) {
    // Throws if called while a coroutine transaction is open on this database, since this blocking
    // call cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if one row fails, the rows before it are rolled
      // back too.
      __insertionAdapterOfSchemaOrgMailIdEntity.insert(mailId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getSchemaOrgMailId(final List<Long> mailId,
      Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT mailId FROM SchemaOrgMailId WHERE mailId in (");
    // A null list still gets one placeholder, bound to NULL, so the query becomes "in (NULL)" and
    // returns nothing. An empty list gives "in ()", which also returns no rows.
    final int _inputSize = mailId == null ? 1 : mailId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (mailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids bind from index 1 in list order, and a null element is bound as NULL, which matches no
      // row.
      for (Long _item : mailId) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          // Returns only the ids that were found. A duplicated input id does not duplicate the
          // output, because IN only tests membership.
          while (_cursor.moveToNext()) {
            final Long _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed by this DAO, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
