/*
 * Keeps the link rows between entry points and products in EntryPointProductXRefEntity. Each row
 * is identified by its entryPointId and productId pair and also carries a module type. Insert,
 * delete and update go through Room adapters built in the constructor, and each runs in a
 * transaction that rolls back on any exception. clear removes every link of one module type
 * together with untyped links, using one shared prepared statement.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryPointProductXRefDao_Impl extends EntryPointProductXRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntryPointProductXRefEntity> __insertionAdapterOfEntryPointProductXRefEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity> __deletionAdapterOfEntryPointProductXRefEntity;

  private final EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity> __updateAdapterOfEntryPointProductXRefEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EntryPointProductXRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntryPointProductXRefEntity = new EntityInsertionAdapter<EntryPointProductXRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a link whose insert would break a constraint, instead of throwing.
        return "INSERT OR IGNORE INTO `EntryPointProductXRefEntity` (`entryPointId`,`productId`,`moduleType`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EntryPointProductXRefEntity value) {
        // Placeholders are bound in column order; null strings use bindNull, since bindString
        // rejects null.
        if (value.getEntryPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModuleType());
        }
      }
    };
    this.__deletionAdapterOfEntryPointProductXRefEntity = new EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both columns of the pair must match; moduleType is ignored, so deleting (e1, p1) removes
        // that link whatever its module type.
        return "DELETE FROM `EntryPointProductXRefEntity` WHERE `entryPointId` = ? AND `productId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EntryPointProductXRefEntity value) {
        if (value.getEntryPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
      }
    };
    this.__updateAdapterOfEntryPointProductXRefEntity = new EntityDeletionOrUpdateAdapter<EntryPointProductXRefEntity>(__db) {
      @Override
      protected String createQuery() {
        // Binds five values: the three new column values, then entryPointId and productId again
        // for the WHERE clause. An entity (e1, p1, m2) sets the row e1/p1 to moduleType m2.
        return "UPDATE OR ABORT `EntryPointProductXRefEntity` SET `entryPointId` = ?,`productId` = ?,`moduleType` = ? WHERE `entryPointId` = ? AND `productId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EntryPointProductXRefEntity value) {
        if (value.getEntryPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModuleType());
        }
        // Positions 4 and 5 repeat the pair from positions 1 and 2 to find the row being updated.
        if (value.getEntryPointId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntryPointId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductId());
        }
      }
    };
    // Built once and shared; clear acquires it and releases it for each call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // clear("A") deletes links typed "A" and links with NULL type. clear(null) deletes only
        // the NULL-typed links, since "= NULL" never matches in SQL.
        final String _query = "DELETE FROM EntryPointProductXRefEntity WHERE moduleType = ? OR moduleType is NULL";
        return _query;
      }
    };
  }

  @Override
  public long insert(final EntryPointProductXRefEntity obj) {
    // Guards this blocking call against use inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEntryPointProductXRefEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends EntryPointProductXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity in list order; an ignored link gets -1.
      List<Long> _result = __insertionAdapterOfEntryPointProductXRefEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends EntryPointProductXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so one failure leaves the table as it was before the
      // call.
      __deletionAdapterOfEntryPointProductXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends EntryPointProductXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntryPointProductXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends EntryPointProductXRefEntity> objList) {
    // Every write made by the superclass method commits together, or none do if it throws.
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
    // The statement is bound before the try block and released in its finally, so it returns for
    // reuse even if the delete fails.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
