/*
 * Keeps per-product highlight rows in ProductHighlights, each with a numeric id, the product id, a
 * text, an integer type and a module type. The constructor builds Room insert, delete and update
 * adapters and a shared clear statement; each public write method runs inside a transaction that
 * is rolled back if it throws. Rows are found by id for delete and update, and clear removes the
 * rows of one module type together with untyped rows.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HighlightDao_Impl extends HighlightDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HighlightEntity> __insertionAdapterOfHighlightEntity;

  private final EntityDeletionOrUpdateAdapter<HighlightEntity> __deletionAdapterOfHighlightEntity;

  private final EntityDeletionOrUpdateAdapter<HighlightEntity> __updateAdapterOfHighlightEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighlightEntity = new EntityInsertionAdapter<HighlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks the row id itself; any other id is
        // stored as given. For example id 0 becomes NULL, while id 7 stays 7 and is ignored if it
        // breaks a constraint.
        return "INSERT OR IGNORE INTO `ProductHighlights` (`id`,`productId`,`text`,`type`,`moduleType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HighlightEntity value) {
        // id and type are primitives, so they are bound directly with no null check.
        stmt.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getType());
        if (value.getModuleType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModuleType());
        }
      }
    };
    this.__deletionAdapterOfHighlightEntity = new EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone; the entity's other fields do not affect which row is removed.
        return "DELETE FROM `ProductHighlights` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HighlightEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHighlightEntity = new EntityDeletionOrUpdateAdapter<HighlightEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves the enclosing transaction
        // unmarked so the whole batch rolls back.
        return "UPDATE OR ABORT `ProductHighlights` SET `id` = ?,`productId` = ?,`text` = ?,`type` = ?,`moduleType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HighlightEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getType());
        if (value.getModuleType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModuleType());
        }
        // The sixth placeholder repeats the id for the WHERE clause, so the row keeps its id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With "A" this removes highlights typed "A" and those with NULL type. With null only the
        // NULL-typed rows go, because "= NULL" is never true.
        final String _query = "DELETE FROM ProductHighlights WHERE moduleType = ? OR moduleType is NULL";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HighlightEntity obj) {
    // Throws if called inside a suspending Room transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an entity with id 0 this returns the id SQLite assigned; an ignored insert yields -1.
      long _result = __insertionAdapterOfHighlightEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends HighlightEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids are returned in input order, and all inserts commit or roll back together.
      List<Long> _result = __insertionAdapterOfHighlightEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends HighlightEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHighlightEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends HighlightEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its id within one transaction, so a single failure undoes the
      // whole list.
      __updateAdapterOfHighlightEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends HighlightEntity> objList) {
    // The superclass method's writes are grouped into this one transaction.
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
    // The shared statement is released in the outer finally block whatever the delete's outcome.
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
