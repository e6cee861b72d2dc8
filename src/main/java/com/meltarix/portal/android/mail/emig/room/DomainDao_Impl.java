/*
 * Implements DomainDao on top of Room's SQLite layer. insertAll writes Domain rows in one
 * transaction through a prepared insertion adapter, and isDomainTrusted reads back the stored flag
 * for one domain name. Both methods use the RoomDatabase passed to the constructor and assert that
 * they are not inside a suspending transaction.
 */
package com.meltarix.portal.android.mail.emig.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DomainDao_Impl implements DomainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Domain> __insertionAdapterOfDomain;

  public DomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomain = new EntityInsertionAdapter<Domain>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a domain that is already stored, so re-inserting it updates
        // its trust flag instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `Domain` (`domain`,`isTrusted`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Domain value) {
        if (value.getDomain() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDomain());
        }
        final int _tmp;
        // The flag is stored as 1 or 0, and the read side treats any non-zero value as trusted.
        _tmp = value.isTrusted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void insertAll(final List<Domain> domains) {
    __db.assertNotSuspendingTransaction();
    // The single transaction makes the batch all-or-nothing: if a row throws, endTransaction runs
    // without setTransactionSuccessful and the whole batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomain.insert(domains);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isDomainTrusted(final String domain) {
    final String _sql = "SELECT isTrusted FROM domain WHERE domain = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An unknown domain yields no row and is reported as false, the same result as a stored
      // untrusted domain.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally prevents leaks even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
