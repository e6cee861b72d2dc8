package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style implementation over the GenericOrderMeta table of TrackAndTraceDatabase_Impl:
 * the entity's genericOrderId is the column id, and the ads are the rows whose type is none of
 * mail, order and shipment.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericOrderMetaDao_Impl extends GenericOrderMetaDao {
  private static final String NOT_AN_AD = "type NOT IN ('mail', 'order', 'shipment')";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GenericOrderMetaEntity> __insertionAdapterOfGenericOrderMetaEntity;

  private final EntityInsertionAdapter<GenericOrderMetaEntity> __insertionAdapterOfGenericOrderMetaEntity_1;

  private final EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity> __deletionAdapterOfGenericOrderMetaEntity;

  private final EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity> __updateAdapterOfGenericOrderMetaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIfNotAd;

  private final SharedSQLiteStatement __preparedStmtOfMarkItemToDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMarkedGenericOrders;

  private final SharedSQLiteStatement __preparedStmtOfTriggerUIUpdate;

  private final RoomConverters __roomConverters = new RoomConverters();

  public GenericOrderMetaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderMetaEntity = new EntityInsertionAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `GenericOrderMeta` (`id`,`accountUid`,`type`,`referenceId`,`modificationTime`,`uiUpdateTrigger`,`markToDelete`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final GenericOrderMetaEntity entity) {
        bindEntity(statement, entity);
      }
    };
    // The list insert of BaseDao ignores conflicts and reports them as -1, so insertOrUpdate can
    // update those rows.
    this.__insertionAdapterOfGenericOrderMetaEntity_1 = new EntityInsertionAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GenericOrderMeta` (`id`,`accountUid`,`type`,`referenceId`,`modificationTime`,`uiUpdateTrigger`,`markToDelete`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final GenericOrderMetaEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfGenericOrderMetaEntity = new EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GenericOrderMeta` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final GenericOrderMetaEntity entity) {
        statement.bindString(1, entity.getGenericOrderId());
      }
    };
    this.__updateAdapterOfGenericOrderMetaEntity = new EntityDeletionOrUpdateAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `GenericOrderMeta` SET `id` = ?,`accountUid` = ?,`type` = ?,`referenceId` = ?,`modificationTime` = ?,`uiUpdateTrigger` = ?,`markToDelete` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final GenericOrderMetaEntity entity) {
        bindEntity(statement, entity);
        statement.bindString(8, entity.getGenericOrderId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM GenericOrderMeta WHERE accountUid = ?";
      }
    };
    this.__preparedStmtOfDeleteIfNotAd = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM GenericOrderMeta WHERE accountUid = ? AND NOT (" + NOT_AN_AD + ")";
      }
    };
    this.__preparedStmtOfMarkItemToDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE GenericOrderMeta SET markToDelete = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteMarkedGenericOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM GenericOrderMeta WHERE markToDelete = 1";
      }
    };
    this.__preparedStmtOfTriggerUIUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE GenericOrderMeta SET uiUpdateTrigger = ? WHERE accountUid = ?";
      }
    };
  }

  private void bindEntity(final SupportSQLiteStatement statement,
      final GenericOrderMetaEntity entity) {
    statement.bindString(1, entity.getGenericOrderId());
    statement.bindString(2, entity.getAccountUid());
    statement.bindString(3, entity.getType());
    statement.bindString(4, entity.getReferenceId());
    final Long _tmp = __roomConverters.dateToTimestamp(entity.getModificationTime());
    if (_tmp == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmp);
    }
    final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getUiUpdateTrigger());
    if (_tmp_1 == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp_1);
    }
    statement.bindLong(7, entity.getMarkToDelete() ? 1 : 0);
  }

  @Override
  public long insert(final GenericOrderMetaEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGenericOrderMetaEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends GenericOrderMetaEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfGenericOrderMetaEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends GenericOrderMetaEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGenericOrderMetaEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAds(final List<GenericOrderMetaEntity> orderAds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGenericOrderMetaEntity.handleMultiple(orderAds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends GenericOrderMetaEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGenericOrderMetaEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends GenericOrderMetaEntity> objList) {
    // Inserts and the updates of the conflicting rows commit together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String accountUid) {
    executeUpdateDelete(__preparedStmtOfDeleteAll, accountUid);
  }

  @Override
  public void deleteIfNotAd(final String accountUid) {
    executeUpdateDelete(__preparedStmtOfDeleteIfNotAd, accountUid);
  }

  private void executeUpdateDelete(final SharedSQLiteStatement sharedStatement,
      final String accountUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = sharedStatement.acquire();
    _stmt.bindString(1, accountUid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      sharedStatement.release(_stmt);
    }
  }

  @Override
  public Object markItemToDelete(final boolean markToDelete, final String genericOrderId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkItemToDelete.acquire();
        _stmt.bindLong(1, markToDelete ? 1 : 0);
        _stmt.bindString(2, genericOrderId);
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
          __preparedStmtOfMarkItemToDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markToDelete(final boolean markToDelete, final List<String> genericOrderIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE GenericOrderMeta SET markToDelete = ? WHERE id IN(");
        final int _inputSize = genericOrderIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, markToDelete ? 1 : 0);
        _argIndex = 2;
        for (String _item : genericOrderIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMarkedGenericOrders(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMarkedGenericOrders.acquire();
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
          __preparedStmtOfDeleteMarkedGenericOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object triggerUIUpdate(final String accountUid, final Date date,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTriggerUIUpdate.acquire();
        final Long _tmp = __roomConverters.dateToTimestamp(date);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
        }
        _stmt.bindString(2, accountUid);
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
          __preparedStmtOfTriggerUIUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<GenericOrderMetaEntity> getAllOrders(final String accountUid,
      final boolean markToDelete) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete = ? ORDER BY modificationTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, accountUid);
    _statement.bindLong(2, markToDelete ? 1 : 0);
    return queryEntities(_statement);
  }

  @Override
  public DataSource.Factory<Integer, GenericOrderMetaEntity> getGenericOrdersByAccountUid(
      final String accountUid, final boolean markToDelete) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete = ? ORDER BY modificationTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, accountUid);
    _statement.bindLong(2, markToDelete ? 1 : 0);
    return new DataSource.Factory<Integer, GenericOrderMetaEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<GenericOrderMetaEntity> create() {
        return new LimitOffsetDataSource<GenericOrderMetaEntity>(__db, _statement, false, true, "GenericOrderMeta") {
          @Override
          @NonNull
          protected List<GenericOrderMetaEntity> convertRows(@NonNull final Cursor cursor) {
            return __readEntities(cursor);
          }
        };
      }
    };
  }

  @Override
  public List<GenericOrderMetaEntity> getGenericOrdersByTypeForAccountId(final String accountUid,
      final List<String> type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND type IN(");
    final int _inputSize = type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY modificationTime DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    _statement.bindString(1, accountUid);
    int _argIndex = 2;
    for (String _item : type) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return queryEntities(_statement);
  }

  @Override
  public List<GenericOrderMetaEntity> getOrdersOfType(final String accountUid, final String type,
      final boolean markToDelete) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND type = ? AND markToDelete = ? ORDER BY modificationTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, accountUid);
    _statement.bindString(2, type);
    _statement.bindLong(3, markToDelete ? 1 : 0);
    return queryEntities(_statement);
  }

  @Override
  public List<GenericOrderMetaEntity> getOrderAds(final String accountUid) {
    final String _sql = "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND " + NOT_AN_AD;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    return queryEntities(_statement);
  }

  @Override
  public List<String> getAllOrderIds(final String accountUid) {
    final String _sql = "SELECT id FROM GenericOrderMeta WHERE accountUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    return queryStrings(_statement);
  }

  @Override
  public List<String> getOrderIdsMarkedToDelete(final String accountUid) {
    final String _sql = "SELECT id FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountUid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<String> _result = queryStrings(_statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<GenericOrderMetaEntity> queryEntities(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readEntities(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<String> queryStrings(final RoomSQLiteQuery _statement) {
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

  private List<GenericOrderMetaEntity> __readEntities(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
    final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
    final int _cursorIndexOfUiUpdateTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "uiUpdateTrigger");
    final int _cursorIndexOfMarkToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markToDelete");
    final List<GenericOrderMetaEntity> _result = new ArrayList<GenericOrderMetaEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
      final String _tmpType = _cursor.getString(_cursorIndexOfType);
      final String _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
      final Long _tmp = _cursor.isNull(_cursorIndexOfModificationTime) ? null : _cursor.getLong(_cursorIndexOfModificationTime);
      final Date _tmpModificationTime = __roomConverters.fromTimestamp(_tmp);
      final Long _tmp_1 = _cursor.isNull(_cursorIndexOfUiUpdateTrigger) ? null : _cursor.getLong(_cursorIndexOfUiUpdateTrigger);
      final Date _tmpUiUpdateTrigger = __roomConverters.fromTimestamp(_tmp_1);
      final boolean _tmpMarkToDelete = _cursor.getInt(_cursorIndexOfMarkToDelete) != 0;
      _result.add(new GenericOrderMetaEntity(_tmpId, _tmpAccountUid, _tmpType, _tmpReferenceId, _tmpModificationTime, _tmpUiUpdateTrigger, _tmpMarkToDelete));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
