/*
 * Stores per-account folder sync metadata in the FolderMeta table, keyed by accountUid, with the
 * last sync time kept as a Long timestamp produced by RoomConverters. The constructor builds three
 * statement adapters: an insert, a delete by key and an update by key. Each one binds entity
 * fields to positional parameters. Each public write method runs one adapter inside a transaction
 * that is marked successful only after the adapter returns, so any exception rolls the whole call
 * back. getLastSynced is the only read and runs as a coroutine query through CoroutinesRoom.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderMetaDao_Impl extends FolderMetaDao {
    // Database used by every adapter and query here; every transaction begins and ends on it.
    private final RoomDatabase db;
    
    private final EntityInsertionAdapter<FolderMetaEntity> __insertionAdapterOfFolderMetaEntity;
    
    // Turns the entity's date into the Long stored in lastSyncedTime; both the insert and the
    // update bindings use it.
    private final RoomConverters __roomConverters = new RoomConverters();
    
    private final EntityDeletionOrUpdateAdapter<FolderMetaEntity> __deletionAdapterOfFolderMetaEntity;
    
    private final EntityDeletionOrUpdateAdapter<FolderMetaEntity> __updateAdapterOfFolderMetaEntity;
    
    public FolderMetaDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        // Parameter positions follow the column list in the INSERT text: 1 is accountUid and 2 is
        // the converted sync time.
        this.__insertionAdapterOfFolderMetaEntity = new EntityInsertionAdapter<FolderMetaEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final FolderMetaEntity value) {
                if (value.getAccountUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountUid());
                }
                final Long _tmp = __roomConverters.dateToTimestamp(value.getLastSyncedTime());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
            }

            @Override
            protected String createQuery() {
                // OR IGNORE skips a row that would break a table constraint instead of throwing,
                // and the insert methods then report -1 for that row.
                return "INSERT OR IGNORE INTO `FolderMeta` (`accountUid`,`lastSyncedTime`) VALUES (?,?)";
            }
        };
        this.__deletionAdapterOfFolderMetaEntity = new EntityDeletionOrUpdateAdapter<FolderMetaEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final FolderMetaEntity value) {
                if (value.getAccountUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountUid());
                }
            }

            @Override
            protected String createQuery() {
                // A null accountUid binds NULL, and "= NULL" never matches in SQL, so such an
                // entity deletes nothing.
                return "DELETE FROM `FolderMeta` WHERE `accountUid` = ?";
            }
        };
        this.__updateAdapterOfFolderMetaEntity = new EntityDeletionOrUpdateAdapter<FolderMetaEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final FolderMetaEntity value) {
                if (value.getAccountUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountUid());
                }
                final Long _tmp = __roomConverters.dateToTimestamp(value.getLastSyncedTime());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // accountUid is bound at 1 for SET and again at 3 for WHERE from the same getter,
                // so the row is found by the entity's own key and that key keeps its value.
                if (value.getAccountUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAccountUid());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT throws on a constraint violation; setTransactionSuccessful is then
                // skipped, so every row already updated from the same list is rolled back too.
                return "UPDATE OR ABORT `FolderMeta` SET `accountUid` = ?,`lastSyncedTime` = ? WHERE `accountUid` = ?";
            }
        };
    }
    
    @Override
    public long insert(final FolderMetaEntity folderMeta) {
        // Throws if called from a coroutine context inherited from a suspending transaction, where
        // this blocking transaction would not join that one.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            final long _result = __insertionAdapterOfFolderMetaEntity.insertAndReturnId(folderMeta);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public List<Long> insert(final List<? extends FolderMetaEntity> folderMeta) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Ids come back in list order with -1 for each skipped row; for three entities where
            // only the second is rejected, the result is [id, -1, id].
            final List<Long> _result = __insertionAdapterOfFolderMetaEntity.insertAndReturnIdsList(folderMeta);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void delete(final List<? extends FolderMetaEntity> folderMeta) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity; a key that is not stored affects
            // zero rows and raises no error.
            __deletionAdapterOfFolderMetaEntity.handleMultiple(folderMeta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void update(final List<? extends FolderMetaEntity> folderMeta) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __updateAdapterOfFolderMetaEntity.handleMultiple(folderMeta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public void insertOrUpdate(final List<? extends FolderMetaEntity> entities) {
        // Wraps the parent class's insertOrUpdate in one transaction, so all statements it issues
        // commit or roll back together; unlike the other writes it makes no suspending-transaction
        // check.
        db.beginTransaction();
        try {
            super.insertOrUpdate(  entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    @Override
    public Object getLastSynced(final String accountUid, final Continuation<? super Long> $completion) {
        final String _sql = "SELECT lastSyncedTime FROM FolderMeta WHERE accountUid = ?";
        // The query object comes from a pool with one argument slot and must be released, which
        // the finally block below does after the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (accountUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountUid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the query outside a transaction; the callable's result resumes
        // $completion.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    // Returns null both when no row matches and when the stored time is NULL, so
                    // the two cases look the same to callers; the value is the raw stored Long and
                    // is not converted back to a date.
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
        }, $completion);
    }
    
    // Empty list: the database builder need not supply any converter instance, because this class
    // creates its own RoomConverters in a field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
