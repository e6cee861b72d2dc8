/*
 * Reads and writes the link rows in table mailVirtualFolderXRef, each pairing a mail id with a
 * virtual folder id, and joins on that table to read and flag rows of the mail and virtualFolders
 * tables. Each method binds its arguments to positional placeholders and runs its SQL against one
 * shared RoomDatabase. Reads copy cursor rows into entity objects, then close the cursor and
 * release the statement. Writes run between beginTransaction and endTransaction and commit only
 * once setTransactionSuccessful is reached. Suspending variants hand their work to CoroutinesRoom,
 * and the visible-mail list is a Flow that re-runs its query whenever any of the four tables it
 * reads changes.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.MailIdEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO in which each override runs SQL through the shared RoomDatabase and, for reads,
 * maps cursor rows into entity objects. Most blocking methods call assertNotSuspendingTransaction
 * first, so they throw if the calling thread is inside a suspending Room transaction. Suspending
 * methods pass a Callable to CoroutinesRoom.execute, which runs it on Room's executor and resumes
 * the continuation with its result.
 */
@SuppressWarnings("deprecation")
public final class MailVirtualFolderXRefDao_Impl extends MailVirtualFolderXRefDao {
  /**
   * The one database that every adapter, shared statement and query in this class is bound to; it
   * also owns the transactions that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for single inserts. Because the SQL is INSERT OR IGNORE, a pair that is already stored
   * is left untouched instead of raising a constraint error, so insert and insertNonSuspend may be
   * called with a pair that already exists.
   */
  private final EntityInsertionAdapter<MailVirtualFolderXRefEntity> __insertionAdapterOfMailVirtualFolderXRefEntity;

  /**
   * Adapter behind both list inserts. INSERT OR REPLACE removes any conflicting row before writing
   * the new one, so after the call the stored pair always matches the given entity.
   */
  private final EntityInsertionAdapter<MailVirtualFolderXRefEntity> __insertionAdapterOfMailVirtualFolderXRefEntity_1;

  /**
   * Deletes one link row matched on both mailId and virtualFolderId. A pair with no stored row
   * deletes nothing and adds 0 to the total that handleMultiple returns.
   */
  private final EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity> __deletionAdapterOfMailVirtualFolderXRefEntity;

  /**
   * Adapter behind update, updateNonSuspend and updateList. Each entity is matched and rewritten
   * by its own pair of ids.
   */
  private final EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity> __updateAdapterOfMailVirtualFolderXRefEntity;

