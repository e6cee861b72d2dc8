/*
 * Keeps the `virtualFolders` table in step with entity objects and reads mail that is linked to a
 * folder through `mailVirtualFolderXRef`, all through the one RoomDatabase passed to the
 * constructor. The constructor builds the insert, delete and update adapters and the shared
 * one-purpose update statements once, and the methods borrow them against that same database. Each
 * write runs between beginTransaction and endTransaction, with setTransactionSuccessful as the
 * last step inside the try, so an exception anywhere before it rolls the work back. Blocking
 * methods first assert that they are not inside a coroutine transaction, while methods taking a
 * `Continuation` or returning a `Flow` pass the same work to CoroutinesRoom. Row readers copy each
 * column into a local, turning SQL NULL into Java null for nullable columns and integer flags into
 * booleans by testing `!= 0`, then hand all values to the entity constructor.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailStarredEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete implementation of the abstract VirtualFolderDao. Its only state is the database handle
 * and the statement helpers below, all final and all assigned in the constructor, so no method
 * depends on a call made earlier through this object.
 */
@SuppressWarnings("unchecked")
public final class VirtualFolderDao_Impl extends VirtualFolderDao {
  /**
   * Database against which every adapter, shared statement and pooled query in this class is
   * compiled. Transactions are begun, marked successful and ended directly on it, so a call here
   * joins any transaction already open on the same thread.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insert and insertNonSuspend. Its INSERT OR IGNORE clause leaves an existing
   * conflicting row untouched, and insertAndReturnId then yields -1 instead of a row id, so
   * callers can tell "already there" apart from a fresh insert by checking for -1.
   */
  private final EntityInsertionAdapter<VirtualFolderEntity> __insertionAdapterOfVirtualFolderEntity;

  /**
   * Adapter used by insertOrReplaceList and insertOrUpdateList. INSERT OR REPLACE deletes any row
   * that clashes on a unique or primary key and writes the new one, so every column of the stored
   * row ends up taken from the entity, including counters and timestamps the entity may hold
   * stale.
   */
  private final EntityInsertionAdapter<VirtualFolderEntity> __insertionAdapterOfVirtualFolderEntity_1;

  /**
   * Adapter that deletes one row per entity, matched on `_id` alone; all other fields of the
   * entity play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<VirtualFolderEntity> __deletionAdapterOfVirtualFolderEntity;

  /**
   * Adapter that overwrites all seventeen columns of the row whose `_id` equals the entity's id.
   * The OR ABORT clause makes a constraint violation throw, which skips setTransactionSuccessful
   * in the calling method and so rolls back the whole batch.
   */
  private final EntityDeletionOrUpdateAdapter<VirtualFolderEntity> __updateAdapterOfVirtualFolderEntity;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL text. acquire hands out a compiled
   * statement and release gives it back; while it is held, a second acquire compiles a separate
   * statement, so every method releases in a finally block to keep the shared one reusable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountUuid;

