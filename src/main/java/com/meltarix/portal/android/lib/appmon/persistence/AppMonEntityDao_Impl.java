package com.meltarix.portal.android.lib.appmon.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Room DAO of the unsent AppMon events; every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppMonEntityDao_Impl implements AppMonEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MonitoringEntity> __insertionAdapterOfMonitoringEntity;

  private final EntityDeletionOrUpdateAdapter<MonitoringEntity> __deletionAdapterOfMonitoringEntity;

  private final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;

  private final EntityDeletionOrUpdateAdapter<ErrorEntity> __deletionAdapterOfErrorEntity;

  private final EntityInsertionAdapter<MeasurementEntity> __insertionAdapterOfMeasurementEntity;

  private final EntityDeletionOrUpdateAdapter<MeasurementEntity> __deletionAdapterOfMeasurementEntity;

  public AppMonEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonitoringEntity = new EntityInsertionAdapter<MonitoringEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, MonitoringEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEvent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEvent());
        }
        final String _tmpextraProperties = MapTypeConverter.stringStringMapToString(value.getExtraProperties());
        statement.bindString(3, _tmpextraProperties);
        statement.bindLong(4, value.getIncrement());
      }

      @Override
      protected String createQuery() {
        // REPLACE: saving an event again under its id overwrites the stored row.
        return "INSERT OR REPLACE INTO `MonitoringEntity` (`id`,`event`,`extraProperties`,`increment`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfMonitoringEntity = new EntityDeletionOrUpdateAdapter<MonitoringEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, MonitoringEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `MonitoringEntity` WHERE `id` = ?";
      }
    };
    this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ErrorEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getError() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getError());
        }
        final String _tmpextraProperties = MapTypeConverter.stringStringMapToString(value.getExtraProperties());
        statement.bindString(3, _tmpextraProperties);
        statement.bindLong(4, value.getIncrement());
      }

      @Override
      protected String createQuery() {
        // REPLACE: saving an event again under its id overwrites the stored row.
        return "INSERT OR REPLACE INTO `ErrorEntity` (`id`,`error`,`extraProperties`,`increment`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfErrorEntity = new EntityDeletionOrUpdateAdapter<ErrorEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ErrorEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ErrorEntity` WHERE `id` = ?";
      }
    };
    this.__insertionAdapterOfMeasurementEntity = new EntityInsertionAdapter<MeasurementEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, MeasurementEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmpdurations = MapTypeConverter.stringLongMapToString(value.getDurations());
        statement.bindString(2, _tmpdurations);
        final String _tmpextraProperties = MapTypeConverter.stringStringMapToString(value.getExtraProperties());
        statement.bindString(3, _tmpextraProperties);
      }

      @Override
      protected String createQuery() {
        // REPLACE: saving an event again under its id overwrites the stored row.
        return "INSERT OR REPLACE INTO `MeasurementEntity` (`id`,`durations`,`extraProperties`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfMeasurementEntity = new EntityDeletionOrUpdateAdapter<MeasurementEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, MeasurementEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `MeasurementEntity` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void storeMonitoringEntity(final MonitoringEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMonitoringEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMonitoringEntity(final MonitoringEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMonitoringEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MonitoringEntity> getMonitoringEntities() {
    final String _sql = "SELECT * FROM MonitoringEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfevent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfextraProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "extraProperties");
      final int _cursorIndexOfincrement = CursorUtil.getColumnIndexOrThrow(_cursor, "increment");
      final List<MonitoringEntity> _result = new ArrayList<MonitoringEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpid;
        if (_cursor.isNull(_cursorIndexOfid)) {
          _tmpid = null;
        } else {
          _tmpid = _cursor.getString(_cursorIndexOfid);
        }
        final String _tmpevent;
        if (_cursor.isNull(_cursorIndexOfevent)) {
          _tmpevent = null;
        } else {
          _tmpevent = _cursor.getString(_cursorIndexOfevent);
        }
        final Map<String, String> _tmpextraProperties = MapTypeConverter.stringToStringStringMap(_cursor.getString(_cursorIndexOfextraProperties));
        final int _tmpincrement = _cursor.getInt(_cursorIndexOfincrement);
        _result.add(new MonitoringEntity(_tmpid, _tmpevent, _tmpextraProperties, _tmpincrement));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void storeErrorEntity(final ErrorEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfErrorEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteErrorEntity(final ErrorEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfErrorEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ErrorEntity> getErrorEntities() {
    final String _sql = "SELECT * FROM ErrorEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOferror = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfextraProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "extraProperties");
      final int _cursorIndexOfincrement = CursorUtil.getColumnIndexOrThrow(_cursor, "increment");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpid;
        if (_cursor.isNull(_cursorIndexOfid)) {
          _tmpid = null;
        } else {
          _tmpid = _cursor.getString(_cursorIndexOfid);
        }
        final String _tmperror;
        if (_cursor.isNull(_cursorIndexOferror)) {
          _tmperror = null;
        } else {
          _tmperror = _cursor.getString(_cursorIndexOferror);
        }
        final Map<String, String> _tmpextraProperties = MapTypeConverter.stringToStringStringMap(_cursor.getString(_cursorIndexOfextraProperties));
        final int _tmpincrement = _cursor.getInt(_cursorIndexOfincrement);
        _result.add(new ErrorEntity(_tmpid, _tmperror, _tmpextraProperties, _tmpincrement));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void storeMeasurementEntity(final MeasurementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMeasurementEntity(final MeasurementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeasurementEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MeasurementEntity> getMeasurementEntities() {
    final String _sql = "SELECT * FROM MeasurementEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfdurations = CursorUtil.getColumnIndexOrThrow(_cursor, "durations");
      final int _cursorIndexOfextraProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "extraProperties");
      final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpid;
        if (_cursor.isNull(_cursorIndexOfid)) {
          _tmpid = null;
        } else {
          _tmpid = _cursor.getString(_cursorIndexOfid);
        }
        final Map<String, Long> _tmpdurations = MapTypeConverter.stringToStringLongMap(_cursor.getString(_cursorIndexOfdurations));
        final Map<String, String> _tmpextraProperties = MapTypeConverter.stringToStringStringMap(_cursor.getString(_cursorIndexOfextraProperties));
        _result.add(new MeasurementEntity(_tmpid, _tmpdurations, _tmpextraProperties));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
