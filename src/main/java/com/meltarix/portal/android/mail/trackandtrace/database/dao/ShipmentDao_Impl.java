/*
 * Keeps shipment tracking records in the Shipment table, keyed by shipmentId and tagged with the
 * owning accountUid. Entities pass through three adapters built in the constructor: an insert that
 * skips conflicting rows, a delete by shipmentId and a full-row update by shipmentId, each run in
 * its own transaction. A reusable shared statement removes all shipments of one account, and
 * shipmentExists answers a blocking count query. Insert and update encode values the same way:
 * booleans become 1 or 0, and the modification time becomes a Long from RoomConverters.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentDao_Impl extends ShipmentDao {
    private final RoomDatabase db;
    
    // Writes all fourteen columns; positions 1 to 14 follow the column list of its INSERT text.
    private final EntityInsertionAdapter<ShipmentEntity> __insertionAdapterOfShipmentEntity;
    
    // Converts the modification date to the Long that insert and update bind at position 14.
    private final RoomConverters __roomConverters = new RoomConverters();
    
    private final EntityDeletionOrUpdateAdapter<ShipmentEntity> __deletionAdapterOfShipmentEntity;
    
    private final EntityDeletionOrUpdateAdapter<ShipmentEntity> __updateAdapterOfShipmentEntity;
    
    // One compiled DELETE statement reused across deleteAll calls; it must be acquired before
    // binding and released after use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    
    public ShipmentDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfShipmentEntity = new EntityInsertionAdapter<ShipmentEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ShipmentEntity value) {
                if (value.getShipmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShipmentId());
                }
                if (value.getAccountUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountUid());
                }
                if (value.getCarrier() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCarrier());
                }
                if (value.getTrackingId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTrackingId());
                }
                if (value.getTrackingState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTrackingState());
                }
                if (value.getTrackingStateDetailed() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTrackingStateDetailed());
                }
                if (value.getTrackingMessageShort() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTrackingMessageShort());
                }
                if (value.getTrackingMessageCarrier() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTrackingMessageCarrier());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; these flags
                // have no null branch and are always written as a number.
                _tmp = value.getManualStateChange() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getCarrierSupported() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (value.getTrackingGenericUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTrackingGenericUrl());
                }
                if (value.getTrackingCustomUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTrackingCustomUrl());
                }
                // A date that converts to null is stored as NULL rather than as a number.
                final Long _tmp_2 = __roomConverters.dateToTimestamp(value.getModificationTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
            }

            @Override
            protected String createQuery() {
                // A row that would break a table constraint is skipped and its insert reports -1
                // instead of throwing; the stored row stays unchanged.
                return "INSERT OR IGNORE INTO `Shipment` (`shipmentId`,`accountUid`,`carrier`,`trackingId`,`trackingState`,`trackingStateDetailed`,`trackingMessageShort`,`trackingMessageCarrier`,`description`,`manualStateChange`,`carrierSupported`,`trackingGenericUrl`,`trackingCustomUrl`,`modificationTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfShipmentEntity = new EntityDeletionOrUpdateAdapter<ShipmentEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ShipmentEntity value) {
                if (value.getShipmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShipmentId());
                }
            }

            @Override
            protected String createQuery() {
                // Only shipmentId is matched; a null id binds NULL, which never equals a stored
                // value, so nothing is deleted.
                return "DELETE FROM `Shipment` WHERE `shipmentId` = ?";
            }
        };
        this.__updateAdapterOfShipmentEntity = new EntityDeletionOrUpdateAdapter<ShipmentEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ShipmentEntity value) {
                if (value.getShipmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShipmentId());
                }
                if (value.getAccountUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountUid());
                }
                if (value.getCarrier() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCarrier());
                }
                if (value.getTrackingId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTrackingId());
                }
                if (value.getTrackingState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTrackingState());
                }
                if (value.getTrackingStateDetailed() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTrackingStateDetailed());
                }
                if (value.getTrackingMessageShort() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTrackingMessageShort());
                }
                if (value.getTrackingMessageCarrier() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTrackingMessageCarrier());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
                final int _tmp;
                _tmp = value.getManualStateChange() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getCarrierSupported() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (value.getTrackingGenericUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTrackingGenericUrl());
                }
                if (value.getTrackingCustomUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTrackingCustomUrl());
                }
                final Long _tmp_2 = __roomConverters.dateToTimestamp(value.getModificationTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                // Position 15 repeats shipmentId for the WHERE clause, so positions 1 to 14
                // overwrite every column of the row with that id, accountUid included.
                if (value.getShipmentId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getShipmentId());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT throws on a constraint conflict; the caller's transaction then ends
                // without being marked successful, and the whole list rolls back.
                return "UPDATE OR ABORT `Shipment` SET `shipmentId` = ?,`accountUid` = ?,`carrier` = ?,`trackingId` = ?,`trackingState` = ?,`trackingStateDetailed` = ?,`trackingMessageShort` = ?,`trackingMessageCarrier` = ?,`description` = ?,`manualStateChange` = ?,`carrierSupported` = ?,`trackingGenericUrl` = ?,`trackingCustomUrl` = ?,`modificationTime` = ? WHERE `shipmentId` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every shipment of one account in a single statement and leaves other
                // accounts' shipments untouched.
                final String _query = "DELETE FROM Shipment WHERE accountUid = ?";
                return _query;
            }
        };
    }
    
    @Override
    public long insert(final ShipmentEntity shipment) {
        // Rejects use from a coroutine context inherited from a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfShipmentEntity.insertAndReturnId(shipment);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public List<Long> insert(final List<? extends ShipmentEntity> shipment) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Ids come back in input order, with -1 for each skipped entity; for [A, B] where B is
            // rejected, the result is [idA, -1].
            final List<Long> _result = __insertionAdapterOfShipmentEntity.insertAndReturnIdsList(shipment);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void delete(final List<? extends ShipmentEntity> shipment) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs one delete per entity, all in this transaction; unknown ids affect no rows.
            __deletionAdapterOfShipmentEntity.handleMultiple(shipment);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void update(final List<? extends ShipmentEntity> shipment) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __updateAdapterOfShipmentEntity.handleMultiple(shipment);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void insertOrUpdate(final List<? extends ShipmentEntity> entities) {
        // Runs the parent class's insertOrUpdate inside one transaction, so its writes succeed or
        // fail together; it makes no suspending-transaction check.
        db.beginTransaction();
        try {
            super.insertOrUpdate(  entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void deleteAll(final String accountUid) {
        db.assertNotSuspendingTransaction();
        // The shared statement may be the same compiled object as in earlier calls, so it is bound
        // fresh each time before executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // A null accountUid binds NULL and deletes no rows, because NULL never compares equal in
        // SQL.
        if (accountUid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountUid);
        }
        // The outer finally releases the statement even when the transaction throws, so later
        // deleteAll calls can reuse it.
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
    
    @Override
    public boolean shipmentExists(final String shipmentId) {
        // COUNT() yields exactly one row, holding 0 when no shipment has this id.
        final String _sql = "SELECT COUNT() FROM Shipment WHERE shipmentId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (shipmentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shipmentId);
        }
        // Runs on the calling thread with no transaction, so the call blocks until the count
        // returns.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Any non-zero count means true, so 1 gives true and 0 gives false; the else
                // branch covers a cursor with no row and also returns false.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Empty list: no converter instances must be supplied to the database, because RoomConverters
    // is built in this class's own field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