  /**
   * Replaces only the etag of one folder; binding null stores SQL NULL, which clears the stored
   * etag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderEtag;

  /**
   * Sets totalMailCount, lastSynced and etag in a single UPDATE, so a reader sees either all three
   * old values or all three new ones rather than a mix.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderData;

  /**
   * Touches only lastSynced, leaving totalMailCount and etag as they were.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastSync;

  /**
   * Stores the refreshing flag as an integer, 1 for true and 0 for false, matching how the row
   * readers turn it back with `!= 0`.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIsRefreshing;

  /**
   * Sets lastVisit for one folder; its method is the only single-column updater here that reports
   * how many rows changed.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastVisitDate;

  /**
   * Sets unreadCount for one folder without reading the row first, so the caller supplies the
   * final number rather than a delta.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderUnreadCount;

  /**
   * Sets totalMailCount alone; the three-column statement above is the one that also moves
   * lastSynced and etag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalMailCount;

  /**
   * Sets newMessages for one folder; its method is the suspending one among the single-column
   * updaters.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderNewCount;

  /**
   * Wires every adapter and statement to the given database. Nothing is compiled here: each helper
   * compiles its SQL the first time a method acquires it, so constructing this object touches no
   * table.
   */
  public VirtualFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery text and bind positions must agree column for column;
    // the REPLACE adapter below repeats the same binding with a different conflict clause.
    this.__insertionAdapterOfVirtualFolderEntity = new EntityInsertionAdapter<VirtualFolderEntity>(__db) {
      @Override
      protected String createQuery() {
        // `nullif(?, 0)` turns a bound id of 0 into NULL, so an entity that has not been stored
        // yet, with id 0, does not claim key 0; for an integer primary key SQLite then assigns the
        // next free key.
        return "INSERT OR IGNORE INTO `virtualFolders` (`_id`,`remoteVirtualFolderUid`,`accountUuid`,`accountId`,`name`,`remoteQuery`,`type`,`unreadCount`,`totalMailCount`,`currentlyRefreshing`,`lastSynced`,`lastVisit`,`etag`,`sortKey`,`newMessages`,`newMailsQuery`,`clearNewQuery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        // Parameter positions follow the column list in the SQL: 1 is `_id`, 17 is
        // `clearNewQuery`. Moving a column in the SQL without moving its bind shifts every later
        // value into the wrong column.
        stmt.bindLong(1, value.getId());
        // bindString refuses a null argument, so each nullable text field is checked and bound
        // with bindNull when absent; the same pattern repeats for every nullable column below.
        if (value.getRemoteUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteUid());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
        // accountId is a primitive long, so it is bound directly with no null check; an entity
        // without an account stores whatever default the entity gives it.
        stmt.bindLong(4, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getRemoteQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteQuery());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // Counts are ints widened to long for binding; SQLite stores them as integers either way.
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        // SQLite has no boolean type, so the flag becomes 1 or 0; the readers restore it with `!=
        // 0`, meaning any non-zero value read back counts as true.
        final int _tmp;
        _tmp = value.getCurrentlyRefreshing() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastSynced());
        stmt.bindLong(12, value.getLastVisit());
        if (value.getEtag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtag());
        }
        // sortKey is a nullable Long, unlike the other numeric fields, so a folder can be stored
        // with no sort position; such rows sort first under `ORDER BY sortKey ASC` because SQLite
        // places NULL before every number.
        if (value.getSortKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortKey());
        }
        // newMessages is a primitive int and always bound, so a folder always has a stored
        // new-message count, zero at the least.
        stmt.bindLong(15, value.getNewMessages());
        if (value.getNewMailsQuery() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNewMailsQuery());
        }
        if (value.getClearNewQuery() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClearNewQuery());
        }
      }
    };
    // Same binding as the IGNORE adapter; only the conflict clause differs. When a column is added
    // to the entity, both adapters and the update adapter need the same new position.
    this.__insertionAdapterOfVirtualFolderEntity_1 = new EntityInsertionAdapter<VirtualFolderEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE resolves a clash by deleting the old row first, so the replaced row is gone
        // before the new one is written, not merged with it.
        return "INSERT OR REPLACE INTO `virtualFolders` (`_id`,`remoteVirtualFolderUid`,`accountUuid`,`accountId`,`name`,`remoteQuery`,`type`,`unreadCount`,`totalMailCount`,`currentlyRefreshing`,`lastSynced`,`lastVisit`,`etag`,`sortKey`,`newMessages`,`newMailsQuery`,`clearNewQuery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        // Position 1 again goes through `nullif`, so an entity with id 0 is inserted as a new row
        // and never replaces the row keyed 0.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteUid());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
        stmt.bindLong(4, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getRemoteQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteQuery());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        final int _tmp;
        _tmp = value.getCurrentlyRefreshing() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastSynced());
        stmt.bindLong(12, value.getLastVisit());
        if (value.getEtag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtag());
        }
        if (value.getSortKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortKey());
        }
        stmt.bindLong(15, value.getNewMessages());
        if (value.getNewMailsQuery() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNewMailsQuery());
        }
        if (value.getClearNewQuery() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClearNewQuery());
        }
      }
    };
    // Deletion adapter used by deleteList; handleMultiple runs the statement once per entity and
    // adds up the rows each run removed.
    this.__deletionAdapterOfVirtualFolderEntity = new EntityDeletionOrUpdateAdapter<VirtualFolderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `virtualFolders` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        // Only the id is bound; an entity whose id matches no row deletes nothing and adds 0 to
        // the total.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter shared by update, updateNonSuspend and updateList.
    this.__updateAdapterOfVirtualFolderEntity = new EntityDeletionOrUpdateAdapter<VirtualFolderEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eighteen placeholders: seventeen for the SET list and one more for the WHERE key, which
        // is why the bind method below ends at index 18.
        return "UPDATE OR ABORT `virtualFolders` SET `_id` = ?,`remoteVirtualFolderUid` = ?,`accountUuid` = ?,`accountId` = ?,`name` = ?,`remoteQuery` = ?,`type` = ?,`unreadCount` = ?,`totalMailCount` = ?,`currentlyRefreshing` = ?,`lastSynced` = ?,`lastVisit` = ?,`etag` = ?,`sortKey` = ?,`newMessages` = ?,`newMailsQuery` = ?,`clearNewQuery` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        // Positions 1 to 17 follow the SET list in order, the same layout as the insert adapters.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteUid());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
        stmt.bindLong(4, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getRemoteQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteQuery());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        final int _tmp;
        _tmp = value.getCurrentlyRefreshing() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastSynced());
        stmt.bindLong(12, value.getLastVisit());
        if (value.getEtag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtag());
        }
        if (value.getSortKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortKey());
        }
        stmt.bindLong(15, value.getNewMessages());
        if (value.getNewMailsQuery() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNewMailsQuery());
        }
        if (value.getClearNewQuery() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClearNewQuery());
        }
        // Position 18 is the WHERE key and uses the same id as position 1, so an update always
        // writes back the id it matched and never moves a row to a different `_id`.
        stmt.bindLong(18, value.getId());
      }
    };
    // Deletes every folder of one account in a single statement; the account is matched on the
    // accountUuid text, not on the numeric accountId.
    this.__preparedStmtOfDeleteByAccountUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM virtualFolders WHERE accountUuid = ?";
        return _query;
      }
    };
    // Statement behind updateFolderEtag; parameter 1 is the etag, parameter 2 the folder id.
    this.__preparedStmtOfUpdateFolderEtag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET etag = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateFolderData; the placeholders run count, last-sync time, etag, then
    // the folder id.
    this.__preparedStmtOfUpdateFolderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET totalMailCount = ?, lastSynced = ?, etag = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateFolderLastSync.
    this.__preparedStmtOfUpdateFolderLastSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET lastSynced = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateFolderIsRefreshing.
    this.__preparedStmtOfUpdateFolderIsRefreshing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET currentlyRefreshing = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateFolderLastVisitDate.
    this.__preparedStmtOfUpdateFolderLastVisitDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET lastVisit = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateFolderUnreadCount.
    this.__preparedStmtOfUpdateFolderUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET unreadCount = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateTotalMailCount.
    this.__preparedStmtOfUpdateTotalMailCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET totalMailCount = ? WHERE _id = ?";
        return _query;
      }
    };
    // Statement behind updateFolderNewCount.
    this.__preparedStmtOfUpdateFolderNewCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET newMessages = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * Suspending insert. CoroutinesRoom.execute with inTransaction true runs the callable on Room's
   * transaction dispatcher and resumes the continuation with the new row id, or with -1 when the
   * OR IGNORE clause skipped the row because of a key clash.
   */
  @Override
  public Object insert(final VirtualFolderEntity entity, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened inside the callable so it lives on the thread that actually
        // runs the insert, not on the caller's thread.
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfVirtualFolderEntity.insertAndReturnId(entity);
          // Marking success is what lets endTransaction commit; if insertAndReturnId throws, this
          // line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking twin of insert with the same OR IGNORE behaviour; it runs on the calling thread and
   * returns -1 when the row was skipped.
   */
  @Override
  public long insertNonSuspend(final VirtualFolderEntity vf) {
    // Throws when called from inside a suspending Room transaction, so this blocking path must be
    // called outside such a block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVirtualFolderEntity.insertAndReturnId(vf);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every entity with INSERT OR REPLACE in one transaction and returns one row id per
   * entity in input order; a list of three entities yields three ids even when some of them
   * replaced existing rows. A failure on any entity undoes the whole batch.
   */
  @Override
  public List<Long> insertOrReplaceList(final List<? extends VirtualFolderEntity> virtualFolder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfVirtualFolderEntity_1.insertAndReturnIdsList(virtualFolder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same REPLACE adapter and single transaction as insertOrReplaceList, but the ids are discarded;
   * despite the word "Update" in its name, a clashing row is deleted and rewritten rather than
   * updated in place.
   */
  @Override
  public void insertOrUpdateList(final List<VirtualFolderEntity> vfList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVirtualFolderEntity_1.insert(vfList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by `_id` in one transaction and returns the total number of rows removed.
   * For five entities of which two have ids not in the table, the result is 3; an empty list
   * returns 0 and changes nothing.
   */
  @Override
  public int deleteList(final List<? extends VirtualFolderEntity> virtualFolders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the summed row count of every per-entity execution, which is added
      // to the running total.
      _total += __deletionAdapterOfVirtualFolderEntity.handleMultiple(virtualFolders);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending update of a whole array in one transaction; the continuation receives the count of
   * rows that matched and were rewritten, so entities whose id is not in the table add nothing.
   */
  @Override
  public Object update(final VirtualFolderEntity[] vfList,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // A constraint violation here throws out of the callable, skipping
          // setTransactionSuccessful, so rows updated earlier in the same array are rolled back
          // too.
          _total += __updateAdapterOfVirtualFolderEntity.handleMultiple(vfList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking twin of update with the same all-or-nothing transaction; the count comes back boxed
   * as Integer.
   */
  @Override
  public Integer updateNonSuspend(final VirtualFolderEntity... vfList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfVirtualFolderEntity.handleMultiple(vfList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking batch update whose row count is dropped; callers that need to know whether rows
   * matched should use updateNonSuspend.
   */
  @Override
  public void updateList(final List<? extends VirtualFolderEntity> vfList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVirtualFolderEntity.handleMultiple(vfList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's deleteList for a caller-built query inside a transaction here, so the
   * outcome depends on the SQL the caller supplies, and an exception from the superclass rolls
   * back whatever it had already changed.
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
   * Suspending delete of every folder whose accountUuid equals the argument, returning the number
   * of rows removed. A null uuid binds NULL, and `accountUuid = NULL` is never true in SQL, so
   * nothing is deleted and 0 is returned.
   */
  @Override
  public Object deleteByAccountUuid(final String accountUuid,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and released
        // in the outer finally, so it goes back to the pool even when beginTransaction or the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountUuid.acquire();
        int _argIndex = 1;
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUuid);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the DELETE removed; it is boxed because
            // the callable's result type is Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByAccountUuid.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking update of one folder's etag inside its own transaction; a null etag clears the stored
   * value, and an id that matches no row changes nothing without error.
   */
  @Override
  public void updateFolderEtag(final long folderId, final String etag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderEtag.acquire();
    int _argIndex = 1;
    if (etag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, etag);
    }
    // Parameter 2 is the WHERE key, so binding must follow the order of the placeholders in the
    // SQL, not the order of the method arguments.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderEtag.release(_stmt);
    }
  }

  /**
   * Records the outcome of a sync for one folder: numberOfMails goes to totalMailCount, then
   * lastSynced, then etag, all in one statement. For example, arguments (7, 42, 1500, "e1") set
   * folder 7 to totalMailCount 42, lastSynced 1500 and etag "e1".
   */
  @Override
  public void updateFolderData(final long folderId, final int numberOfMails, final long lastSynced,
      final String etag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, numberOfMails);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastSynced);
    _argIndex = 3;
    // A null etag is stored as NULL, clearing the folder's etag while the count and sync time
    // still change.
    if (etag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, etag);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderData.release(_stmt);
    }
  }

  /**
   * Blocking update of lastSynced alone for one folder, leaving its count and etag as they were.
   */
  @Override
  public void updateFolderLastSync(final long folderId, final long lastSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastSynced);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderLastSync.release(_stmt);
    }
  }

  /**
   * Blocking update of the refreshing flag for one folder; the row readers return true for it
   * after this is called with true.
   */
  @Override
  public void updateFolderIsRefreshing(final long folderId, final boolean refreshing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIsRefreshing.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Converts the boolean to the 1/0 integer form used by the insert adapters, so both paths
    // store the flag the same way.
    _tmp = refreshing ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderIsRefreshing.release(_stmt);
    }
  }

  /**
   * Sets lastVisit and returns the number of rows changed: 1 when a folder with that id exists, 0
   * when it does not, so callers can detect a missing folder.
   */
  @Override
  public int updateFolderLastVisitDate(final long folderId, final long visit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastVisitDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, visit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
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
      __preparedStmtOfUpdateFolderLastVisitDate.release(_stmt);
    }
  }

  /**
   * Blocking overwrite of one folder's unreadCount with the given total; it does not add to the
   * stored value.
   */
  @Override
  public void updateFolderUnreadCount(final long folderId, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderUnreadCount.release(_stmt);
    }
  }

  /**
   * Blocking overwrite of one folder's totalMailCount; lastSynced and etag stay as they were,
   * unlike updateFolderData.
   */
  @Override
  public void updateTotalMailCount(final long folderId, final int totalMailCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalMailCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalMailCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTotalMailCount.release(_stmt);
    }
  }

  /**
   * Suspending overwrite of one folder's newMessages count, run on the transaction dispatcher and
   * resuming with Unit once the transaction commits.
   */
  @Override
  public Object updateFolderNewCount(final long folderId, final int newCount,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderNewCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, folderId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit is returned from inside the try so endTransaction still runs after the success
            // mark and commits before the continuation resumes.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFolderNewCount.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking count of the folders belonging to one accountUuid, read without opening a
   * transaction. A null uuid binds NULL, which matches no row, so the result is 0.
   */
  @Override
  public int getFolderCount(final String accountUUID) {
    final String _sql = "SELECT count(_id) FROM virtualFolders WHERE accountUuid = ? ";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool sized for one argument; the
    // finally block returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields a single row, so the 0 fallback only applies when the cursor
      // unexpectedly has none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending lookup of every folder of one accountUuid with the given type, in no stated order.
   * Arguments are bound on the caller's thread before execute; the query itself runs in a
   * transaction on the transaction dispatcher, and an empty list is returned when nothing matches.
   */
  @Override
  public Object getVirtualFolderFor(final String accountUuid, final String virtualFolderType,
      Continuation<? super List<VirtualFolderEntity>> continuation) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (virtualFolderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualFolderType);
    }
    // A fresh cancellation signal is created per call and handed to CoroutinesRoom.execute
    // alongside the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VirtualFolderEntity>>() {
      @Override
      public List<VirtualFolderEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if a name is missing from the result, so renaming a column in the entity
            // requires updating these strings.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
            final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
            // The list is sized to the cursor's row count so it does not grow while rows are
            // copied in.
            final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
            // Each row becomes a new VirtualFolderEntity; primitive columns are read directly, so
            // a NULL there reads as 0, while nullable text and sortKey columns keep null.
            while(_cursor.moveToNext()) {
              final VirtualFolderEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
              }
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
              // Any non-zero integer counts as refreshing, so a stored 1 and a stored 2 both read
              // back as true.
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
              final String _tmpClearNewQuery;
              if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
                _tmpClearNewQuery = null;
              } else {
                _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
              }
              // Constructor arguments are passed in the order the entity constructor declares
              // them, which matches the column order of the table.
              _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
              _result.add(_item);
            }
            // The transaction only reads, but it still has to be marked successful so
            // endTransaction ends it normally instead of treating it as failed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released once its cursor is closed, so the statement cannot be
            // reused if this callable runs again.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overload that finds a folder by numeric accountId and type instead of accountUuid. `LIMIT 1`
   * keeps only the first match, and the continuation receives null when there is none. It runs
   * with inTransaction false, so no transaction is opened around the read.
   */
  @Override
  public Object getVirtualFolderFor(final long accountId, final String virtualFolderType,
      Continuation<? super VirtualFolderEntity> continuation) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountId = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (virtualFolderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, virtualFolderType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VirtualFolderEntity>() {
      @Override
      public VirtualFolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
          final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
          final VirtualFolderEntity _result;
          // moveToFirst is false on an empty result, which is the path that yields null instead of
          // an entity.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteUid;
            if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
              _tmpRemoteUid = null;
            } else {
              _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
            final String _tmpClearNewQuery;
            if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
              _tmpClearNewQuery = null;
            } else {
              _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
            }
            _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking lookup of one folder by `_id`, read without a transaction; it returns null when no
   * row has that id.
   */
  @Override
  public VirtualFolderEntity getVirtualFolder(final long id) {
    final String _sql = "SELECT * FROM virtualFolders WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
      final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
      final VirtualFolderEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteUid;
        if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
          _tmpRemoteUid = null;
        } else {
          _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
        final String _tmpClearNewQuery;
        if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
          _tmpClearNewQuery = null;
        } else {
          _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
        }
        _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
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
   * Blocking read of every folder of one accountUuid, ordered by sortKey ascending. Rows with a
   * NULL sortKey come first, because SQLite orders NULL before any number; rows with equal keys
   * come in no guaranteed order.
   */
  @Override
  public List<VirtualFolderEntity> getVirtualFolders(final String accountUuid) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, marked successful after the loop, so all rows come from
    // one consistent state of the table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
        final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
        final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
        final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VirtualFolderEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpRemoteUid;
          if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
            _tmpRemoteUid = null;
          } else {
            _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
          }
          final String _tmpAccountUid;
          if (_cursor.isNull(_cursorIndexOfAccountUid)) {
            _tmpAccountUid = null;
          } else {
            _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
          final String _tmpClearNewQuery;
          if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
            _tmpClearNewQuery = null;
          } else {
            _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
          }
          _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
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
   * Returns a Flow that emits the account's folders ordered by sortKey and re-runs the query
   * whenever Room reports a change to the `virtualFolders` table, so each write made by this class
   * produces a fresh list for collectors.
   */
  @Override
  public Flow<List<VirtualFolderEntity>> getVirtualFoldersFlow(final String accountUuid) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    // The callable may run many times, once per table change, so it reuses the single bound query
    // each time instead of acquiring a new one.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"virtualFolders"}, new Callable<List<VirtualFolderEntity>>() {
      @Override
      public List<VirtualFolderEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
            final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
            final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VirtualFolderEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
              }
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
              final String _tmpClearNewQuery;
              if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
                _tmpClearNewQuery = null;
              } else {
                _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
              }
              _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each emission; the query object stays bound for the
            // next re-run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when the callable is garbage collected, because any
      // emission may still need it while the Flow is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow over the same query text as getVirtualFoldersFlow, filtering on accountUuid and ordering
   * by sortKey, with the same re-run on changes to `virtualFolders`; it emits only the one
   * account's folders, whatever "All" in the name suggests.
   */
  @Override
  public Flow<List<VirtualFolderEntity>> getAllVirtualFoldersFlow(final String accountUuid) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"virtualFolders"}, new Callable<List<VirtualFolderEntity>>() {
      @Override
      public List<VirtualFolderEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
            final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
            final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VirtualFolderEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
              }
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
              final String _tmpClearNewQuery;
              if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
                _tmpClearNewQuery = null;
              } else {
                _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
              }
              _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of one folder by `_id` that re-queries on every change to `virtualFolders`. It runs
   * without a transaction and emits null whenever the row does not exist, for example after the
   * folder is deleted.
   */
  @Override
  public Flow<VirtualFolderEntity> getVirtualFolderFlow(final long id) {
    final String _sql = "SELECT * FROM virtualFolders WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"virtualFolders"}, new Callable<VirtualFolderEntity>() {
      @Override
      public VirtualFolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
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
          final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "clearNewQuery");
          final VirtualFolderEntity _result;
          // An empty cursor leads to the null emission rather than an exception, so collectors
          // must handle null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteUid;
            if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
              _tmpRemoteUid = null;
            } else {
              _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
            final String _tmpClearNewQuery;
            if (_cursor.isNull(_cursorIndexOfClearNewQuery)) {
              _tmpClearNewQuery = null;
            } else {
              _tmpClearNewQuery = _cursor.getString(_cursorIndexOfClearNewQuery);
            }
            _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled single-argument query once the callable is collected, the same
      // lifetime rule as the other Flow readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a Flow of the newest mails in one virtual folder, filtered by read state, non-inline
   * attachments and star. Each filter list is the set of allowed values for its column, so [true,
   * false] accepts both. The SQL is assembled per call because the placeholder count depends on
   * the list sizes, and the Flow re-runs on any change to the three joined tables.
   */
  @Override
  public Flow<List<MailListEntity>> getMailsFlow(final long id,
      final List<Boolean> newMailsFilters, final List<Boolean> attachmentFilters,
      final List<Boolean> starredFilters, final int nMails) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list fixes the cursor positions the loop reads by number, 0 for `mail._id`
    // through 47 for the `virtualFolderType` alias; adding or moving a column here shifts every
    // later index in the loop.
    _stringBuilder.append(" SELECT mail._id, remote_mail_uid, folderId, folderPath, folderType, account_id, account_uid, subject, sender, email_from, replyTo, email_to, cc, bcc, date, internalDate, priority, dispositionNotificationExpected, body, preview, hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced, isVisible, isHidden, sealUri, trustedLogo, trusted, trustedLogoId, trustedCheckId, shouldShowPictures, bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, isNew, virtualFolders.type AS virtualFolderType FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId");
    _stringBuilder.append("\n");
    // Filtering on virtualFolderId drops rows where the outer joins found no link, so only mails
    // linked to the given folder are returned.
    _stringBuilder.append("        WHERE virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isUnread IN (");
    final int _inputSize = newMailsFilters.size();
    // appendPlaceholders writes one `?` per list element, comma separated. An empty list leaves
    // `IN ()`, which SQLite accepts and treats as matching nothing, so the whole query then
    // returns no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND hasNonInlineAttachments IN (");
    final int _inputSize_1 = attachmentFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isStarred IN (");
    final int _inputSize_2 = starredFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Newest first by internalDate, then capped by the last placeholder; a negative nMails binds a
    // negative LIMIT, which SQLite treats as no limit.
    _stringBuilder.append("        ORDER BY internalDate DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot for the folder id, one per filter element and one for the limit. For filter lists
    // of sizes 2, 1 and 1: 1 + 2 + 1 + 1 + 1 = 6, with the id at 1, read states at 2 and 3,
    // attachments at 4, starred at 5 and the limit at 6.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // true binds 1 and false binds 0, matching how the flags are stored; a null element binds
    // NULL, which never equals a stored value, so it widens nothing.
    for (Boolean _item : newMailsFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex ++;
    }
    // Each filter group starts at a computed position rather than continuing the previous counter,
    // so the groups cannot drift even if a loop were changed.
    _argIndex = 2 + _inputSize;
    for (Boolean _item_1 : attachmentFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : starredFilters) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2 ? 1 : 0);
      }
      _argIndex ++;
    }
    // The limit always sits in the last slot, after all three filter groups.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, nMails);
    // The Flow watches all three tables in the join, so a change to a mail row, a folder link or a
    // folder row triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"mail","mailVirtualFolderXRef","virtualFolders"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
            // Rows are read by fixed position, not by name, because the select list above defines
            // exactly which columns appear and in what order.
            while(_cursor.moveToNext()) {
              final MailListEntity _item;
              final long _tmp_id;
              _tmp_id = _cursor.getLong(0);
              final String _tmpRemoteMailUid;
              if (_cursor.isNull(1)) {
                _tmpRemoteMailUid = null;
              } else {
                _tmpRemoteMailUid = _cursor.getString(1);
              }
              final long _tmpFolderId;
              _tmpFolderId = _cursor.getLong(2);
              final String _tmpFolderPath;
              if (_cursor.isNull(3)) {
                _tmpFolderPath = null;
              } else {
                _tmpFolderPath = _cursor.getString(3);
              }
              final String _tmpFolderType;
              if (_cursor.isNull(4)) {
                _tmpFolderType = null;
              } else {
                _tmpFolderType = _cursor.getString(4);
              }
              final long _tmpAccountId;
              _tmpAccountId = _cursor.getLong(5);
              final String _tmpAccountUid;
              if (_cursor.isNull(6)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(6);
              }
              final String _tmpSubject;
              if (_cursor.isNull(7)) {
                _tmpSubject = null;
              } else {
                _tmpSubject = _cursor.getString(7);
              }
              final String _tmpSender;
              if (_cursor.isNull(8)) {
                _tmpSender = null;
              } else {
                _tmpSender = _cursor.getString(8);
              }
              final String _tmpFrom;
              if (_cursor.isNull(9)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _cursor.getString(9);
              }
              final String _tmpReplyTo;
              if (_cursor.isNull(10)) {
                _tmpReplyTo = null;
              } else {
                _tmpReplyTo = _cursor.getString(10);
              }
              final String _tmpTo;
              if (_cursor.isNull(11)) {
                _tmpTo = null;
              } else {
                _tmpTo = _cursor.getString(11);
              }
              final String _tmpCc;
              if (_cursor.isNull(12)) {
                _tmpCc = null;
              } else {
                _tmpCc = _cursor.getString(12);
              }
              final String _tmpBcc;
              if (_cursor.isNull(13)) {
                _tmpBcc = null;
              } else {
                _tmpBcc = _cursor.getString(13);
              }
              final Long _tmpDate;
              if (_cursor.isNull(14)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getLong(14);
              }
              final long _tmpInternalDate;
              // internalDate is read as a primitive, so a NULL value there reads as 0, while the
              // date column keeps null as a nullable Long.
              _tmpInternalDate = _cursor.getLong(15);
              final Integer _tmpPriority;
              if (_cursor.isNull(16)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getInt(16);
              }
              final boolean _tmpDispositionNotificationExpected;
              final int _tmp;
              _tmp = _cursor.getInt(17);
              _tmpDispositionNotificationExpected = _tmp != 0;
              final String _tmpBody;
              if (_cursor.isNull(18)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(18);
              }
              final String _tmpPreview;
              if (_cursor.isNull(19)) {
                _tmpPreview = null;
              } else {
                _tmpPreview = _cursor.getString(19);
              }
              final boolean _tmpHasAttachments;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(20);
              _tmpHasAttachments = _tmp_1 != 0;
              final boolean _tmpHasNonInlineAttachments;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(21);
              _tmpHasNonInlineAttachments = _tmp_2 != 0;
              final boolean _tmpIsUnread;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(22);
              _tmpIsUnread = _tmp_3 != 0;
              final boolean _tmpIsForwarded;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(23);
              _tmpIsForwarded = _tmp_4 != 0;
              final boolean _tmpIsAnswered;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(24);
              _tmpIsAnswered = _tmp_5 != 0;
              final boolean _tmpIsStarred;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(25);
              _tmpIsStarred = _tmp_6 != 0;
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(26);
              final boolean _tmpIsSynced;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(27);
              _tmpIsSynced = _tmp_7 != 0;
              final boolean _tmpIsVisible;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(28);
              _tmpIsVisible = _tmp_8 != 0;
              final int _tmpIsHidden;
              // isHidden is kept as an int rather than a boolean, so callers see the stored number
              // as is.
              _tmpIsHidden = _cursor.getInt(29);
              final String _tmpSealUri;
              if (_cursor.isNull(30)) {
                _tmpSealUri = null;
              } else {
                _tmpSealUri = _cursor.getString(30);
              }
              final String _tmpTrustedLogo;
              if (_cursor.isNull(31)) {
                _tmpTrustedLogo = null;
              } else {
                _tmpTrustedLogo = _cursor.getString(31);
              }
              final boolean _tmpTrusted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(32);
              _tmpTrusted = _tmp_9 != 0;
              final String _tmpTrustedLogoId;
              if (_cursor.isNull(33)) {
                _tmpTrustedLogoId = null;
              } else {
                _tmpTrustedLogoId = _cursor.getString(33);
              }
              final String _tmpTrustedCheckId;
              if (_cursor.isNull(34)) {
                _tmpTrustedCheckId = null;
              } else {
                _tmpTrustedCheckId = _cursor.getString(34);
              }
              final boolean _tmpShouldShowPictures;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(35);
              _tmpShouldShowPictures = _tmp_10 != 0;
              final int _tmpBodyDownloaded;
              _tmpBodyDownloaded = _cursor.getInt(36);
              final Integer _tmpPreviewDownloaded;
              if (_cursor.isNull(37)) {
                _tmpPreviewDownloaded = null;
              } else {
                _tmpPreviewDownloaded = _cursor.getInt(37);
              }
              final String _tmpMailBodyUri;
              if (_cursor.isNull(38)) {
                _tmpMailBodyUri = null;
              } else {
                _tmpMailBodyUri = _cursor.getString(38);
              }
              final String _tmpPgpType;
              if (_cursor.isNull(39)) {
                _tmpPgpType = null;
              } else {
                _tmpPgpType = _cursor.getString(39);
              }
              final boolean _tmpHasImages;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(40);
              _tmpHasImages = _tmp_11 != 0;
              final boolean _tmpHasHtmlDisplayPart;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(41);
              _tmpHasHtmlDisplayPart = _tmp_12 != 0;
              final boolean _tmpHasDisplayParts;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(42);
              _tmpHasDisplayParts = _tmp_13 != 0;
              final String _tmpMailType;
              if (_cursor.isNull(43)) {
                _tmpMailType = null;
              } else {
                _tmpMailType = _cursor.getString(43);
              }
              final boolean _tmpIsOneClickNewsletterUnsubscription;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(44);
              _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
              final String _tmpNewsletterUnsubscribeUri;
              if (_cursor.isNull(45)) {
                _tmpNewsletterUnsubscribeUri = null;
              } else {
                _tmpNewsletterUnsubscribeUri = _cursor.getString(45);
              }
              final boolean _tmpIsNew;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(46);
              _tmpIsNew = _tmp_15 != 0;
              // Constructor arguments follow MailListEntity's parameter order, not the select
              // order: accountUid comes before accountId, and folderPath, folderType and isNew are
              // passed last although they are read from positions 3, 4 and 46.
              _item = new MailListEntity(_tmp_id,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBody,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew);
              // Position 47 is the joined folder's type, set on the item after construction
              // through setVirtualFolderTypes; it is null when the joined folder row has no type.
              final String _tmpVirtualFolderTypes;
              if (_cursor.isNull(47)) {
                _tmpVirtualFolderTypes = null;
              } else {
                _tmpVirtualFolderTypes = _cursor.getString(47);
              }
              _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of the sender strings of a folder's newest mails, with four filter groups: read state,
   * the isNew flag, non-inline attachments and star. Senders are not deduplicated, so a sender of
   * three matching mails appears three times, and a mail with no sender adds null.
   */
  @Override
  public Flow<List<String>> getMailsSendersFlow(final long id,
      final List<Boolean> newMailsFilters, final List<Boolean> newNewMailsFilters,
      final List<Boolean> attachmentFilters, final List<Boolean> starredFilters,
      final int nMails) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT mail.sender FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isUnread IN (");
    final int _inputSize = newMailsFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isNew IN (");
    final int _inputSize_1 = newNewMailsFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND hasNonInlineAttachments IN (");
    final int _inputSize_2 = attachmentFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isStarred IN (");
    final int _inputSize_3 = starredFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY internalDate DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For example, filter sizes 2, 1, 2 and 1 give 1 + 2 + 1 + 2 + 1 + 1 = 8 arguments: the id at
    // 1, read states at 2 and 3, isNew at 4, attachments at 5 and 6, starred at 7 and the limit at
    // 8.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    for (Boolean _item : newMailsFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    // The isNew group starts right after the read-state group, at position 2 plus the first list's
    // size.
    for (Boolean _item_1 : newNewMailsFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : attachmentFilters) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (Boolean _item_3 : starredFilters) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_3 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, nMails);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"mail","mailVirtualFolderXRef","virtualFolders"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Only column 0 exists in this result, the sender, so each row adds one string in
            // newest-first order.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item_4;
              if (_cursor.isNull(0)) {
                _item_4 = null;
              } else {
                _item_4 = _cursor.getString(0);
              }
              _result.add(_item_4);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of the same four-filter query that returns mail ids instead of senders,
   * newest first and capped at nMails. An empty filter list yields an empty result, as in the Flow
   * variants.
   */
  @Override
  public List<Long> getMailIds(final long id, final List<Boolean> newMailsFilters,
      final List<Boolean> newNewMailsFilters, final List<Boolean> attachmentFilters,
      final List<Boolean> starredFilters, final int nMails) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT mail._id FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isUnread IN (");
    final int _inputSize = newMailsFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isNew IN (");
    final int _inputSize_1 = newNewMailsFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND hasNonInlineAttachments IN (");
    final int _inputSize_2 = attachmentFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isStarred IN (");
    final int _inputSize_3 = starredFilters.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY internalDate DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    for (Boolean _item : newMailsFilters) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (Boolean _item_1 : newNewMailsFilters) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : attachmentFilters) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (Boolean _item_3 : starredFilters) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_3 ? 1 : 0);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, nMails);
    // The assertion runs after the SQL is built and bound, just before the transaction opens, so
    // the query text is assembled even when the assertion then throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // `mail._id` is read as a nullable Long; the null branch only applies if the column
          // itself is NULL in a row.
          final Long _item_4;
          if (_cursor.isNull(0)) {
            _item_4 = null;
          } else {
            _item_4 = _cursor.getLong(0);
          }
          _result.add(_item_4);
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
   * Returns the internalDate of the newest visible mail of type 'email' or 'emailAd' for one
   * account in one virtual folder, or 0 when there is none. The folderIdOnServer argument is
   * compared with virtualFolderId; the INNER JOIN keeps only mails that have a link row.
   */
  @Override
  public long getMostRecentMailTimeStampForFolder(final long accountId,
      final long folderIdOnServer) {
    // `isHidden = 0` drops hidden mails, and a mail whose mailType is NULL fails the IN test, so
    // it never counts.
    final String _sql = "SELECT internalDate FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE account_id = ? AND virtualFolderId = ? AND isHidden = 0 AND mailType in ('emailAd', 'email') ORDER BY internalDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderIdOnServer);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id and star flag of every visible 'email' mail in the folder beyond the newest
   * keepMailCount. `LIMIT -1` means no upper bound in SQLite, so with 120 such mails and
   * keepMailCount 100 the 20 oldest come back; with 80 mails the list is empty.
   */
  @Override
  public Object getRedundantMailIdsAndStarred(final long virtualFolderId, final int keepMailCount,
      Continuation<? super List<MailStarredEntity>> continuation) {
    final String _sql = "SELECT _id, isStarred FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE virtualFolderId = ? AND mailType = 'email' AND isHidden = 0 ORDER BY internalDate DESC LIMIT -1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, keepMailCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs with inTransaction false and opens no transaction, so the list reflects the table at
    // the moment the query runs, without being isolated from writes that follow.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailStarredEntity>>() {
      @Override
      public List<MailStarredEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are fixed at 0 and 1 because the select names exactly `_id` and `isStarred`.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfIsStarred = 1;
          final List<MailStarredEntity> _result = new ArrayList<MailStarredEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailStarredEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsStarred;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp != 0;
            _item = new MailStarredEntity(_tmpId,_tmpIsStarred);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts the synced mails linked to one folder. COUNT always yields one non-null row, so the
   * null branches only serve as fallbacks and the continuation normally receives a number, 0 when
   * nothing matches.
   */
  @Override
  public Object getNumberOfSyncedMails(final long virtualFolderId,
      Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(_id) FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE virtualFolderId = ? AND isSynced = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspending read of up to maxNumberOfAds mails in a folder whose mailType is not 'email',
   * newest first. A null folderId binds NULL, which matches no virtualFolderId, so the result is
   * empty.
   */
  @Override
  public Object getInboxAdsInVirtualFolder(final Long folderId, final int maxNumberOfAds,
      Continuation<? super List<? extends MailEntity>> continuation) {
    // `mailType != 'email'` is not true for a NULL mailType, so rows without a type are excluded
    // along with plain mails.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId\n"
            + "        WHERE virtualFolderId = ? AND mailType != 'email'\n"
            + "        ORDER BY internalDate DESC\n"
            + "        LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, folderId);
    }
    _argIndex = 2;
    // maxNumberOfAds fills the LIMIT slot; a negative value means no limit in SQLite.
    _statement.bindLong(_argIndex, maxNumberOfAds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs inside a transaction on the transaction dispatcher, marked successful after the rows
    // are read.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<? extends MailEntity>>() {
      @Override
      public List<? extends MailEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Every name looked up here must be a column of the `SELECT *` result over `mail`
            // joined with `mailVirtualFolderXRef`; getColumnIndexOrThrow throws on the first
            // missing one, before any row is read.
            final int _cursorIndexOfTextbody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
            final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
            final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
            final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
            final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
            final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
            final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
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
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfVirtualFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
            final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MailEntity _item;
              final String _tmpTextBody;
              if (_cursor.isNull(_cursorIndexOfTextbody)) {
                _tmpTextBody = null;
              } else {
                _tmpTextBody = _cursor.getString(_cursorIndexOfTextbody);
              }
              final long _tmp_id;
              _tmp_id = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteMailUid;
              if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
                _tmpRemoteMailUid = null;
              } else {
                _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
              }
              final long _tmpFolderId;
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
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
              if (_cursor.isNull(_cursorIndexOfSender)) {
                _tmpSender = null;
              } else {
                _tmpSender = _cursor.getString(_cursorIndexOfSender);
              }
              final String _tmpFrom;
              if (_cursor.isNull(_cursorIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
              }
              final String _tmpReplyTo;
              if (_cursor.isNull(_cursorIndexOfReplyTo)) {
                _tmpReplyTo = null;
              } else {
                _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
              }
              final String _tmpTo;
              if (_cursor.isNull(_cursorIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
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
              final Long _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              }
              final long _tmpInternalDate;
              _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
              final Integer _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              }
              final boolean _tmpDispositionNotificationExpected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
              _tmpDispositionNotificationExpected = _tmp != 0;
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
              }
              final String _tmpPreview;
              if (_cursor.isNull(_cursorIndexOfPreview)) {
                _tmpPreview = null;
              } else {
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
              }
              final boolean _tmpHasAttachments;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
              _tmpHasAttachments = _tmp_1 != 0;
              final boolean _tmpHasNonInlineAttachments;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
              _tmpHasNonInlineAttachments = _tmp_2 != 0;
              final boolean _tmpIsUnread;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
              _tmpIsUnread = _tmp_3 != 0;
              final boolean _tmpIsForwarded;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
              _tmpIsForwarded = _tmp_4 != 0;
              final boolean _tmpIsAnswered;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
              _tmpIsAnswered = _tmp_5 != 0;
              final boolean _tmpIsStarred;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
              _tmpIsStarred = _tmp_6 != 0;
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final boolean _tmpIsSynced;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
              _tmpIsSynced = _tmp_7 != 0;
              final boolean _tmpIsVisible;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
              _tmpIsVisible = _tmp_8 != 0;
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
              // MailEntity takes textbody as a separate argument placed after preview, unlike
              // MailListEntity; argument order follows the MailEntity constructor, with
              // folderPath, folderType and isNew last.
              _item = new MailEntity(_tmp_id,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBody,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew);
              final String _tmpVirtualFolderTypes;
              if (_cursor.isNull(_cursorIndexOfVirtualFolderType)) {
                _tmpVirtualFolderTypes = null;
              } else {
                _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderType);
              }
              // The virtualFolderType value is attached after construction, as in getMailsFlow,
              // and stays null when the column holds NULL.
              _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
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
    }, continuation);
  }

  /**
   * Deletes folders whose remoteVirtualFolderUid appears in the given list, matching on that text
   * column and not on `_id`. An empty list builds `IN ()`, which matches nothing, and null entries
   * bind NULL, which also matches nothing.
   */
  @Override
  public void deleteByVirtualFolderId(final List<String> folderIdList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM virtualFolders WHERE remoteVirtualFolderUid in (");
    final int _inputSize = folderIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on every call, not taken from a shared statement, because
    // its placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : folderIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction opens only after all values are bound, so a failure while binding leaves the
    // table untouched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets etag to NULL for each folder whose `_id` is in the list, in one statement and one
   * transaction; ids that match no row are skipped without error, and an empty list changes
   * nothing.
   */
  @Override
  public void resetFoldersEtag(final List<Long> folderIdList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE virtualFolders SET etag = NULL WHERE _id IN (");
    final int _inputSize = folderIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : folderIdList) {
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
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query without a transaction and maps each row through the lenient
   * converter below, so the query may select any subset of the folder columns; columns it leaves
   * out come back as 0, false or null.
   */
  @Override
  public List<VirtualFolderEntity> getList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VirtualFolderEntity _item;
        _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the SupportSQLiteQuery belongs to the caller and is not
      // released by this method.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, declaring that this DAO needs no type converters to map its columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a folder entity from whatever columns the cursor has. getColumnIndex returns -1 for a
   * missing column instead of throwing, and each field then takes its default, so a query
   * selecting only `_id` and `name` yields an entity with those two set and every other field 0,
   * false or null.
   */
  private VirtualFolderEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(
      final Cursor cursor) {
    final VirtualFolderEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndex(cursor, "remoteVirtualFolderUid");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "accountUuid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "accountId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndex(cursor, "remoteQuery");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(cursor, "unreadCount");
    final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndex(cursor, "totalMailCount");
    final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndex(cursor, "currentlyRefreshing");
    final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndex(cursor, "lastSynced");
    final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndex(cursor, "lastVisit");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(cursor, "etag");
    final int _cursorIndexOfSortKey = CursorUtil.getColumnIndex(cursor, "sortKey");
    final int _cursorIndexOfNewMessages = CursorUtil.getColumnIndex(cursor, "newMessages");
    final int _cursorIndexOfNewMailsQuery = CursorUtil.getColumnIndex(cursor, "newMailsQuery");
    final int _cursorIndexOfClearNewQuery = CursorUtil.getColumnIndex(cursor, "clearNewQuery");

    final long _tmpId;
    // A missing `_id` column gives id 0, the same value the insert adapters treat as "not stored
    // yet" through `nullif`.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    }
    else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }

    final String _tmpRemoteUid;
    // The -1 check comes first; calling isNull with -1 would fail, and short-circuit `||` keeps it
    // from being reached.
    if (_cursorIndexOfRemoteUid == -1 || cursor.isNull(_cursorIndexOfRemoteUid)) {
      _tmpRemoteUid = null;
    }
    else {
      _tmpRemoteUid = cursor.getString(_cursorIndexOfRemoteUid);
    }

    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1 || cursor.isNull(_cursorIndexOfAccountUid)) {
      _tmpAccountUid = null;
    }
    else {
      _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
    }

    final long _tmpAccountId;
    if (_cursorIndexOfAccountId == -1) {
      _tmpAccountId = 0;
    }
    else {
      _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
    }

    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    }
    else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }

    final String _tmpRemoteQuery;
    if (_cursorIndexOfRemoteQuery == -1 || cursor.isNull(_cursorIndexOfRemoteQuery)) {
      _tmpRemoteQuery = null;
    }
    else {
      _tmpRemoteQuery = cursor.getString(_cursorIndexOfRemoteQuery);
    }

    final String _tmpType;
    if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    }
    else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }

    final int _tmpUnreadCount;
    if (_cursorIndexOfUnreadCount == -1) {
      _tmpUnreadCount = 0;
    }
    else {
      _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
    }

    final int _tmpTotalMailCount;
    if (_cursorIndexOfTotalMailCount == -1) {
      _tmpTotalMailCount = 0;
    }
    else {
      _tmpTotalMailCount = cursor.getInt(_cursorIndexOfTotalMailCount);
    }

    final boolean _tmpCurrentlyRefreshing;
    // A missing flag column reads as false; a present one follows the same `!= 0` rule as the
    // other readers.
    if (_cursorIndexOfCurrentlyRefreshing == -1) {
      _tmpCurrentlyRefreshing = false;
    }
    else {
      _tmpCurrentlyRefreshing = cursor.getInt(_cursorIndexOfCurrentlyRefreshing) != 0;
    }

    final long _tmpLastSynced;
    if (_cursorIndexOfLastSynced == -1) {
      _tmpLastSynced = 0;
    }
    else {
      _tmpLastSynced = cursor.getLong(_cursorIndexOfLastSynced);
    }

    final long _tmpLastVisit;
    if (_cursorIndexOfLastVisit == -1) {
      _tmpLastVisit = 0;
    }
    else {
      _tmpLastVisit = cursor.getLong(_cursorIndexOfLastVisit);
    }

    final String _tmpEtag;
    if (_cursorIndexOfEtag == -1 || cursor.isNull(_cursorIndexOfEtag)) {
      _tmpEtag = null;
    }
    else {
      _tmpEtag = cursor.getString(_cursorIndexOfEtag);
    }

    final Long _tmpSortKey;
    // sortKey stays null both when the column is absent and when it holds NULL, so callers cannot
    // tell these two cases apart from the entity.
    if (_cursorIndexOfSortKey == -1 || cursor.isNull(_cursorIndexOfSortKey)) {
      _tmpSortKey = null;
    }
    else {
      _tmpSortKey = cursor.getLong(_cursorIndexOfSortKey);
    }

    final int _tmpNewMessages;
    if (_cursorIndexOfNewMessages == -1) {
      _tmpNewMessages = 0;
    }
    else {
      _tmpNewMessages = cursor.getInt(_cursorIndexOfNewMessages);
    }

    final String _tmpNewMailsQuery;
    if (_cursorIndexOfNewMailsQuery == -1 || cursor.isNull(_cursorIndexOfNewMailsQuery)) {
      _tmpNewMailsQuery = null;
    }
    else {
      _tmpNewMailsQuery = cursor.getString(_cursorIndexOfNewMailsQuery);
    }

    final String _tmpClearNewQuery;
    if (_cursorIndexOfClearNewQuery == -1 || cursor.isNull(_cursorIndexOfClearNewQuery)) {
      _tmpClearNewQuery = null;
    }
    else {
      _tmpClearNewQuery = cursor.getString(_cursorIndexOfClearNewQuery);
    }

    // Arguments are passed in the same order as in the strict readers above, so a change to the
    // entity constructor has to be mirrored here too.
    _entity = new VirtualFolderEntity(
            _tmpId,
            _tmpRemoteUid,
            _tmpAccountUid,
            _tmpAccountId,
            _tmpName,
            _tmpRemoteQuery,
            _tmpType,
            _tmpUnreadCount,
            _tmpTotalMailCount,
            _tmpCurrentlyRefreshing,
            _tmpLastSynced,
            _tmpLastVisit,
            _tmpEtag,
            _tmpSortKey,
            _tmpNewMessages,
            _tmpNewMailsQuery,
            _tmpClearNewQuery
            );
    return _entity;
  }
}
