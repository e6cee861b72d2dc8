package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountPreBiddingAdUnitDao_Impl implements AccountPreBiddingAdUnitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountPreBiddingAdUnitEntity> __insertionAdapterOfAccountPreBiddingAdUnitEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AccountPreBiddingAdUnitDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountPreBiddingAdUnitEntity = new EntityInsertionAdapter<AccountPreBiddingAdUnitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `accountPreBiddingAdUnit` (`accountUuid`,`category`,`preBiddingAdUnit`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AccountPreBiddingAdUnitEntity entity) {
        if (entity.getAccountUUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountUUid());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategory());
        }
        if (entity.getPreBiddingAdUnit() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPreBiddingAdUnit());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountPreBiddingAdUnit WHERE accountUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBlocking(final AccountPreBiddingAdUnitEntity accountPreBiddingAdUnitEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountPreBiddingAdUnitEntity.insert(accountPreBiddingAdUnitEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final String accountUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUuid);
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPreBiddingAdUnitByAccountUuidAndCategory(final String accountUuid,
      final String category, final Continuation<? super String> $completion) {
    final String _sql = "SELECT preBiddingAdUnit FROM accountPreBiddingAdUnit WHERE accountUuid = ? AND accountPreBiddingAdUnit.category =  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
