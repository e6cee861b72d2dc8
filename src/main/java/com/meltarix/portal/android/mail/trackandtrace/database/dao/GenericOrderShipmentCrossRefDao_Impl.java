/*
 * Stores links between a generic order and a shipment in the GenericOrderShipmentCrossRef table,
 * where a row is identified by the pair (genericOrderId, shipmentId). The constructor builds three
 * adapters. The insert adapter skips rows that break a table constraint, and the delete and update
 * adapters match on both columns. Each write method runs one adapter inside its own transaction,
 * which commits only if the adapter returns normally.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericOrderShipmentCrossRefDao_Impl extends GenericOrderShipmentCrossRefDao {
    private final RoomDatabase db;
    
    // Binds genericOrderId to 1 and shipmentId to 2, matching the column order of its INSERT text.
    private final EntityInsertionAdapter<GenericOrderShipmentCrossRefEntity> __insertionAdapterOfGenericOrderShipmentCrossRefEntity;
    
    private final EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity> __deletionAdapterOfGenericOrderShipmentCrossRefEntity;
    
    private final EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity> __updateAdapterOfGenericOrderShipmentCrossRefEntity;
    
    public GenericOrderShipmentCrossRefDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfGenericOrderShipmentCrossRefEntity = new EntityInsertionAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final GenericOrderShipmentCrossRefEntity value) {
                if (value.getGenericOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGenericOrderId());
                }
                if (value.getShipmentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShipmentId());
                }
            }

            @Override
            protected String createQuery() {
                // With OR IGNORE, a row that would break a table constraint is skipped silently
                // and reported as row id -1.
                return "INSERT OR IGNORE INTO `GenericOrderShipmentCrossRef` (`genericOrderId`,`shipmentId`) VALUES (?,?)";
            }
        };
        this.__deletionAdapterOfGenericOrderShipmentCrossRefEntity = new EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final GenericOrderShipmentCrossRefEntity value) {
                if (value.getGenericOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGenericOrderId());
                }
                if (value.getShipmentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShipmentId());
                }
            }

            @Override
            protected String createQuery() {
                // Both columns must match. If either id is null it binds NULL, and because NULL
                // never equals anything in SQL, that entity deletes no row.
                return "DELETE FROM `GenericOrderShipmentCrossRef` WHERE `genericOrderId` = ? AND `shipmentId` = ?";
            }
        };
        this.__updateAdapterOfGenericOrderShipmentCrossRefEntity = new EntityDeletionOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final GenericOrderShipmentCrossRefEntity value) {
                if (value.getGenericOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGenericOrderId());
                }
                if (value.getShipmentId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShipmentId());
                }
                // Positions 3 and 4 repeat the same two ids for the WHERE clause, so a row is
                // found by the entity's own pair and the SET values equal that pair.
                if (value.getGenericOrderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGenericOrderId());
                }
                if (value.getShipmentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getShipmentId());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT throws on a constraint conflict; this skips setTransactionSuccessful
                // and rolls back the whole list passed to update.
                return "UPDATE OR ABORT `GenericOrderShipmentCrossRef` SET `genericOrderId` = ?,`shipmentId` = ? WHERE `genericOrderId` = ? AND `shipmentId` = ?";
            }
        };
    }
    
    @Override
    public long insert(final GenericOrderShipmentCrossRefEntity genericOrderShipmentCrossRef) {
        // Rejects use from a coroutine context inherited from a suspending transaction, where this
        // blocking transaction would run apart from it.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the new row id, or -1 if the row was ignored.
            final long _result = __insertionAdapterOfGenericOrderShipmentCrossRefEntity.insertAndReturnId(genericOrderShipmentCrossRef);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public List<Long> insert(
            final List<? extends GenericOrderShipmentCrossRefEntity> genericOrderShipmentCrossRef) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One id per input entity in list order, with -1 for each ignored pair; an empty list
            // yields an empty result.
            final List<Long> _result = __insertionAdapterOfGenericOrderShipmentCrossRefEntity.insertAndReturnIdsList(genericOrderShipmentCrossRef);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void delete(final List<? extends GenericOrderShipmentCrossRefEntity> genericOrderShipmentCrossRef) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Deletes entity by entity within this single transaction; pairs that are not stored
            // affect no rows.
            __deletionAdapterOfGenericOrderShipmentCrossRefEntity.handleMultiple(genericOrderShipmentCrossRef);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void update(final List<? extends GenericOrderShipmentCrossRefEntity> genericOrderShipmentCrossRef) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __updateAdapterOfGenericOrderShipmentCrossRefEntity.handleMultiple(genericOrderShipmentCrossRef);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void insertOrUpdate(final List<? extends GenericOrderShipmentCrossRefEntity> entities) {
        // Runs the parent class's insertOrUpdate inside a single transaction, so a failure partway
        // through leaves none of its changes; it skips the suspending-transaction check that the
        // other writes make.
        db.beginTransaction();
        try {
            super.insertOrUpdate(  entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    // Empty list: this class needs no converter instances from the database builder.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
