package com.meltarix.portal.android.mail.compose.identities;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of IdentityDao on the identities table. The queries are the ones
 * IdentityQueries.kt names; syncIdentities runs its steps in one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IdentityDao_Impl extends IdentityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Identity> __insertionAdapterOfIdentity;

  private final EntityDeletionOrUpdateAdapter<Identity> __deletionAdapterOfIdentity;

  private final EntityDeletionOrUpdateAdapter<Identity> __updateAdapterOfIdentity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIdentitiesOfAccount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIdentitiesName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSignatureOfIdentities;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLocalFallbackIdentities;

  public IdentityDao_Impl(final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfIdentity = new EntityInsertionAdapter<Identity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `identities` (`id`,`account_id`,`name`,`email`,`is_default_sender`,`is_default_receiver`,`has_pgp_enabled`,`type`,`uri`,`entry_date`,`is_deletable`,`signature`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Identity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        statement.bindLong(5, entity.isDefaultSender() ? 1 : 0);
        statement.bindLong(6, entity.isDefaultReceiver() ? 1 : 0);
        statement.bindLong(7, entity.getHasPGPEnabled() ? 1 : 0);
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUri());
        }
        if (entity.getEntryDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEntryDate());
        }
        statement.bindLong(11, entity.isDeletable() ? 1 : 0);
        if (entity.getSignature() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSignature());
        }
      }
    };
    this.__deletionAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `identities` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Identity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `identities` SET `id` = ?,`account_id` = ?,`name` = ?,`email` = ?,`is_default_sender` = ?,`is_default_receiver` = ?,`has_pgp_enabled` = ?,`type` = ?,`uri` = ?,`entry_date` = ?,`is_deletable` = ?,`signature` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Identity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        statement.bindLong(5, entity.isDefaultSender() ? 1 : 0);
        statement.bindLong(6, entity.isDefaultReceiver() ? 1 : 0);
        statement.bindLong(7, entity.getHasPGPEnabled() ? 1 : 0);
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        if (entity.getUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUri());
        }
        if (entity.getEntryDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEntryDate());
        }
        statement.bindLong(11, entity.isDeletable() ? 1 : 0);
        if (entity.getSignature() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSignature());
        }
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteIdentitiesOfAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return IdentityQueriesKt.DELETE_IDENTITIES_OF_ACCOUNT;
      }
    };
    this.__preparedStmtOfUpdateIdentitiesName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return IdentityQueriesKt.UPDATE_IDENTITIES_NAME;
      }
    };
    this.__preparedStmtOfUpdateSignatureOfIdentities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return IdentityQueriesKt.UPDATE_SIGNATURE_OF_IDENTITIES;
      }
    };
    this.__preparedStmtOfRemoveLocalFallbackIdentities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return IdentityQueriesKt.REMOVE_LOCAL_FALLBACK_IDENTITIES;
      }
    };
  }

  @Override
  public Object getIdentities(final Continuation<? super List<Identity>> $completion) {
    final String _sql = IdentityQueriesKt.SELECT_IDENTITIES;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Identity>>() {
      @Override
      public List<Identity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsDefaultSender = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sender");
          final int _cursorIndexOfIsDefaultReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_receiver");
          final int _cursorIndexOfHasPgpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pgp_enabled");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_date");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsDefaultSender = _cursor.getInt(_cursorIndexOfIsDefaultSender) != 0;
            final boolean _tmpIsDefaultReceiver = _cursor.getInt(_cursorIndexOfIsDefaultReceiver) != 0;
            final boolean _tmpHasPgpEnabled = _cursor.getInt(_cursorIndexOfHasPgpEnabled) != 0;
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final String _tmpUri = _cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri);
            final String _tmpEntryDate = _cursor.isNull(_cursorIndexOfEntryDate) ? null : _cursor.getString(_cursorIndexOfEntryDate);
            final boolean _tmpIsDeletable = _cursor.getInt(_cursorIndexOfIsDeletable) != 0;
            final String _tmpSignature = _cursor.isNull(_cursorIndexOfSignature) ? null : _cursor.getString(_cursorIndexOfSignature);
            _result.add(new Identity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpIsDefaultSender,_tmpIsDefaultReceiver,_tmpHasPgpEnabled,_tmpType,_tmpUri,_tmpEntryDate,_tmpIsDeletable,_tmpSignature));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getIdentitiesOfAccount(final long accountId, final Continuation<? super List<Identity>> $completion) {
    final String _sql = IdentityQueriesKt.SELECT_IDENTITIES_OF_ACCOUNT;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Identity>>() {
      @Override
      public List<Identity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsDefaultSender = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sender");
          final int _cursorIndexOfIsDefaultReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_receiver");
          final int _cursorIndexOfHasPgpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pgp_enabled");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_date");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final List<Identity> _result = new ArrayList<Identity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsDefaultSender = _cursor.getInt(_cursorIndexOfIsDefaultSender) != 0;
            final boolean _tmpIsDefaultReceiver = _cursor.getInt(_cursorIndexOfIsDefaultReceiver) != 0;
            final boolean _tmpHasPgpEnabled = _cursor.getInt(_cursorIndexOfHasPgpEnabled) != 0;
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final String _tmpUri = _cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri);
            final String _tmpEntryDate = _cursor.isNull(_cursorIndexOfEntryDate) ? null : _cursor.getString(_cursorIndexOfEntryDate);
            final boolean _tmpIsDeletable = _cursor.getInt(_cursorIndexOfIsDeletable) != 0;
            final String _tmpSignature = _cursor.isNull(_cursorIndexOfSignature) ? null : _cursor.getString(_cursorIndexOfSignature);
            _result.add(new Identity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpIsDefaultSender,_tmpIsDefaultReceiver,_tmpHasPgpEnabled,_tmpType,_tmpUri,_tmpEntryDate,_tmpIsDeletable,_tmpSignature));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAccountIdOfEmail(final String email, final Continuation<? super Identity> $completion) {
    final String _sql = IdentityQueriesKt.SELECT_ACCOUNT_ID_OF_EMAIL;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Identity>() {
      @Override
      public Identity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsDefaultSender = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sender");
          final int _cursorIndexOfIsDefaultReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_receiver");
          final int _cursorIndexOfHasPgpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pgp_enabled");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_date");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final Identity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsDefaultSender = _cursor.getInt(_cursorIndexOfIsDefaultSender) != 0;
            final boolean _tmpIsDefaultReceiver = _cursor.getInt(_cursorIndexOfIsDefaultReceiver) != 0;
            final boolean _tmpHasPgpEnabled = _cursor.getInt(_cursorIndexOfHasPgpEnabled) != 0;
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final String _tmpUri = _cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri);
            final String _tmpEntryDate = _cursor.isNull(_cursorIndexOfEntryDate) ? null : _cursor.getString(_cursorIndexOfEntryDate);
            final boolean _tmpIsDeletable = _cursor.getInt(_cursorIndexOfIsDeletable) != 0;
            final String _tmpSignature = _cursor.isNull(_cursorIndexOfSignature) ? null : _cursor.getString(_cursorIndexOfSignature);
            _result = new Identity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpIsDefaultSender,_tmpIsDefaultReceiver,_tmpHasPgpEnabled,_tmpType,_tmpUri,_tmpEntryDate,_tmpIsDeletable,_tmpSignature);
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

  @Override
  public Object insertIdentities(final Identity[] identities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIdentity.insert(identities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIdentities(final Identity[] identity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfIdentity.handleMultiple(identity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteIdentities(final Identity[] identity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfIdentity.handleMultiple(identity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteIdentitiesOfAccount(final long accountId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIdentitiesOfAccount.acquire();
        _stmt.bindLong(1, accountId);
        try {
          __db.beginTransaction();
          try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteIdentitiesOfAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIdentitiesName(final long accountId, final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIdentitiesName.acquire();
        // The SQL sets the name first, so it takes index 1 and the account id index 2.
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        _stmt.bindLong(2, accountId);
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
          __preparedStmtOfUpdateIdentitiesName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSignatureOfIdentities(final long accountId, final String signature, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignatureOfIdentities.acquire();
        // The SQL sets the signature first, so it takes index 1 and the account id index 2.
        if (signature == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, signature);
        }
        _stmt.bindLong(2, accountId);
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
          __preparedStmtOfUpdateSignatureOfIdentities.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeLocalFallbackIdentities(final long accountId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLocalFallbackIdentities.acquire();
        _stmt.bindLong(1, accountId);
        try {
          __db.beginTransaction();
          try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveLocalFallbackIdentities.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object syncIdentities(final Collection<Identity> identitiesToAdd,
      final Collection<Identity> identitiesToDelete, final Collection<Identity> identitiesToUpdate,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> IdentityDao_Impl.super.syncIdentities(identitiesToAdd, identitiesToDelete, identitiesToUpdate, __cont), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
