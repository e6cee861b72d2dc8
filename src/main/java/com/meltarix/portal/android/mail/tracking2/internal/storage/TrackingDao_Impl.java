package com.meltarix.portal.android.mail.tracking2.internal.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDao_Impl implements TrackingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackingEventEntity> __insertionAdapterOfTrackingEventEntity;

  private final EntityDeletionOrUpdateAdapter<TrackingEventEntity> __deletionAdapterOfTrackingEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsMoreThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsOlderThan;

  public TrackingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 becomes NULL through nullif, so SQLite assigns the next key.
    this.__insertionAdapterOfTrackingEventEntity = new EntityInsertionAdapter<TrackingEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tracking_event` (`id`,`createdAt`,`payload`,`accountUid`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TrackingEventEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindString(3, entity.getPayload());
        if (entity.getAccountUid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountUid());
        }
      }
    };
    this.__deletionAdapterOfTrackingEventEntity = new EntityDeletionOrUpdateAdapter<TrackingEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tracking_event` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TrackingEventEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteEventsMoreThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tracking_event WHERE id NOT IN (SELECT id FROM tracking_event ORDER BY createdAt DESC LIMIT ?)";
      }
    };
    this.__preparedStmtOfDeleteEventsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tracking_event WHERE ? > createdAt";
      }
    };
  }

  @Override
  public Object insert(final TrackingEventEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTrackingEventEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<TrackingEventEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTrackingEventEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<TrackingEventEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTrackingEventEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TrackingEventEntity obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTrackingEventEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEventsMoreThan(final int maxEventsCountToStore,
      final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfDeleteEventsMoreThan, maxEventsCountToStore, $completion);
  }

  @Override
  public Object deleteEventsOlderThan(final long oldestDateToKeep,
      final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfDeleteEventsOlderThan, oldestDateToKeep, $completion);
  }

  private Object executeDelete(final SharedSQLiteStatement sharedStatement, final long argument,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = sharedStatement.acquire();
        _stmt.bindLong(1, argument);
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
          sharedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object cleanUp(final int maxEventsCountToStore, final long oldestDateToKeep,
      final Continuation<? super Unit> $completion) {
    return TrackingDao.DefaultImpls.cleanUp(TrackingDao_Impl.this, maxEventsCountToStore, oldestDateToKeep, $completion);
  }

  @Override
  public Flow<List<TrackingEventEntity>> getAllTrackingEventsFlow() {
    final String _sql = "SELECT * FROM tracking_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tracking_event"}, new Callable<List<TrackingEventEntity>>() {
      @Override
      @NonNull
      public List<TrackingEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readEvents(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getTrackingEvents(final String accountUid, final int limit,
      final Continuation<? super List<TrackingEventEntity>> $completion) {
    final String _sql = "SELECT * FROM tracking_event WHERE accountUid IS ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (accountUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, accountUid);
    }
    _statement.bindLong(2, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackingEventEntity>>() {
      @Override
      @NonNull
      public List<TrackingEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readEvents(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccountsWithEvents(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT DISTINCT accountUid FROM tracking_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<TrackingEventEntity> __readEvents(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
    final List<TrackingEventEntity> _result = new ArrayList<TrackingEventEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final long _tmpId = _cursor.getLong(_cursorIndexOfId);
      final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
      final String _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
      final String _tmpAccountUid = _cursor.isNull(_cursorIndexOfAccountUid) ? null : _cursor.getString(_cursorIndexOfAccountUid);
      _result.add(new TrackingEventEntity(_tmpId, _tmpCreatedAt, _tmpPayload, _tmpAccountUid));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