  /**
   * Reusable compiled UPDATE for updateMailsSyncedStateAfter. SharedSQLiteStatement hands out its
   * compiled statement to one holder at a time, so every acquire must be followed by a release,
   * even on failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMailsSyncedStateAfter;

  /**
   * Builds the four adapters and the shared statement once per DAO instance. Each of them keeps
   * its compiled statement for reuse across calls instead of recompiling the SQL every time.
   */
  public MailVirtualFolderXRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailVirtualFolderXRefEntity = new EntityInsertionAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `mailVirtualFolderXRef` (`mailId`,`virtualFolderId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull final MailVirtualFolderXRefEntity value) {
        // Placeholders are bound by position: index 1 takes mailId and index 2 takes
        // virtualFolderId, in the same order as the column list in the SQL above.
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
      }
    };
    this.__insertionAdapterOfMailVirtualFolderXRefEntity_1 = new EntityInsertionAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `mailVirtualFolderXRef` (`mailId`,`virtualFolderId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull final MailVirtualFolderXRefEntity value) {
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
      }
    };
    this.__deletionAdapterOfMailVirtualFolderXRefEntity = new EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `mailVirtualFolderXRef` WHERE `mailId` = ? AND `virtualFolderId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull final MailVirtualFolderXRefEntity value) {
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
      }
    };
    this.__updateAdapterOfMailVirtualFolderXRefEntity = new EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `mailVirtualFolderXRef` SET `mailId` = ?,`virtualFolderId` = ? WHERE `mailId` = ? AND `virtualFolderId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull final MailVirtualFolderXRefEntity value) {
        // SET and WHERE both receive the entity's own two values, at indexes 1–2 and 3–4. A stored
        // row is therefore matched by its current pair and written back with the same pair, so
        // each given pair that is stored adds 1 to the count and each missing pair adds 0.
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
        stmt.bindLong(3, value.getMailId());
        stmt.bindLong(4, value.getVirtualFolderId());
      }
    };
    this.__preparedStmtOfUpdateMailsSyncedStateAfter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets isSynced on every mail linked to the given virtual folder whose internalDate is
        // strictly below the bound value. The three placeholders are, in order, the new isSynced
        // value, the virtual folder id and the date limit.
        final String _query = "UPDATE mail\n" +
                "        SET isSynced = ?\n" +
                "        WHERE _id IN (\n" +
                "            SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId = ?\n" +
                "        )\n" +
                "        AND internalDate < ?";
        return _query;
      }
    };
  }

  /**
   * Suspending single insert through the OR IGNORE adapter. The result is the new row id; when OR
   * IGNORE skips an existing pair, Android's insert reports -1 instead.
   */
  @Override
  public Object insert(final MailVirtualFolderXRefEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // CoroutinesRoom.execute is told the work is transactional. The explicit begin/end pair
        // inside the Callable is what commits the insert, and endTransaction in the finally rolls
        // it back if insertAndReturnId throws before setTransactionSuccessful.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMailVirtualFolderXRefEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking twin of insert with the same OR IGNORE behaviour and the same row-id result. The
   * assertion rejects calls made from inside a suspending Room transaction.
   */
  @Override
  public long insertNonSuspend(final MailVirtualFolderXRefEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMailVirtualFolderXRefEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity through the OR REPLACE adapter inside one transaction. It returns one row
   * id per entity in list order, and an empty input list gives an empty result list.
   */
  @Override
  public List<Long> insertOrReplaceList(final List<? extends MailVirtualFolderXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMailVirtualFolderXRefEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Performs the same OR REPLACE batch as insertOrReplaceList but discards the row ids. If any
   * single insert throws, endTransaction rolls back the whole batch, so either all entities are
   * written or none are.
   */
  @Override
  public void insertOrUpdateList(final List<MailVirtualFolderXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailVirtualFolderXRefEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given pair inside one transaction and returns the total number of rows removed.
   * For example, passing three pairs of which only two are stored returns 2.
   */
  @Override
  public int deleteList(final List<? extends MailVirtualFolderXRefEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per element and sums the changed-row counts; _total
      // starts at 0, so an empty list returns 0.
      _total +=__deletionAdapterOfMailVirtualFolderXRefEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending batch update that returns the summed row count from handleMultiple. With the update
   * SQL above, the count equals the number of given pairs that are currently stored.
   */
  @Override
  public Object update(final MailVirtualFolderXRefEntity[] obj, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Blocking version of update with the same per-pair counting. The varargs parameter also accepts
   * a plain array.
   */
  @Override
  public Integer updateNonSuspend(final MailVirtualFolderXRefEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same batch update as updateNonSuspend over a list inside one transaction but discards
   * the count.
   */
  @Override
  public void updateList(final List<? extends MailVirtualFolderXRefEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Calls the parent class's deleteList with the caller's query and adds only the surrounding
   * transaction, so all of the parent's work commits or rolls back as a unit. Unlike most blocking
   * methods here, it makes no assertNotSuspendingTransaction check.
   */
  @Override
  public int deleteList(final SupportSQLiteQuery query) {
    __db.beginTransaction();
    try {
      int _result = super.deleteList(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: isSynced false, virtualFolderId 7 and internalDateBefore 1000 bind 0, 7 and 1000.
   * That clears isSynced on mails linked to folder 7 with internalDate below 1000, and a mail
   * dated exactly 1000 stays as it was.
   */
  @Override
  public Object updateMailsSyncedStateAfter(final long virtualFolderId,
      final long internalDateBefore, final boolean isSynced, Continuation<? super Unit> p3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally releases it even if execution or endTransaction throws, so later callers can
        // acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailsSyncedStateAfter.acquire();
        int _argIndex = 1;
        // SQLite has no boolean storage type, so the flag is written as 1 or 0.
        _stmt.bindLong(_argIndex, isSynced ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, virtualFolderId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, internalDateBefore);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, but that count is dropped
            // and the caller receives only Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMailsSyncedStateAfter.release(_stmt);
        }
      }
    }, p3);
  }

  /**
   * Suspending read of every link row whose mail belongs to the given account. A mail linked to
   * three virtual folders yields three entities.
   */
  @Override
  public Object getXrefsForAccount(final String accountUuid,
      Continuation<? super List<MailVirtualFolderXRefEntity>> $completion) {
    // SELECT * over the join returns every mail column plus the two link columns, but only mailId
    // and virtualFolderId are read below.
    final String _sql = "SELECT * FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds SQL NULL. Because account_uid = NULL is never true in SQL, such a call
    // returns an empty list.
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    // The cancellation signal lets CoroutinesRoom abort the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false because a single read needs no transaction. The cursor is closed and
    // the statement released in the Callable's finally, after all rows are copied.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailVirtualFolderXRefEntity>>() {
      @Override
      @NonNull
      public List<MailVirtualFolderXRefEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than position because SELECT * puts the mail
          // columns before the link columns; getColumnIndexOrThrow throws if either name is
          // absent.
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
          final int _cursorIndexOfVirtualFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderId");
          // The list is presized to the cursor's row count. Rows are copied in cursor order, which
          // is unspecified here because the SQL has no ORDER BY.
          final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailVirtualFolderXRefEntity _item;
            final long _tmpMailId;
            _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
            final long _tmpVirtualFolderId;
            _tmpVirtualFolderId = _cursor.getLong(_cursorIndexOfVirtualFolderId);
            _item = new MailVirtualFolderXRefEntity(_tmpMailId,_tmpVirtualFolderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of all link rows for one mail, that is, every virtual folder it belongs to,
   * returned as id pairs. An unknown mail id gives an empty list.
   */
  @Override
  public List<MailVirtualFolderXRefEntity> getXrefsForMail(final long mailId) {
    final String _sql = "SELECT * FROM mailVirtualFolderXRef WHERE mailId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfVirtualFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderId");
      final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailVirtualFolderXRefEntity _item;
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final long _tmpVirtualFolderId;
        _tmpVirtualFolderId = _cursor.getLong(_cursorIndexOfVirtualFolderId);
        _item = new MailVirtualFolderXRefEntity(_tmpMailId,_tmpVirtualFolderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the oldest internalDate among synced mails of type 'email' in the virtual folder whose
   * isHidden value is in the given set, or null when none match.
   */
  @Override
  public Long getSyncPointDateMillis(final long virtualFolderId, final Set<Integer> isHidden) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT internalDate FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN mailVirtualFolderXRef ON _id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE virtualFolderId == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND mailType = 'email' AND isSynced = 1 AND isHidden in (");
    // The number of placeholders follows the set size. For isHidden {0, 1} the clause becomes
    // "isHidden in (?,?)" and _argCount is 3: the folder id goes to index 1 and the set elements
    // to indexes 2 and 3, in the set's iteration order.
    final int _inputSize = isHidden.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY internalDate ASC LIMIT 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex = 2;
    for (Integer _item : isHidden) {
      // A null element binds NULL, which never equals any isHidden value, so it contributes no
      // matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Sorting ascending with LIMIT 1 leaves at most one row, holding the earliest date. No row,
      // or a NULL internalDate in that row, gives null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  /**
   * Counts synced, non-hidden mails of type 'email' linked to the folder. COUNT(remote_mail_uid)
   * skips rows whose remote uid is NULL, so such mails are not counted.
   */
  @Override
  public Integer getNumberOfSyncedMails(final long virtualFolderId) {
    final String _sql = "\n"
            + "        SELECT COUNT(remote_mail_uid) FROM mail\n"
            + "        INNER JOIN mailVirtualFolderXRef ON _id = mailId\n"
            + "        WHERE _id == mailId AND virtualFolderId == ?\n"
            + "        AND mailType = 'email' AND isSynced = 1 AND isHidden in (0)\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT always yields exactly one row, so a folder with no matching mails returns 0 rather
      // than null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  /**
   * Returns which of the given remote uids belong to a mail already linked to the virtual folder.
   * For uids ["u1","u2","u3"] with only u2 linked, the result is ["u2"]. No mailType, isSynced or
   * isHidden filter applies here, and a uid shared by several linked mails appears once per mail.
   */
  @Override
  public List<String> getExistingMailIdsFor(final long virtualFolderId,
      final List<String> messageUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT remote_mail_uid FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN mailVirtualFolderXRef ON _id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE _id == mailId AND virtualFolderId == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid in (");
    final int _inputSize = messageUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // One leading argument for the folder id plus one per uid, so the uid loop below starts
    // binding at index 2. For three uids, _argCount is 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex = 2;
    for (String _item : messageUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The selected remote_mail_uid can be NULL in the table, so each entry is checked and may be
      // added as null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the id and remote uid of every synced mail of type 'email' linked to the folder. Hidden
   * mails are included, since this query has no isHidden filter.
   */
  @Override
  public List<MailIdEntity> getSyncedMailIds(final long virtualFolderId) {
    final String _sql = "\n"
            + "        SELECT _id, remote_mail_uid FROM mail\n"
            + "        INNER JOIN mailVirtualFolderXRef ON _id = mailId\n"
            + "        WHERE _id == mailId AND virtualFolderId == ?\n"
            + "        AND mailType = 'email' AND isSynced = 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed column positions 0 and 1 are valid only because the SELECT names exactly _id and
      // then remote_mail_uid. Reordering that column list would require changing these indexes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRemoteUid = 1;
      final List<MailIdEntity> _result = new ArrayList<MailIdEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailIdEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteUid;
        if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
          _tmpRemoteUid = null;
        } else {
          _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
        }
        _item = new MailIdEntity(_tmpId,_tmpRemoteUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of a virtual folder's non-hidden, synced mails, newest internalDate first.
   * Each of the three lists is the set of allowed values for its flag column: [true, false] admits
   * both states, [true] admits only set flags, and an empty list admits no mail at all.
   */
  @Override
  public Flow<List<MailListEntity>> getVisibleMailsForVirtualFolder(final long virtualFolderId,
      final List<Boolean> isUnread, final List<Boolean> hasAttachments,
      final List<Boolean> isStarred) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT mail.*, virtualFolders.type AS virtualFolderType, folder.path AS folderPath, folder.type AS folderType");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN mailVirtualFolderXRef ON mail._id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN folder ON folder._id = mail.folderId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isHidden = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isSynced = 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isUnread IN (");
    final int _inputSize = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    final int _inputSize_1 = hasAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND isStarred IN (");
    final int _inputSize_2 = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY internalDate DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: isUnread [true,false], hasAttachments [true] and isStarred [false,true] give
    // _argCount 1+2+1+2 = 6. The folder id goes to index 1, isUnread to 2–3, hasAttachments to 4
    // and isStarred to 5–6, matching the order the placeholder groups were appended above.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex = 2;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1L : 0L);
      }
      _argIndex ++;
    }
    // Each group's first index is recomputed from the earlier list sizes. With the example above
    // this gives 4 for hasAttachments here and 5 for isStarred below, the same positions that
    // group's placeholders occupy in the SQL.
    _argIndex = 2 + _inputSize;
    for (Boolean _item_1 : hasAttachments) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1 ? 1L : 0L);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : isStarred) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2 ? 1L : 0L);
      }
      _argIndex ++;
    }
    // createFlow watches the four named tables and re-runs the Callable whenever any of them is
    // invalidated, emitting a fresh list each time. The Callable opens its own transaction, so the
    // column lookups and every row read in one run share a single consistent view.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"mail","mailVirtualFolderXRef","virtualFolders","folder"}, new Callable<List<MailListEntity>>() {
      @Override
      @NonNull
      public List<MailListEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Every column is required. getColumnIndexOrThrow throws if the result set stops
            // providing one of these names, instead of reading from a wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfSender_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfAddressesListFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
            final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
            final int _cursorIndexOfAddressesListTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
            final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfInternalDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfIsReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
            final int _cursorIndexOfContentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
            final int _cursorIndexOfHasNonInlineAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
            final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
            final int _cursorIndexOfForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
            final int _cursorIndexOfAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
            final int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
            final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
            final int _cursorIndexOfTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
            final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
            final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
            final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
            final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
            final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
            final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
            final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
            final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
            final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
            final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
            final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
            final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
            final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
            // folderPath, folderType and virtualFolderType are aliases defined in the SELECT.
            // folderPath and folderType come from the LEFT OUTER JOIN, so they are NULL for a mail
            // whose folderId matches no folder row, and the null checks below turn them into null
            // strings.
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
            // The list is presized to the row count, and rows keep the SQL's descending
            // internalDate order.
            final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MailListEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
              }
              final long _tmpFolderId;
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
              final String _tmpAccountUuid;
              if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
                _tmpAccountUuid = null;
              } else {
                _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
              }
              final long _tmpAccountId;
              _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
              final String _tmpSubject;
              if (_cursor.isNull(_cursorIndexOfSubject)) {
                _tmpSubject = null;
              } else {
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              }
              final String _tmpSender;
              if (_cursor.isNull(_cursorIndexOfSender_1)) {
                _tmpSender = null;
              } else {
                _tmpSender = _cursor.getString(_cursorIndexOfSender_1);
              }
              final String _tmpAddressesListFrom;
              if (_cursor.isNull(_cursorIndexOfAddressesListFrom_1)) {
                _tmpAddressesListFrom = null;
              } else {
                _tmpAddressesListFrom = _cursor.getString(_cursorIndexOfAddressesListFrom_1);
              }
              final String _tmpReplyTo;
              if (_cursor.isNull(_cursorIndexOfReplyTo)) {
                _tmpReplyTo = null;
              } else {
                _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
              }
              final String _tmpAddressesListTo;
              if (_cursor.isNull(_cursorIndexOfAddressesListTo_1)) {
                _tmpAddressesListTo = null;
              } else {
                _tmpAddressesListTo = _cursor.getString(_cursorIndexOfAddressesListTo_1);
              }
              final String _tmpCc;
              if (_cursor.isNull(_cursorIndexOfCc)) {
                _tmpCc = null;
              } else {
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
              }
              final String _tmpBcc;
              if (_cursor.isNull(_cursorIndexOfBcc)) {
                _tmpBcc = null;
              } else {
                _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
              }
              final Long _tmpDateMillis;
              if (_cursor.isNull(_cursorIndexOfDateMillis)) {
                _tmpDateMillis = null;
              } else {
                _tmpDateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
              }
              final long _tmpInternalDateMillis;
              _tmpInternalDateMillis = _cursor.getLong(_cursorIndexOfInternalDateMillis);
              final Integer _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final boolean _tmpIsReceipt;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsReceipt);
              // Integer flag columns map 0 to false and any other stored value to true; the same
              // rule applies to every boolean read below.
              _tmpIsReceipt = _tmp != 0;
              final String _tmpContentInfo;
              if (_cursor.isNull(_cursorIndexOfContentInfo)) {
                _tmpContentInfo = null;
              } else {
                _tmpContentInfo = _cursor.getString(_cursorIndexOfContentInfo);
              }
              final String _tmpPreview;
              if (_cursor.isNull(_cursorIndexOfPreview)) {
                _tmpPreview = null;
              } else {
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
              }
              final boolean _tmpHasAttachment;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachment);
              _tmpHasAttachment = _tmp_1 != 0;
              final boolean _tmpHasNonInlineAttachment;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachment);
              _tmpHasNonInlineAttachment = _tmp_2 != 0;
              final boolean _tmpUnread;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnread);
              _tmpUnread = _tmp_3 != 0;
              final boolean _tmpForwarded;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfForwarded);
              _tmpForwarded = _tmp_4 != 0;
              final boolean _tmpAnswered;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAnswered);
              _tmpAnswered = _tmp_5 != 0;
              final boolean _tmpStarred;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfStarred);
              _tmpStarred = _tmp_6 != 0;
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final boolean _tmpSynced;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSynced);
              _tmpSynced = _tmp_7 != 0;
              final boolean _tmpVisible;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_8 != 0;
              final int _tmpIsHidden;
              _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
              final String _tmpSealUri;
              if (_cursor.isNull(_cursorIndexOfSealUri)) {
                _tmpSealUri = null;
              } else {
                _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
              }
              final String _tmpTrustedLogo;
              if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
                _tmpTrustedLogo = null;
              } else {
                _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
              }
              final boolean _tmpTrusted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfTrusted);
              _tmpTrusted = _tmp_9 != 0;
              final String _tmpTrustedLogoId;
              if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
                _tmpTrustedLogoId = null;
              } else {
                _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
              }
              final String _tmpTrustedCheckId;
              if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
                _tmpTrustedCheckId = null;
              } else {
                _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
              }
              final boolean _tmpShouldShowPictures;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
              _tmpShouldShowPictures = _tmp_10 != 0;
              final int _tmpBodyDownloaded;
              _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
              final Integer _tmpPreviewDownloaded;
              if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
                _tmpPreviewDownloaded = null;
              } else {
                _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
              }
              final String _tmpMailBodyUri;
              if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
                _tmpMailBodyUri = null;
              } else {
                _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
              }
              final String _tmpPgpType;
              if (_cursor.isNull(_cursorIndexOfPgpType)) {
                _tmpPgpType = null;
              } else {
                _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
              }
              final boolean _tmpHasImages;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
              _tmpHasImages = _tmp_11 != 0;
              final boolean _tmpHasHtmlDisplayPart;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
              _tmpHasHtmlDisplayPart = _tmp_12 != 0;
              final boolean _tmpHasDisplayParts;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
              _tmpHasDisplayParts = _tmp_13 != 0;
              final String _tmpMailType;
              if (_cursor.isNull(_cursorIndexOfMailType)) {
                _tmpMailType = null;
              } else {
                _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
              }
              final boolean _tmpIsOneClickNewsletterUnsubscription;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
              _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
              final String _tmpNewsletterUnsubscribeUri;
              if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
                _tmpNewsletterUnsubscribeUri = null;
              } else {
                _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
              }
              final String _tmpFolderPath;
              if (_cursor.isNull(_cursorIndexOfFolderPath)) {
                _tmpFolderPath = null;
              } else {
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
              }
              final String _tmpFolderType;
              if (_cursor.isNull(_cursorIndexOfFolderType)) {
                _tmpFolderType = null;
              } else {
                _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
              }
              final boolean _tmpIsNew;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_15 != 0;
              // Arguments must follow the constructor's parameter order exactly, so a column added
              // to the entity needs both a read above and a matching slot here. virtualFolderType
              // is not a constructor argument and is applied through its setter just below.
              _item = new MailListEntity(_tmpId,_tmpRemoteUid,_tmpFolderId,_tmpAccountUuid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpAddressesListFrom,_tmpReplyTo,_tmpAddressesListTo,_tmpCc,_tmpBcc,_tmpDateMillis,_tmpInternalDateMillis,_tmpPriority,_tmpIsReceipt,_tmpContentInfo,_tmpPreview,_tmpHasAttachment,_tmpHasNonInlineAttachment,_tmpUnread,_tmpForwarded,_tmpAnswered,_tmpStarred,_tmpSyncStatus,_tmpSynced,_tmpVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew);
              final String _tmpVirtualFolderTypes;
              if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
                _tmpVirtualFolderTypes = null;
              } else {
                _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
              }
              _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
              _result.add(_item);
            }
            // The transaction only wraps reads. Marking it successful just lets endTransaction
            // finish normally, and an exception while mapping skips this line and rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is reused for every re-run of the flow, so it cannot be released after one
      // query. It is released only when the Callable object itself is finalized by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the virtual folders a mail is linked to, ordered by sortKey. SQLite sorts
   * NULL before every number in ascending order, so folders without a sortKey come first.
   */
  @Override
  public List<VirtualFolderEntity> getVirtualFolderForMail(final long mailId) {
    final String _sql = "\n"
            + "        SELECT * FROM virtualFolders\n"
            + "        INNER JOIN mailVirtualFolderXRef ON _id = virtualFolderId\n"
            + "        WHERE mailId = ?\n"
            + "        ORDER BY sortKey ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    // Unlike the other blocking reads, this one runs inside an explicit transaction. The cursor
    // and statement are released in the inner finally and the transaction is ended in the outer
    // one, so all three happen even when mapping throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Because of SELECT *, the cursor also carries the link table's columns; only the virtual
        // folder columns looked up here are read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfRemoteVirtualFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
        final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
        final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
        final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
        final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
        final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
        final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
        final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
        final int _cursorIndexOfNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "newMessages");
        final int _cursorIndexOfNewMailsQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "newMailsQuery");
        final int _cursorIndexOfClearNewMailsQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
        // Each row becomes one VirtualFolderEntity built from seventeen values. Nullable text and
        // sortKey columns are null-checked, while plain numeric columns are read directly.
        final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VirtualFolderEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpRemoteVirtualFolderUid;
          if (_cursor.isNull(_cursorIndexOfRemoteVirtualFolderUid)) {
            _tmpRemoteVirtualFolderUid = null;
          } else {
            _tmpRemoteVirtualFolderUid = _cursor.getString(_cursorIndexOfRemoteVirtualFolderUid);
          }
          final String _tmpAccountUuid;
          if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
            _tmpAccountUuid = null;
          } else {
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
          }
          final long _tmpAccountId;
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpRemoteQuery;
          if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
            _tmpRemoteQuery = null;
          } else {
            _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          final int _tmpTotalMailCount;
          _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
          final boolean _tmpCurrentlyRefreshing;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
          _tmpCurrentlyRefreshing = _tmp != 0;
          final long _tmpLastSynced;
          _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
          final long _tmpLastVisit;
          _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
          final String _tmpEtag;
          if (_cursor.isNull(_cursorIndexOfEtag)) {
            _tmpEtag = null;
          } else {
            _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
          }
          final Long _tmpSortKey;
          if (_cursor.isNull(_cursorIndexOfSortKey)) {
            _tmpSortKey = null;
          } else {
            _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
          }
          final int _tmpNewMessages;
          _tmpNewMessages = _cursor.getInt(_cursorIndexOfNewMessages);
          final String _tmpNewMailsQuery;
          if (_cursor.isNull(_cursorIndexOfNewMailsQuery)) {
            _tmpNewMailsQuery = null;
          } else {
            _tmpNewMailsQuery = _cursor.getString(_cursorIndexOfNewMailsQuery);
          }
          final String _tmpClearNewMailsQuery;
          if (_cursor.isNull(_cursorIndexOfClearNewMailsQuery)) {
            _tmpClearNewMailsQuery = null;
          } else {
            _tmpClearNewMailsQuery = _cursor.getString(_cursorIndexOfClearNewMailsQuery);
          }
          _item = new VirtualFolderEntity(_tmpId,_tmpRemoteVirtualFolderUid,_tmpAccountUuid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewMailsQuery);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A null virtualFolderId binds NULL. Since virtualFolderId = NULL is never true in SQL, that
   * call returns an empty list.
   */
  @Override
  public List<Long> getMailIdsForVirtualFolderId(final Long virtualFolderId) {
    final String _sql = "SELECT mailId FROM mailVirtualFolderXRef where virtualFolderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (virtualFolderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, virtualFolderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, and each mailId is read from column 0, the only
      // selected column; a NULL value there is added as null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each virtual folder id linked to any of the given mails exactly once, because of
   * DISTINCT. For mails 1 and 2 both in folder 5, with mail 2 also in folder 8, the result holds 5
   * and 8 in no guaranteed order. An empty input list gives an empty result.
   */
  @Override
  public List<Long> getVirtualFolderIdsForMailIds(final List<Long> updatedMailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT virtualFolderId FROM mailVirtualFolderXRef WHERE mailId IN (");
    final int _inputSize = updatedMailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the argument count is just the list size and binding
    // starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : updatedMailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every link row of the given mails, whichever virtual folder it points to. The
   * statement is compiled fresh on each call because its placeholder count depends on the set
   * size.
   */
  @Override
  public void deleteByMailIds(final Set<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Set iteration order decides which placeholder each id lands on. That order does not affect
    // the result, because all placeholders sit in one IN list.
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens and only the execution runs inside it.
    // endTransaction rolls the delete back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending update that sets isNew to 0 on the mail rows with the given ids; ids without a mail
   * row are simply not matched. The SQL is built, compiled and bound inside the Callable, so all
   * of that runs on Room's executor.
   */
  @Override
  public Object updateIsNewForMailsIn(final List<Long> mailIds,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE mail SET isNew = 0 WHERE _id in (");
        StringUtil.appendPlaceholders(_stringBuilder, mailIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : mailIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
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

  /**
   * Removes the links between the given mails and one virtual folder only. For mailIds [4, 9] and
   * folderId 3 the SQL ends "IN (?,?) AND virtualFolderId = ?" and binds 4, 9 and 3 at indexes 1,
   * 2 and 3. Links from those mails to other virtual folders remain.
   */
  @Override
  public void removeXrefsFor(final List<Long> mailIds, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND virtualFolderId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The folder placeholder comes after all mail placeholders, so its index is the list size plus
    // one.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built raw query without a transaction and maps each row with the lenient
   * converter below. The query object is not released here, so its lifecycle stays with the
   * caller.
   */
  @Override
  public List<MailVirtualFolderXRefEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailVirtualFolderXRefEntity _item;
        // Column positions are looked up again for every row, because a raw query can return any
        // column layout.
        _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailVirtualFolderXRefEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * None of the entities mapped here need a Room type converter, so the list of required
   * converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Lenient row mapper for raw queries. getColumnIndex returns -1 for an absent column, and a
   * missing column becomes 0, so a query that selects only mailId yields entities with
   * virtualFolderId 0.
   */
  @Nullable
  private MailVirtualFolderXRefEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailVirtualFolderXRefEntity(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfMailId = CursorUtil.getColumnIndex(cursor, "mailId");
    final int _cursorIndexOfVirtualFolderId = CursorUtil.getColumnIndex(cursor, "virtualFolderId");
    final MailVirtualFolderXRefEntity _entity;
    final long _tmpMailId;
    if (_cursorIndexOfMailId == -1) {
      _tmpMailId = 0;
    } else {
      _tmpMailId = cursor.getLong(_cursorIndexOfMailId);
    }
    final long _tmpVirtualFolderId;
    if (_cursorIndexOfVirtualFolderId == -1) {
      _tmpVirtualFolderId = 0;
    } else {
      _tmpVirtualFolderId = cursor.getLong(_cursorIndexOfVirtualFolderId);
    }
    _entity = new MailVirtualFolderXRefEntity(_tmpMailId,_tmpVirtualFolderId);
    return _entity;
  }
}
