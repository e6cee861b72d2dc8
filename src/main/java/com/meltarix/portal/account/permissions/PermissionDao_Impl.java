/*
 * Reads and writes per-account permission rows in the PermissionEntity table through Room. The
 * constructor prepares three reusable statements: an insert that skips conflicting rows, an update
 * keyed by id, and a delete of all rows for one account. Each write runs in its own transaction. A
 * lookup by account and name maps at most one row back to a PermissionEntity.
 * saveOrUpdatePermission runs the interface's default logic inside one outer transaction, so the
 * steps it takes commit or roll back together.
 */
package com.meltarix.portal.account.permissions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PermissionDao_Impl implements PermissionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PermissionEntity> __insertionAdapterOfPermissionEntity;

  private final EntityDeletionOrUpdateAdapter<PermissionEntity> __updateAdapterOfPermissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfCleanPermissionsForAccount;

  public PermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the five entity fields to placeholders 1 to 5. A null id binds NULL, which lets the
    // AUTOINCREMENT key pick the next row id.
    this.__insertionAdapterOfPermissionEntity = new EntityInsertionAdapter<PermissionEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, PermissionEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getAccountUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccountUuid());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        // status is a primitive int, so it is always bound and needs no null check.
        statement.bindLong(4, value.getStatus());
        if (value.getVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVersion());
        }
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that breaks the unique (name, accountUuid) index is skipped and
        // not inserted; insertAndReturnId then gets -1, not an exception.
        return "INSERT OR IGNORE INTO `PermissionEntity` (`id`,`accountUuid`,`name`,`status`,`version`) VALUES (?,?,?,?,?)";
      }
    };
    // Binds the same five columns as the insert, then binds the id again at placeholder 6 for the
    // WHERE clause.
    this.__updateAdapterOfPermissionEntity = new EntityDeletionOrUpdateAdapter<PermissionEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, PermissionEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getAccountUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccountUuid());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getStatus());
        if (value.getVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVersion());
        }
        // If the id is null, the clause becomes id = NULL. That matches no row, so the update
        // changes nothing and reports 0.
        if (value.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a unique-index clash, such as renaming to a name the account already has,
        // throw and undo this statement.
        return "UPDATE OR ABORT `PermissionEntity` SET `id` = ?,`accountUuid` = ?,`name` = ?,`status` = ?,`version` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfCleanPermissionsForAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches accountUuid only, so every permission of that account is removed whatever its
        // name.
        final String _query = "DELETE FROM permissionentity WHERE accountUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public long savePermission(final PermissionEntity permission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the insert was ignored as a duplicate.
      final long _result = __insertionAdapterOfPermissionEntity.insertAndReturnId(permission);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePermission(final PermissionEntity permission) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the count of rows changed: 1 when a row with that id exists, else 0.
      _total +=__updateAdapterOfPermissionEntity.handle(permission);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveOrUpdatePermission(final PermissionEntity permission) {
    __db.beginTransaction();
    try {
      // Both savePermission and updatePermission start their own transactions. Called from here,
      // they join this outer one, so nothing is written until it succeeds.
      PermissionDao.DefaultImpls.saveOrUpdatePermission(PermissionDao_Impl.this, permission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanPermissionsForAccount(final String accountUuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It must be released after use, which the outer
    // finally below guarantees even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanPermissionsForAccount.acquire();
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
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released outside the transaction block, so the statement goes back for reuse both on
      // success and on failure.
      __preparedStmtOfCleanPermissionsForAccount.release(_stmt);
    }
  }

  @Override
  public PermissionEntity getPermissionForAccount(final String accountUuid, final String name) {
    final String _sql = "SELECT * FROM permissionentity WHERE accountUuid = ? AND name = ?";
    // Borrows a pooled query with two bind slots; release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final PermissionEntity _result;
      // Only the first row is read. The unique index on (name, accountUuid) allows no more than
      // one match, and a null argument matches nothing, which gives null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpAccountUuid;
        if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
          _tmpAccountUuid = null;
        } else {
          _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpStatus;
        // status is read with no null check because the column is declared NOT NULL.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result = new PermissionEntity(_tmpId,_tmpAccountUuid,_tmpName,_tmpStatus,_tmpVersion);
      } else {
        // No matching row gives null, so callers must handle a missing permission.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters; the database class registers this empty list for
   * PermissionDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
