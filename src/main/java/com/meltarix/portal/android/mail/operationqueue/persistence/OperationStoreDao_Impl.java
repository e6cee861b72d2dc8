package com.meltarix.portal.android.mail.operationqueue.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.operationqueue.OperationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationStoreDao_Impl implements OperationStoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OperationStoreEntity> __insertionAdapterOfOperationStoreEntity;

  private final OperationStoreConverters __operationStoreConverters = new OperationStoreConverters();

  private final EntityDeletionOrUpdateAdapter<OperationStoreEntity> __deletionAdapterOfOperationStoreEntity;

  public OperationStoreDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperationStoreEntity = new EntityInsertionAdapter<OperationStoreEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `commands` (`id`,`operationType`,`dataJson`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OperationStoreEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, __operationStoreConverters.fromOperationTypeToString(entity.getOperationType()));
        statement.bindString(3, entity.getDataJson());
      }
    };
    this.__deletionAdapterOfOperationStoreEntity = new EntityDeletionOrUpdateAdapter<OperationStoreEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `commands` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OperationStoreEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insertCommand(final OperationStoreEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOperationStoreEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommand(final OperationStoreEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOperationStoreEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OperationStoreEntity> getAllCommands() {
    final String _sql = "SELECT * FROM commands ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
      final List<OperationStoreEntity> _result = new ArrayList<OperationStoreEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final OperationType _tmpOperationType = __operationStoreConverters.fromStringToOperationType(_cursor.getString(_cursorIndexOfOperationType));
        final String _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _result.add(new OperationStoreEntity(_tmpId, _tmpOperationType, _tmpDataJson));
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
