package com.meltarix.portal.android.securityverification.notification.data.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SecurityNotificationEntity> __insertionAdapterOfSecurityNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationsByClientId;

  public NotificationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 becomes NULL through nullif, so SQLite assigns the next key.
    this.__insertionAdapterOfSecurityNotificationEntity = new EntityInsertionAdapter<SecurityNotificationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `security_notification` (`id`,`client_id`,`confirm_process_id`,`notification_id`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final SecurityNotificationEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getClientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientId());
        }
        if (entity.getConfirmProcessId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConfirmProcessId());
        }
        statement.bindLong(4, entity.getNotificationId());
        statement.bindLong(5, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteNotificationsByClientId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM security_notification WHERE client_id = ?";
      }
    };
  }

  @Override
  public Object saveSecurityNotification(final SecurityNotificationEntity securityNotification,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSecurityNotificationEntity.insert(securityNotification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotificationsByClientId(final String clientId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationsByClientId.acquire();
        int _argIndex = 1;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, clientId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteNotificationsByClientId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastNotificationByClientIdSince(final String clientId, final long since,
      final Continuation<? super SecurityNotificationEntity> $completion) {
    final String _sql = "SELECT * FROM security_notification WHERE client_id = ? AND timestamp >= ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, since);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SecurityNotificationEntity>() {
      @Override
      public SecurityNotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfConfirmProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_process_id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final SecurityNotificationEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpClientId = _cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId);
            final String _tmpConfirmProcessId = _cursor.isNull(_cursorIndexOfConfirmProcessId) ? null : _cursor.getString(_cursorIndexOfConfirmProcessId);
            final int _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new SecurityNotificationEntity(_tmpId, _tmpClientId, _tmpConfirmProcessId, _tmpNotificationId, _tmpTimestamp);
          } else {
            _result = null;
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
