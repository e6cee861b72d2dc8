/*
 * Stores and reads entry point rows through Room: each row holds preselected, best-seller and
 * special product ids, a sorted product id list, a campaign, a variant and a module type. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared clear
 * statement on the given RoomDatabase. Each write method runs its work inside a transaction that
 * commits only if no exception is thrown. The product id list is turned into one string column
 * through the converter on insert and update. getTrackingInfoForEntryPoint reads campaign and
 * variant as a suspending query, yielding null when no row matches.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter;
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryPointDao_Impl extends EntryPointDao {
  // Shared by the insert and update bind methods to turn the productIdsSorted list into the single
  // string stored in column 5.
  private final ProductsDatabaseRoomConverter __productsDatabaseRoomConverter = new ProductsDatabaseRoomConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntryPointEntity> __insertionAdapterOfEntryPointEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointEntity> __deletionAdapterOfEntryPointEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointEntity> __updateAdapterOfEntryPointEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EntryPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE makes a row that breaks a constraint be skipped instead of throwing, and Room then
    // reports -1 as its id.
    this.__insertionAdapterOfEntryPointEntity = new EntityInsertionAdapter<EntryPointEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `EntryPoint` (`entryPointId`,`preSelectedProductId`,`bestSellerProductId`,`specialProductId`,`productIdsSorted`,`campaign`,`variant`,`moduleType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EntryPointEntity value) {
        // Each column is bound in the order of the placeholders in the query. A null value goes
        // through bindNull, because Android's bindString rejects null.
        if (value.getEntryPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryPointId());
        }
        if (value.getPreSelectedProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreSelectedProductId());
        }
        if (value.getBestSellerProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBestSellerProductId());
        }
        if (value.getSpecialProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpecialProductId());
        }
        final String _tmp;
        // If the converter returns null for the list, the column is stored as NULL rather than as
        // a string.
        _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIdsSorted());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCampaign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCampaign());
        }
        if (value.getVariant() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariant());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModuleType());
        }
      }
    };
    // Matches rows on entryPointId alone, so the other fields of the passed entity play no part in
    // what is deleted.
    this.__deletionAdapterOfEntryPointEntity = new EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `EntryPoint` WHERE `entryPointId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EntryPointEntity value) {
        if (value.getEntryPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryPointId());
        }
      }
    };
    // Overwrites all eight columns of the row found by entryPointId. OR ABORT makes a constraint
    // violation throw, and the batch is then rolled back because the transaction is never marked
    // successful.
    this.__updateAdapterOfEntryPointEntity = new EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `EntryPoint` SET `entryPointId` = ?,`preSelectedProductId` = ?,`bestSellerProductId` = ?,`specialProductId` = ?,`productIdsSorted` = ?,`campaign` = ?,`variant` = ?,`moduleType` = ? WHERE `entryPointId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EntryPointEntity value) {
        if (value.getEntryPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryPointId());
        }
        if (value.getPreSelectedProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreSelectedProductId());
        }
        if (value.getBestSellerProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBestSellerProductId());
        }
        if (value.getSpecialProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpecialProductId());
        }
        final String _tmp;
        _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIdsSorted());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCampaign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCampaign());
        }
        if (value.getVariant() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariant());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModuleType());
        }
        // The ninth placeholder repeats the id for the WHERE clause, so the id column is set to
        // the value it already has.
        if (value.getEntryPointId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEntryPointId());
        }
      }
    };
    // Compiled once and reused; acquire and release hand out the single shared statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the given module type together with untyped rows. With "A" it removes rows typed
        // "A" plus those with NULL. With a null argument, "moduleType = NULL" is never true in
        // SQL, so only the NULL rows go.
        final String _query = "DELETE FROM EntryPoint WHERE moduleType = ? OR moduleType is NULL";
        return _query;
      }
    };
  }

  @Override
  public long insert(final EntryPointEntity obj) {
    // Blocks the calling thread, so this check throws if the call is made inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    try {
      long _result = __insertionAdapterOfEntryPointEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends EntryPointEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list, with -1 for each row that was ignored.
      List<Long> _result = __insertionAdapterOfEntryPointEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EntryPointEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity inside one transaction, so a failure part-way undoes the
      // earlier deletes too.
      __deletionAdapterOfEntryPointEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EntryPointEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntryPointEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends EntryPointEntity> objList) {
    // Wraps the superclass logic in a single transaction so everything it writes commits or rolls
    // back together. Unlike the other writers, it makes no suspending-transaction check.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String moduleType) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally block, so it goes back for reuse even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    if (moduleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleType);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Object getTrackingInfoForEntryPoint(final String entryPointName,
      final Continuation<? super TrackingInfo> $completion) {
    final String _sql = "SELECT campaign, variant FROM EntryPoint WHERE entryPointId = ?";
    // The pooled query is released inside the callable's finally block, so it stays held until the
    // query has actually run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryPointName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryPointName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable off the caller through Room's coroutine support, outside a transaction.
    // The cancellation signal lets a cancelled coroutine abort the query. The Object return is
    // either the result or the suspension marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrackingInfo>() {
      @Override
      public TrackingInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TrackingInfo _result;
          // Only the first row is read. Indices 0 and 1 follow the SELECT order: campaign, then
          // variant. With no matching row the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpCampaign;
            if (_cursor.isNull(0)) {
              _tmpCampaign = null;
            } else {
              _tmpCampaign = _cursor.getString(0);
            }
            final String _tmpVariant;
            if (_cursor.isNull(1)) {
              _tmpVariant = null;
            } else {
              _tmpVariant = _cursor.getString(1);
            }
            _result = new TrackingInfo(_tmpCampaign,_tmpVariant);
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

  // This DAO lists no converter classes; the converter it uses is created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
