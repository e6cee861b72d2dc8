package com.meltarix.portal.android.mail.tracking.brain;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrainTrackingEventDao_Impl implements BrainTrackingEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrainTrackingEvent> __insertionAdapterOfBrainTrackingEvent;

  private final BrainDatabase.LabelsConverter __labelsConverter = new BrainDatabase.LabelsConverter();

  private final EntityDeletionOrUpdateAdapter<BrainTrackingEvent> __deletionAdapterOfBrainTrackingEvent;

  public BrainTrackingEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // A null id is bound as NULL, so SQLite assigns the next key.
    this.__insertionAdapterOfBrainTrackingEvent = new EntityInsertionAdapter<BrainTrackingEvent>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `brain_tracking_events` (`id`,`timestamp`,`section`,`accountId`,`labels`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BrainTrackingEvent entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getTimestamp());
        if (entity.getSection() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSection());
        }
        statement.bindLong(4, entity.getAccountId());
        final String _tmp = __labelsConverter.labelsToString(entity.getLabels());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBrainTrackingEvent = new EntityDeletionOrUpdateAdapter<BrainTrackingEvent>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `brain_tracking_events` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BrainTrackingEvent entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final BrainTrackingEvent brainTrackingEvent,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBrainTrackingEvent.insert(brainTrackingEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<BrainTrackingEvent> brainTrackingEvents,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBrainTrackingEvent.handleMultiple(brainTrackingEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object popEventsForAllUsers(
      final Continuation<? super Map<Long, ? extends List<BrainTrackingEvent>>> $completion) {
    // The interface's default body runs inside one withTransaction block, so reading and deleting
    // are committed together.
    return RoomDatabaseKt.withTransaction(__db,
        it -> BrainTrackingEventDao.DefaultImpls.popEventsForAllUsers(BrainTrackingEventDao_Impl.this, it),
        $completion);
  }

  @Override
  public Object popEventsForUser(final long accountId,
      final Continuation<? super Map<Long, ? extends List<BrainTrackingEvent>>> $completion) {
    return RoomDatabaseKt.withTransaction(__db,
        it -> BrainTrackingEventDao.DefaultImpls.popEventsForUser(BrainTrackingEventDao_Impl.this, accountId, it),
        $completion);
  }

  @Override
  public Object getAllEvents(final Continuation<? super List<BrainTrackingEvent>> $completion) {
    final String _sql = "SELECT * FROM brain_tracking_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BrainTrackingEvent>>() {
      @Override
      public List<BrainTrackingEvent> call() throws Exception {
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
  public Object getEventsForUser(final long accountId,
      final Continuation<? super List<BrainTrackingEvent>> $completion) {
    final String _sql = "SELECT * FROM brain_tracking_events WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BrainTrackingEvent>>() {
      @Override
      public List<BrainTrackingEvent> call() throws Exception {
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
  public Object getCurrentLengthOfSectionsForUser(final long accountId,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT MIN(timestamp) FROM brain_tracking_events WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // MIN over no rows gives one row holding NULL.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
    }, $completion);
  }

  private List<BrainTrackingEvent> __readEvents(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
    final List<BrainTrackingEvent> _result = new ArrayList<BrainTrackingEvent>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
      final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      final String _tmpSection = _cursor.isNull(_cursorIndexOfSection) ? null : _cursor.getString(_cursorIndexOfSection);
      final long _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
      final String _tmp = _cursor.isNull(_cursorIndexOfLabels) ? null : _cursor.getString(_cursorIndexOfLabels);
      final List<String> _tmpLabels = __labelsConverter.stringToLabels(_tmp);
      _result.add(new BrainTrackingEvent(_tmpId, _tmpTimestamp, _tmpSection, _tmpAccountId, _tmpLabels));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
