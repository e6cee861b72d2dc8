/*
 * Implements the GenericOrder data access on a Room database. Writes go through prepared insert,
 * delete and update adapters or reusable single statements, and each runs inside its own
 * transaction. Reads turn cursor rows back into GenericOrderEntity objects, converting dates and
 * lists through RoomConverters. The relation reads run in layers: the order query collects order
 * ids, a junction query over GenericOrderShipmentCrossRef and Shipment fills each order's shipment
 * list, and for ShipmentWithTracking a query on Tracking then fills each shipment's tracking list.
 * getGenericOrdersByMailId returns a Flow that re-runs the whole layered read whenever any of its
 * four tables changes.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentWithTracking;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("all")
public final class GenericOrderDao_Impl extends GenericOrderDao {
  /**
   * Database every statement, cursor and transaction in this class runs against; the adapters and
   * shared statements below are all bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR IGNORE statement for whole GenericOrder rows, used by both insert
   * overloads.
   */
  private final EntityInsertionAdapter<GenericOrderEntity> __insertionAdapterOfGenericOrderEntity;

  /**
   * Reusable DELETE statement that matches rows by genericOrderId only, so any other field values
   * in the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<GenericOrderEntity> __deletionAdapterOfGenericOrderEntity;

  /**
   * Reusable UPDATE statement that rewrites all nine columns of the row whose genericOrderId
   * equals the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<GenericOrderEntity> __updateAdapterOfGenericOrderEntity;

  /**
   * Shared compiled statement that changes only the unreadMailCounts column. It is acquired and
   * released around each call to updateUnreadCount.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  /**
   * Shared compiled statement that removes every order of one account. It is acquired and released
   * around each call to deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Single converter instance shared by every bind and read path in this class, both Date to Long
   * and List to String and back. The write and read sides must agree on its encodings for rows to
   * round-trip.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Builds the three entity adapters and the two shared statements up front so each later call
   * reuses their SQL instead of composing it again.
   */
  public GenericOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderEntity = new EntityInsertionAdapter<GenericOrderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness or primary key constraint is skipped
        // instead of raising an error. The placeholder order here fixes the bind indexes 1 to 9
        // used in bind below.
        return "INSERT OR IGNORE INTO `GenericOrder` (`genericOrderId`,`accountUid`,`source`,`creationTime`,`modificationTime`,`description`,`unreadMailCounts`,`mailUids`,`shipmentIds`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GenericOrderEntity entity) {
        // Each nullable field is bound as SQL NULL when absent, because binding a null String
        // through bindString is not allowed. The index must match the column's position in the
        // INSERT column list above.
        if (entity.getGenericOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGenericOrderId());
        }
        if (entity.getAccountUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountUid());
        }
        if (entity.getSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSource());
        }
        // Dates are stored as Long values produced by RoomConverters; a Date the converter maps to
        // null ends up as SQL NULL in column 4.
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getCreationTime());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getModificationTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        // The unread count is a primitive int, so it is always bound as a number with no null
        // branch.
        statement.bindLong(7, entity.getUnreadMailCounts());
        // Both id lists are stored as one text column each, in the string form RoomConverters
        // produces. The LIKE queries further down search inside this mailUids text.
        final String _tmp_2 = __roomConverters.fromListToString(entity.getMailUids());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.fromListToString(entity.getShipmentIds());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfGenericOrderEntity = new EntityDeletionOrUpdateAdapter<GenericOrderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletion keys only on genericOrderId; an entity whose id matches no row removes nothing
        // and raises no error.
        return "DELETE FROM `GenericOrder` WHERE `genericOrderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GenericOrderEntity entity) {
        // A null id binds NULL, and since NULL = NULL is not true in SQL, such an entity deletes
        // no row.
        if (entity.getGenericOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGenericOrderId());
        }
      }
    };
    this.__updateAdapterOfGenericOrderEntity = new EntityDeletionOrUpdateAdapter<GenericOrderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. Because
        // setTransactionSuccessful is then never reached in update, the whole batch rolls back.
        return "UPDATE OR ABORT `GenericOrder` SET `genericOrderId` = ?,`accountUid` = ?,`source` = ?,`creationTime` = ?,`modificationTime` = ?,`description` = ?,`unreadMailCounts` = ?,`mailUids` = ?,`shipmentIds` = ? WHERE `genericOrderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GenericOrderEntity entity) {
        // Indexes 1 to 9 fill the SET list in the same order the insert adapter uses, so both
        // adapters write identical column values for the same entity.
        if (entity.getGenericOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGenericOrderId());
        }
        if (entity.getAccountUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountUid());
        }
        if (entity.getSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSource());
        }
        final Long _tmp = __roomConverters.dateToTimestamp(entity.getCreationTime());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __roomConverters.dateToTimestamp(entity.getModificationTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        statement.bindLong(7, entity.getUnreadMailCounts());
        final String _tmp_2 = __roomConverters.fromListToString(entity.getMailUids());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.fromListToString(entity.getShipmentIds());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // Index 10 is the WHERE key. It comes from the same getter as index 1, so this adapter can
        // rewrite any column of a row but cannot move the row to a different id.
        if (entity.getGenericOrderId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGenericOrderId());
        }
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind order is the count at index 1 and the order id at index 2, matching the placeholder
        // order in the text; updateUnreadCount relies on that order.
        final String _query = "UPDATE GenericOrder SET unreadMailCounts = ? WHERE genericOrderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletion is scoped to one accountUid, so orders belonging to other accounts stay
        // untouched.
        final String _query = "DELETE FROM GenericOrder WHERE accountUid = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row inside its own transaction and returns its new row id. Room reports -1 when OR
   * IGNORE skips a conflicting row.
   */
  @Override
  public long insert(final GenericOrderEntity obj) {
    // Rejects calls from a coroutine context that has inherited a suspending Room transaction
    // while running on another thread, before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only when the insert returns normally; an exception
      // skips it, so endTransaction in finally rolls back.
      final long _result = __insertionAdapterOfGenericOrderEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either all rows are written or none are. The
   * returned ids follow the input order, with -1 for each row OR IGNORE skipped; an empty list
   * yields an empty result.
   */
  @Override
  public List<Long> insert(final List<? extends GenericOrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfGenericOrderEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its genericOrderId inside one transaction. A failure on any element
   * rolls back the deletes that came before it.
   */
  @Override
  public void delete(final List<? extends GenericOrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGenericOrderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the UPDATE adapter to each element in one transaction. An aborted constraint on any
   * element rolls back the whole batch.
   */
  @Override
  public void update(final List<? extends GenericOrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGenericOrderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass body inside one transaction on this database, so every statement it issues
   * through this database commits or rolls back together. Unlike the other writers it does not
   * call assertNotSuspendingTransaction first.
   */
  @Override
  public void insertOrUpdate(final List<? extends GenericOrderEntity> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the stored unread count of one order without reading or rewriting the rest of the row. An
   * id that matches nothing updates zero rows silently.
   */
  @Override
  public void updateUnreadCount(final String genericOrderId, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, so repeated calls avoid
    // compiling the SQL again; the matching release sits in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE key. Swapping them would write the id text
    // into unreadMailCounts and match no row.
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    if (genericOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, genericOrderId);
    }
    // The outer try only releases the statement; the inner one commits or rolls back. This keeps
    // the statement returned even when beginTransaction itself throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public GenericOrderEntity getGenericOrderById(final String genericOrderUid) {
    final String _sql = "SELECT * FROM GenericOrder WHERE genericOrderId = ?";
    // Takes a pooled query object with room for one argument; it goes back to the pool in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genericOrderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericOrderUid);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false because this cursor is walked only once and no nested query runs while it
    // is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses SELECT *. A missing column throws
      // here instead of yielding wrong data.
      final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
      final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
      final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
      final GenericOrderEntity _result;
      // Only the first row is read; any further rows the cursor holds are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpGenericOrderId;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpGenericOrderId = null;
        } else {
          _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Date _tmpCreationTime;
        // The stored Long, or null when the column is NULL, is turned back into a Date by the same
        // converter used on the write side.
        _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
        }
        final Date _tmpModificationTime;
        _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpUnreadMailCounts;
        // Read without a null check because the entity takes a primitive int.
        _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMailUids)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMailUids);
        }
        final List<String> _tmpMailUids;
        // The stored list text is decoded back into a List by RoomConverters; a NULL column passes
        // null to the converter.
        _tmpMailUids = __roomConverters.fromStringToList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfShipmentIds);
        }
        final List<String> _tmpShipmentIds;
        _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_3);
        _result = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpMailUids,_tmpShipmentIds);
      } else {
        // No matching row gives null rather than an exception, so callers must handle a null
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GenericOrderEntity> getGenericOrdersByMailUid(final String mailUid) {
    // The pattern is built inside SQL as '%' + value + '%', for example "m7" becomes "%m7%". A
    // null mailUid makes the whole concatenation NULL, so LIKE matches no row.
    final String _sql = "SELECT * FROM GenericOrder WHERE mailUids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
      final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
      final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
      // The cursor's row count is used to size the list up front; the loop then adds one entity
      // per row in cursor order.
      final List<GenericOrderEntity> _result = new ArrayList<GenericOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GenericOrderEntity _item;
        final String _tmpGenericOrderId;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpGenericOrderId = null;
        } else {
          _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Date _tmpCreationTime;
        _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
        }
        final Date _tmpModificationTime;
        _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpUnreadMailCounts;
        _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMailUids)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMailUids);
        }
        final List<String> _tmpMailUids;
        _tmpMailUids = __roomConverters.fromStringToList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfShipmentIds);
        }
        final List<String> _tmpShipmentIds;
        _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_3);
        _item = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpMailUids,_tmpShipmentIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<GenericOrderWithShipmentsAndTracking>> getGenericOrdersByMailId(
      final String accountUid, final String mailUid) {
    // accountUid is bound at index 1 and mailUid at index 2 in text order. A null for either makes
    // the WHERE clause fail for every row, giving an empty list.
    final String _sql = "SELECT * FROM GenericOrder WHERE accountUid = ? AND mailUids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    if (mailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailUid);
    }
    // The Flow re-runs call() whenever any of the four listed tables changes. A new Tracking row
    // therefore re-emits the whole order list, not only changes to GenericOrder.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Tracking","GenericOrderShipmentCrossRef","Shipment","GenericOrder"}, new Callable<List<GenericOrderWithShipmentsAndTracking>>() {
      @Override
      @NonNull
      public List<GenericOrderWithShipmentsAndTracking> call() throws Exception {
        // maybeCopy is true because this cursor is walked twice, with relation queries running in
        // between. Room may copy the rows into memory so that second pass works reliably.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
          final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
          final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
          final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
          // Maps each order id to the list that the shipment relation fetch will fill. It is built
          // from the same cursor before any order object is created.
          final ArrayMap<String, ArrayList<ShipmentWithTracking>> _collectionShipments = new ArrayMap<String, ArrayList<ShipmentWithTracking>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            // Rows with a null id get no map entry, and an id seen again does not replace the list
            // already stored for it.
            if (_tmpKey != null) {
              if (!_collectionShipments.containsKey(_tmpKey)) {
                _collectionShipments.put(_tmpKey, new ArrayList<ShipmentWithTracking>());
              }
            }
          }
          // Rewinds to before the first row so the next moveToNext starts again at row 0 for the
          // second pass.
          _cursor.moveToPosition(-1);
          // Fills every list in the map with ShipmentWithTracking items in one batched query, plus
          // one nested query for tracking rows. It must run before the second pass, which only
          // reads the filled lists.
          __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking(_collectionShipments);
          // Second pass: builds one GenericOrderWithShipmentsAndTracking per cursor row, in cursor
          // order.
          final List<GenericOrderWithShipmentsAndTracking> _result = new ArrayList<GenericOrderWithShipmentsAndTracking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenericOrderWithShipmentsAndTracking _item;
            final GenericOrderEntity _tmpGeneric;
            final String _tmpGenericOrderId;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpGenericOrderId = null;
            } else {
              _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            final Date _tmpCreationTime;
            _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModificationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpUnreadMailCounts;
            _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMailUids)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMailUids);
            }
            final List<String> _tmpMailUids;
            _tmpMailUids = __roomConverters.fromStringToList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfShipmentIds);
            }
            final List<String> _tmpShipmentIds;
            _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_3);
            _tmpGeneric = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpMailUids,_tmpShipmentIds);
            final ArrayList<ShipmentWithTracking> _tmpShipmentsCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfGenericOrderId);
            }
            // A non-null id always has an entry from the first pass, so the lookup returns the
            // filled list. A null id gets a fresh empty list instead of a missing one.
            if (_tmpKey_1 != null) {
              _tmpShipmentsCollection = _collectionShipments.get(_tmpKey_1);
            } else {
              _tmpShipmentsCollection = new ArrayList<ShipmentWithTracking>();
            }
            _item = new GenericOrderWithShipmentsAndTracking(_tmpGeneric,_tmpShipmentsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object lives as long as the callable, because the Flow may re-run
        // call() many times. It is returned to the pool only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public GenericOrderWithShipments getGenericOrderWithShipments(final String genericOrderId) {
    final String _sql = "SELECT * FROM GenericOrder WHERE genericOrderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genericOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericOrderId);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy is true because the cursor is scanned, rewound, and read again after the shipment
    // query has run.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfGenericOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "genericOrderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUid");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfModificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationTime");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnreadMailCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMailCounts");
      final int _cursorIndexOfMailUids = CursorUtil.getColumnIndexOrThrow(_cursor, "mailUids");
      final int _cursorIndexOfShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentIds");
      // Collects the distinct non-null order ids of the result before any object is built, so one
      // IN query can fetch all of their shipments together.
      final ArrayMap<String, ArrayList<ShipmentEntity>> _collectionShipments = new ArrayMap<String, ArrayList<ShipmentEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        if (_tmpKey != null) {
          if (!_collectionShipments.containsKey(_tmpKey)) {
            _collectionShipments.put(_tmpKey, new ArrayList<ShipmentEntity>());
          }
        }
      }
      // Rewind before the second pass; moveToFirst below would also reposition, but the shipment
      // fetch has to finish first.
      _cursor.moveToPosition(-1);
      // Fills each order id's list with ShipmentEntity rows joined through the cross reference
      // table; ids with no linked shipments keep an empty list.
      __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity(_collectionShipments);
      final GenericOrderWithShipments _result;
      // Only the first row becomes the result, matching the single order this method returns.
      if(_cursor.moveToFirst()) {
        final GenericOrderEntity _tmpGeneric;
        final String _tmpGenericOrderId;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpGenericOrderId = null;
        } else {
          _tmpGenericOrderId = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Date _tmpCreationTime;
        _tmpCreationTime = __roomConverters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModificationTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModificationTime);
        }
        final Date _tmpModificationTime;
        _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_1);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpUnreadMailCounts;
        _tmpUnreadMailCounts = _cursor.getInt(_cursorIndexOfUnreadMailCounts);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMailUids)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMailUids);
        }
        final List<String> _tmpMailUids;
        _tmpMailUids = __roomConverters.fromStringToList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShipmentIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfShipmentIds);
        }
        final List<String> _tmpShipmentIds;
        _tmpShipmentIds = __roomConverters.fromStringToList(_tmp_3);
        _tmpGeneric = new GenericOrderEntity(_tmpGenericOrderId,_tmpAccountUid,_tmpSource,_tmpCreationTime,_tmpModificationTime,_tmpDescription,_tmpUnreadMailCounts,_tmpMailUids,_tmpShipmentIds);
        final ArrayList<ShipmentEntity> _tmpShipmentsCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfGenericOrderId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfGenericOrderId);
        }
        // A non-null id was registered in the first pass, so get returns its filled list. A null
        // id falls back to a new empty list.
        if (_tmpKey_1 != null) {
          _tmpShipmentsCollection = _collectionShipments.get(_tmpKey_1);
        } else {
          _tmpShipmentsCollection = new ArrayList<ShipmentEntity>();
        }
        _result = new GenericOrderWithShipments(_tmpGeneric,_tmpShipmentsCollection);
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
   * Returns no converter classes, so the database is asked to supply no converter instances;
   * RoomConverters is created directly in the field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each shipment id's list in _map with the TrackingEntity rows whose shipmentId equals
   * that key. Nothing is returned; results go into the lists already in the map.
   */
  private void __fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity(
      @NonNull final ArrayMap<String, ArrayList<TrackingEntity>> _map) {
    // An empty map means there are no parents to attach tracking rows to, so no query is run. This
    // also avoids building an IN () clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind parameter limit, RelationUtil splits the map into chunks within the limit and
    // calls this method once per chunk. The chunk results are merged back into _map before
    // returning.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds an IN list with one placeholder per key. For example, three shipment ids produce IN
    // (?,?,?) and _argCount 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo` FROM `Tracking` WHERE `shipmentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in ArrayMap index order, one per placeholder, so argument i+1 is keyAt(i).
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is false here because this cursor is read in a single pass with no nested query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns early and every list
      // in the map stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shipmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 13 follow the column order of the SELECT text above; changing that text
      // requires changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShipmentId = 1;
      final int _cursorIndexOfCarrier = 2;
      final int _cursorIndexOfTrackingId = 3;
      final int _cursorIndexOfTimestamp = 4;
      final int _cursorIndexOfCountry = 5;
      final int _cursorIndexOfLocation = 6;
      final int _cursorIndexOfCarrierMessage = 7;
      final int _cursorIndexOfCommonMessage = 8;
      final int _cursorIndexOfTrackingState = 9;
      final int _cursorIndexOfTrackingStateDetailed = 10;
      final int _cursorIndexOfEstimatedDeliveryDate = 11;
      final int _cursorIndexOfEstimatedDeliveryTimeFrom = 12;
      final int _cursorIndexOfEstimatedDeliveryTimeTo = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null shipmentId, or one with no list in the map, are skipped rather than
        // collected.
        if (_tmpKey != null) {
          final ArrayList<TrackingEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TrackingEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShipmentId;
            if (_cursor.isNull(_cursorIndexOfShipmentId)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(_cursorIndexOfCarrier)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final Date _tmpTimestamp;
            _tmpTimestamp = __roomConverters.fromTimestamp(_tmp);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpCarrierMessage;
            if (_cursor.isNull(_cursorIndexOfCarrierMessage)) {
              _tmpCarrierMessage = null;
            } else {
              _tmpCarrierMessage = _cursor.getString(_cursorIndexOfCarrierMessage);
            }
            final String _tmpCommonMessage;
            if (_cursor.isNull(_cursorIndexOfCommonMessage)) {
              _tmpCommonMessage = null;
            } else {
              _tmpCommonMessage = _cursor.getString(_cursorIndexOfCommonMessage);
            }
            final String _tmpTrackingState;
            if (_cursor.isNull(_cursorIndexOfTrackingState)) {
              _tmpTrackingState = null;
            } else {
              _tmpTrackingState = _cursor.getString(_cursorIndexOfTrackingState);
            }
            final String _tmpTrackingStateDetailed;
            if (_cursor.isNull(_cursorIndexOfTrackingStateDetailed)) {
              _tmpTrackingStateDetailed = null;
            } else {
              _tmpTrackingStateDetailed = _cursor.getString(_cursorIndexOfTrackingStateDetailed);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEstimatedDeliveryDate);
            }
            final Date _tmpEstimatedDeliveryDate;
            _tmpEstimatedDeliveryDate = __roomConverters.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryTimeFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEstimatedDeliveryTimeFrom);
            }
            final Date _tmpEstimatedDeliveryTimeFrom;
            _tmpEstimatedDeliveryTimeFrom = __roomConverters.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEstimatedDeliveryTimeTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEstimatedDeliveryTimeTo);
            }
            final Date _tmpEstimatedDeliveryTimeTo;
            _tmpEstimatedDeliveryTimeTo = __roomConverters.fromTimestamp(_tmp_3);
            _item_1 = new TrackingEntity(_tmpId,_tmpShipmentId,_tmpCarrier,_tmpTrackingId,_tmpTimestamp,_tmpCountry,_tmpLocation,_tmpCarrierMessage,_tmpCommonMessage,_tmpTrackingState,_tmpTrackingStateDetailed,_tmpEstimatedDeliveryDate,_tmpEstimatedDeliveryTimeFrom,_tmpEstimatedDeliveryTimeTo);
            // Appends to the parent's list in cursor order, so a shipment with several tracking
            // rows gets all of them in one list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each order id's list in _map with ShipmentWithTracking items: shipments joined through
   * GenericOrderShipmentCrossRef, each carrying its tracking rows.
   */
  private void __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking(
      @NonNull final ArrayMap<String, ArrayList<ShipmentWithTracking>> _map) {
    // Returns at once for an empty map, so no IN () clause without placeholders is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // Oversized maps are handled in chunks within the bind parameter limit by calling this method
    // again through RelationUtil, then merging into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column 14 is the junction's genericOrderId, used to pick the parent list; columns 0 to 13
    // are the Shipment fields in entity constructor order. A shipment linked to two requested
    // orders appears in two rows.
    _stringBuilder.append("SELECT `Shipment`.`shipmentId` AS `shipmentId`,`Shipment`.`accountUid` AS `accountUid`,`Shipment`.`carrier` AS `carrier`,`Shipment`.`trackingId` AS `trackingId`,`Shipment`.`trackingState` AS `trackingState`,`Shipment`.`trackingStateDetailed` AS `trackingStateDetailed`,`Shipment`.`trackingMessageShort` AS `trackingMessageShort`,`Shipment`.`trackingMessageCarrier` AS `trackingMessageCarrier`,`Shipment`.`description` AS `description`,`Shipment`.`manualStateChange` AS `manualStateChange`,`Shipment`.`carrierSupported` AS `carrierSupported`,`Shipment`.`trackingGenericUrl` AS `trackingGenericUrl`,`Shipment`.`trackingCustomUrl` AS `trackingCustomUrl`,`Shipment`.`modificationTime` AS `modificationTime`,_junction.`genericOrderId` FROM `GenericOrderShipmentCrossRef` AS _junction INNER JOIN `Shipment` ON (_junction.`shipmentId` = `Shipment`.`shipmentId`) WHERE _junction.`genericOrderId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement gets exactly one argument slot per map key, and the loop below binds them in
    // keyAt order.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is true because this cursor is scanned for shipment ids, rewound, and read again
    // after the tracking query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Maps each shipment id, from column 0, to the list the tracking fetch will fill. The same
      // shipment seen in several rows gets one entry.
      final ArrayMap<String, ArrayList<TrackingEntity>> _collectionTracking = new ArrayMap<String, ArrayList<TrackingEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        if (_tmpKey != null) {
          if (!_collectionTracking.containsKey(_tmpKey)) {
            _collectionTracking.put(_tmpKey, new ArrayList<TrackingEntity>());
          }
        }
      }
      // Rewind so the second loop starts at the first row again after the keys are gathered.
      _cursor.moveToPosition(-1);
      // One batched Tracking query fills every shipment's list before any ShipmentWithTracking is
      // built.
      __fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity(_collectionTracking);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // The parent key is read from column 14, the appended junction column, not from the
        // shipment's own columns.
        if (_cursor.isNull(14)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(14);
        }
        if (_tmpKey_1 != null) {
          // Rows whose order id has no list in the map are skipped; requested ids always have one
          // because the caller put an empty list for each.
          final ArrayList<ShipmentWithTracking> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ShipmentWithTracking _item_1;
            final ShipmentEntity _tmpShipment;
            final String _tmpShipmentId;
            if (_cursor.isNull(0)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(0);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(1)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(1);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(2)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(2);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(3)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(3);
            }
            final String _tmpTrackingState;
            if (_cursor.isNull(4)) {
              _tmpTrackingState = null;
            } else {
              _tmpTrackingState = _cursor.getString(4);
            }
            final String _tmpTrackingStateDetailed;
            if (_cursor.isNull(5)) {
              _tmpTrackingStateDetailed = null;
            } else {
              _tmpTrackingStateDetailed = _cursor.getString(5);
            }
            final String _tmpTrackingMessageShort;
            if (_cursor.isNull(6)) {
              _tmpTrackingMessageShort = null;
            } else {
              _tmpTrackingMessageShort = _cursor.getString(6);
            }
            final String _tmpTrackingMessageCarrier;
            if (_cursor.isNull(7)) {
              _tmpTrackingMessageCarrier = null;
            } else {
              _tmpTrackingMessageCarrier = _cursor.getString(7);
            }
            final String _tmpDescription;
            if (_cursor.isNull(8)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(8);
            }
            // Booleans are stored as integers: 0 reads as false and any other value, such as 1, as
            // true. A NULL column reads as false.
            final boolean _tmpManualStateChange;
            final int _tmp;
            _tmp = _cursor.getInt(9);
            _tmpManualStateChange = _tmp != 0;
            final boolean _tmpCarrierSupported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(10);
            _tmpCarrierSupported = _tmp_1 != 0;
            final String _tmpTrackingGenericUrl;
            if (_cursor.isNull(11)) {
              _tmpTrackingGenericUrl = null;
            } else {
              _tmpTrackingGenericUrl = _cursor.getString(11);
            }
            final String _tmpTrackingCustomUrl;
            if (_cursor.isNull(12)) {
              _tmpTrackingCustomUrl = null;
            } else {
              _tmpTrackingCustomUrl = _cursor.getString(12);
            }
            final Long _tmp_2;
            if (_cursor.isNull(13)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(13);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_2);
            _tmpShipment = new ShipmentEntity(_tmpShipmentId,_tmpAccountUid,_tmpCarrier,_tmpTrackingId,_tmpTrackingState,_tmpTrackingStateDetailed,_tmpTrackingMessageShort,_tmpTrackingMessageCarrier,_tmpDescription,_tmpManualStateChange,_tmpCarrierSupported,_tmpTrackingGenericUrl,_tmpTrackingCustomUrl,_tmpModificationTime);
            final ArrayList<TrackingEntity> _tmpTrackingCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(0);
            }
            if (_tmpKey_2 != null) {
              // Because the lookup is by shipment id, a shipment attached to two orders is given
              // the same tracking list instance in both ShipmentWithTracking objects.
              _tmpTrackingCollection = _collectionTracking.get(_tmpKey_2);
            } else {
              _tmpTrackingCollection = new ArrayList<TrackingEntity>();
            }
            // Appended in cursor order to the parent order's list, which the caller later attaches
            // to the order object.
            _item_1 = new ShipmentWithTracking(_tmpShipment,_tmpTrackingCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each order id's list in _map with plain ShipmentEntity rows joined through
   * GenericOrderShipmentCrossRef, without loading tracking data.
   */
  private void __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity(
      @NonNull final ArrayMap<String, ArrayList<ShipmentEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Maps larger than the bind parameter limit are split by RelationUtil into chunks, each
    // fetched by calling this method again and merged back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same junction join as the ShipmentWithTracking fetch: columns 0 to 13 are Shipment fields
    // and column 14 is the order id used as the parent key.
    _stringBuilder.append("SELECT `Shipment`.`shipmentId` AS `shipmentId`,`Shipment`.`accountUid` AS `accountUid`,`Shipment`.`carrier` AS `carrier`,`Shipment`.`trackingId` AS `trackingId`,`Shipment`.`trackingState` AS `trackingState`,`Shipment`.`trackingStateDetailed` AS `trackingStateDetailed`,`Shipment`.`trackingMessageShort` AS `trackingMessageShort`,`Shipment`.`trackingMessageCarrier` AS `trackingMessageCarrier`,`Shipment`.`description` AS `description`,`Shipment`.`manualStateChange` AS `manualStateChange`,`Shipment`.`carrierSupported` AS `carrierSupported`,`Shipment`.`trackingGenericUrl` AS `trackingGenericUrl`,`Shipment`.`trackingCustomUrl` AS `trackingCustomUrl`,`Shipment`.`modificationTime` AS `modificationTime`,_junction.`genericOrderId` FROM `GenericOrderShipmentCrossRef` AS _junction INNER JOIN `Shipment` ON (_junction.`shipmentId` = `Shipment`.`shipmentId`) WHERE _junction.`genericOrderId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is false because this cursor is read once, with no nested relation query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The parent key comes from column 14; rows with a NULL order id are ignored.
        if (_cursor.isNull(14)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(14);
        }
        if (_tmpKey != null) {
          // Only orders present in the map receive rows. A shipment linked to two requested orders
          // is built and appended once for each.
          final ArrayList<ShipmentEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ShipmentEntity _item_1;
            final String _tmpShipmentId;
            if (_cursor.isNull(0)) {
              _tmpShipmentId = null;
            } else {
              _tmpShipmentId = _cursor.getString(0);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(1)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(1);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(2)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(2);
            }
            final String _tmpTrackingId;
            if (_cursor.isNull(3)) {
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getString(3);
            }
            final String _tmpTrackingState;
            if (_cursor.isNull(4)) {
              _tmpTrackingState = null;
            } else {
              _tmpTrackingState = _cursor.getString(4);
            }
            final String _tmpTrackingStateDetailed;
            if (_cursor.isNull(5)) {
              _tmpTrackingStateDetailed = null;
            } else {
              _tmpTrackingStateDetailed = _cursor.getString(5);
            }
            final String _tmpTrackingMessageShort;
            if (_cursor.isNull(6)) {
              _tmpTrackingMessageShort = null;
            } else {
              _tmpTrackingMessageShort = _cursor.getString(6);
            }
            final String _tmpTrackingMessageCarrier;
            if (_cursor.isNull(7)) {
              _tmpTrackingMessageCarrier = null;
            } else {
              _tmpTrackingMessageCarrier = _cursor.getString(7);
            }
            final String _tmpDescription;
            if (_cursor.isNull(8)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(8);
            }
            // The stored integer becomes a boolean, with 0 as false and any non-zero value as
            // true.
            final boolean _tmpManualStateChange;
            final int _tmp;
            _tmp = _cursor.getInt(9);
            _tmpManualStateChange = _tmp != 0;
            final boolean _tmpCarrierSupported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(10);
            _tmpCarrierSupported = _tmp_1 != 0;
            final String _tmpTrackingGenericUrl;
            if (_cursor.isNull(11)) {
              _tmpTrackingGenericUrl = null;
            } else {
              _tmpTrackingGenericUrl = _cursor.getString(11);
            }
            final String _tmpTrackingCustomUrl;
            if (_cursor.isNull(12)) {
              _tmpTrackingCustomUrl = null;
            } else {
              _tmpTrackingCustomUrl = _cursor.getString(12);
            }
            final Long _tmp_2;
            if (_cursor.isNull(13)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(13);
            }
            final Date _tmpModificationTime;
            _tmpModificationTime = __roomConverters.fromTimestamp(_tmp_2);
            _item_1 = new ShipmentEntity(_tmpShipmentId,_tmpAccountUid,_tmpCarrier,_tmpTrackingId,_tmpTrackingState,_tmpTrackingStateDetailed,_tmpTrackingMessageShort,_tmpTrackingMessageCarrier,_tmpDescription,_tmpManualStateChange,_tmpCarrierSupported,_tmpTrackingGenericUrl,_tmpTrackingCustomUrl,_tmpModificationTime);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
