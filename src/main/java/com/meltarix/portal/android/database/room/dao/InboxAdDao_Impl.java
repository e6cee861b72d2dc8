/*
 * Stores InboxAdData objects as rows of the inboxaddata SQLite table through Room and turns rows
 * back into InboxAdData objects. The constructor builds one insert adapter, one delete adapter,
 * one update adapter and five shared statements, all tied to one RoomDatabase. Each DAO method
 * uses one of these, or a pooled RoomSQLiteQuery, to run its SQL. Suspending methods hand their
 * work to CoroutinesRoom or RoomDatabaseKt.withTransaction, while the Blocking methods run on the
 * caller's thread. Each write either runs between beginTransaction and endTransaction or inside
 * withTransaction, so an exception rolls it back. The message type, targeting map and three
 * tracking-URL lists always pass through the single converter field, and booleans are stored as 0
 * or 1.
 */
package com.meltarix.portal.android.database.room.dao;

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

import com.meltarix.portal.android.database.converter.InboxAdsDatabaseConverter;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.model.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements InboxAdDao against one RoomDatabase instance. Bind positions in the adapters and the
 * column names read back by the queries must both follow the column list of the inboxaddata table.
 * If a column is added or renamed, the insert SQL, the update SQL, all three bind methods and all
 * three row readers must change together, or values land in the wrong column or
 * getColumnIndexOrThrow fails at read time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdDao_Impl implements InboxAdDao {
    // The database that every adapter, shared statement, query and transaction in this class goes
    // through. It is set once in the constructor and is never replaced.
    private final RoomDatabase __db;

    // Writes whole InboxAdData objects with INSERT OR REPLACE. insertInboxAds is the only caller,
    // and it uses the adapter to get one row id back per entity.
    private final EntityInsertionAdapter<InboxAdData> __insertionAdapterOfInboxAdData;

    // Deletes rows by adId alone, so only the key of the passed object matters and its other
    // fields are ignored.
    private final EntityDeletionOrUpdateAdapter<InboxAdData> __deletionAdapterOfInboxAdData;

    // Rewrites every column of the row whose adId matches the passed object. update and
    // updateBlocking both use it, so suspending and blocking callers share one compiled statement.
    private final EntityDeletionOrUpdateAdapter<InboxAdData> __updateAdapterOfInboxAdData;

    // Holds the age-based delete. SharedSQLiteStatement reuses one compiled statement while no
    // other caller holds it, so acquire must always be matched by release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteInboxAdsOlderDeletionInterval;

    // Holds the statement that clears isHidden on the child rows of one parent. enableFallBackFor
    // uses it and returns the number of rows changed.
    private final SharedSQLiteStatement __preparedStmtOfEnableFallBackFor;

    // Holds the statement that updates pgaAspectRatio for the row or rows with a given uuid.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePgaAspectRatio;

    // Holds the statement that deletes every row in the table with no filter. Only
    // deleteAllMessagesBlocking uses it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessages;

    // Holds the statement that deletes every row belonging to one accountUuid.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessagesByAccountUuid;

    // The one converter used in both directions, so the text written for the type, targeting and
    // tracking-list columns is read back by the same instance's matching methods.
    private final InboxAdsDatabaseConverter __inboxAdsDatabaseConverter = new InboxAdsDatabaseConverter();

    // Builds all adapters and shared statements up front. Nothing runs against the database here;
    // each adapter compiles its SQL only when first acquired.
    public InboxAdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter: createQuery supplies the SQL and bind fills its 32 placeholders from
        // one InboxAdData.
        this.__insertionAdapterOfInboxAdData = new EntityInsertionAdapter<InboxAdData>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound adId of 0 into NULL. For an INTEGER PRIMARY KEY
                // column, SQLite then assigns a fresh rowid. Any other adId is stored as given,
                // and through OR REPLACE it overwrites a row that already holds that key instead
                // of failing. The column order here fixes bind positions 1 to 32 below.
                return "INSERT OR REPLACE INTO `inboxaddata` (`adId`,`uuid`,`position`,`sender`,`subject`,`preview`,`promotext`,`messageType`,`contentUrl`,`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`,`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`idDeleted`,`accountUuid`,`lastTracked`,`isFallback`,`isHidden`,`insertTimestamp`,`campaignId`,`bannerId`,`folderType`,`closeButtonDelay`,`showVisuals`,`pgaAspectRatio`,`parentAdUuid`,`ppid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, InboxAdData value) {
                // adId is a primitive long, so it is bound directly. Passing 0 is what triggers
                // the nullif branch in the SQL.
                stmt.bindLong(1, value.getAdId());
                // Each nullable String follows this pattern: a Java null becomes SQL NULL, and
                // anything else is bound as text. The readers reverse it with isNull checks, so
                // null round-trips as null rather than an empty string.
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                // position is bound as a number. The ORDER BY in
                // getAllInboxAdByAccountUuidBlocking sorts on it.
                stmt.bindLong(3, value.getPosition());
                if (value.getSender() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSender());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubject());
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPreview());
                }
                if (value.getPromotext() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPromotext());
                }
                final String _tmp;
                // The MessageType is turned into a String by the converter before binding. The
                // readers undo this with fromTextToMessageType. If the converter returns null, the
                // column is stored as NULL.
                _tmp = __inboxAdsDatabaseConverter.fromMessageTypeToInt(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                if (value.getContentUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContentUrl());
                }
                if (value.getOptoutUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOptoutUrl());
                }
                final String _tmp_1;
                // The targeting map is stored as one JSON string. getMapFromJsonString in the
                // readers must accept whatever this method produces.
                _tmp_1 = __inboxAdsDatabaseConverter.fromMapToJsonString(value.getTargeting());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_1);
                }
                // expiresAt is bound as a raw long with no unit conversion, so it is stored in
                // whatever unit the entity holds.
                stmt.bindLong(12, value.getExpiresAt());
                if (value.getIconUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIconUrl());
                }
                // The value from getAvatarIconUri is stored in the avatarIconUrl column. The
                // readers look it up under that same column name.
                if (value.getAvatarIconUri() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAvatarIconUri());
                }
                final String _tmp_2;
                // Each of the three tracking-URL lists is flattened into one text column by
                // fromListToString. The readers split it back with fromStringToList, so the two
                // methods must agree on the format.
                _tmp_2 = __inboxAdsDatabaseConverter.fromListToString(value.getDeleteTrackingUrls());
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __inboxAdsDatabaseConverter.fromListToString(value.getDisplayTrackingUrls());
                if (_tmp_3 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __inboxAdsDatabaseConverter.fromListToString(value.getClickTrackingUrls());
                if (_tmp_4 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_4);
                }
                final int _tmp_5;
                // Booleans have no SQLite type, so true is stored as 1 and false as 0. Readers
                // treat any non-zero value as true.
                _tmp_5 = value.isRead() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                final int _tmp_6;
                // isDeleted is written to the column named idDeleted. That same column name is
                // what the list queries filter on with idDeleted = 0.
                _tmp_6 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                if (value.getAccountUuid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getAccountUuid());
                }
                stmt.bindLong(21, value.getLastTracked());
                final int _tmp_7;
                _tmp_7 = value.isFallback() ? 1 : 0;
                stmt.bindLong(22, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.isHidden() ? 1 : 0;
                stmt.bindLong(23, _tmp_8);
                // insertTimestamp is the value that the age-based delete subtracts from the
                // caller's reference time. For example, with a timestampForCheck of 1000 and an
                // interval of 300, a row inserted at 700 is deleted.
                stmt.bindLong(24, value.getInsertTimeStamp());
                if (value.getCampaignId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCampaignId());
                }
                if (value.getBannerId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBannerId());
                }
                if (value.getFolderType() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getFolderType());
                }
                // closeButtonDelay is bound as a long, and the readers fetch it back with getLong.
                stmt.bindLong(28, value.getCloseButtonDelay());
                final int _tmp_9;
                _tmp_9 = value.getShowVisuals() ? 1 : 0;
                stmt.bindLong(29, _tmp_9);
                // The float aspect ratio is widened to double for binding. The readers narrow it
                // again with getFloat.
                stmt.bindDouble(30, value.getPgaAspectRatio());
                if (value.getParentAdUuid() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getParentAdUuid());
                }
                if (value.getPpid() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getPpid());
                }
            }
        };
        // The delete adapter binds only the key, so an object whose adId matches no row deletes
        // nothing and raises no error.
        this.__deletionAdapterOfInboxAdData = new EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
            @Override
            protected String createQuery() {
                // Matches on adId only.
                return "DELETE FROM `inboxaddata` WHERE `adId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, InboxAdData value) {
                // This is the only bind for the delete. adId must be the value stored for the row,
                // so a 0 from the nullif insert path would not match a row that got a generated
                // id.
                stmt.bindLong(1, value.getAdId());
            }
        };
        // The update adapter: it sets all 32 columns, then uses the 33rd placeholder to pick the
        // row by adId.
        this.__updateAdapterOfInboxAdData = new EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error
                // instead of replacing rows. An adId that matches no row updates nothing.
                return "UPDATE OR ABORT `inboxaddata` SET `adId` = ?,`uuid` = ?,`position` = ?,`sender` = ?,`subject` = ?,`preview` = ?,`promotext` = ?,`messageType` = ?,`contentUrl` = ?,`optoutUrl` = ?,`targeting` = ?,`expiresAt` = ?,`iconUrl` = ?,`avatarIconUrl` = ?,`deleteTrackingUrl` = ?,`displayTrackingUrl` = ?,`clickTrackingUrl` = ?,`isRead` = ?,`idDeleted` = ?,`accountUuid` = ?,`lastTracked` = ?,`isFallback` = ?,`isHidden` = ?,`insertTimestamp` = ?,`campaignId` = ?,`bannerId` = ?,`folderType` = ?,`closeButtonDelay` = ?,`showVisuals` = ?,`pgaAspectRatio` = ?,`parentAdUuid` = ?,`ppid` = ? WHERE `adId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, InboxAdData value) {
                // adId is set to its own value in position 1. The row is located by the WHERE
                // placeholder bound at the end, so a changed adId would not move a row.
                stmt.bindLong(1, value.getAdId());
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                stmt.bindLong(3, value.getPosition());
                if (value.getSender() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSender());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubject());
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPreview());
                }
                if (value.getPromotext() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPromotext());
                }
                final String _tmp;
                // Uses the same converter call as the insert adapter, so an update writes the type
                // in the same text form as an insert.
                _tmp = __inboxAdsDatabaseConverter.fromMessageTypeToInt(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                if (value.getContentUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContentUrl());
                }
                if (value.getOptoutUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOptoutUrl());
                }
                final String _tmp_1;
                // Same JSON form as the insert, so a later read decodes an updated row the same
                // way as a newly inserted one.
                _tmp_1 = __inboxAdsDatabaseConverter.fromMapToJsonString(value.getTargeting());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_1);
                }
                stmt.bindLong(12, value.getExpiresAt());
                if (value.getIconUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIconUrl());
                }
                if (value.getAvatarIconUri() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAvatarIconUri());
                }
                final String _tmp_2;
                _tmp_2 = __inboxAdsDatabaseConverter.fromListToString(value.getDeleteTrackingUrls());
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __inboxAdsDatabaseConverter.fromListToString(value.getDisplayTrackingUrls());
                if (_tmp_3 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __inboxAdsDatabaseConverter.fromListToString(value.getClickTrackingUrls());
                if (_tmp_4 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_4);
                }
                final int _tmp_5;
                // Same 1/0 encoding as the insert, keeping the isHidden and idDeleted filters in
                // the list queries consistent for updated rows.
                _tmp_5 = value.isRead() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                if (value.getAccountUuid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getAccountUuid());
                }
                stmt.bindLong(21, value.getLastTracked());
                final int _tmp_7;
                _tmp_7 = value.isFallback() ? 1 : 0;
                stmt.bindLong(22, _tmp_7);
                final int _tmp_8;
                _tmp_8 = value.isHidden() ? 1 : 0;
                stmt.bindLong(23, _tmp_8);
                stmt.bindLong(24, value.getInsertTimeStamp());
                if (value.getCampaignId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCampaignId());
                }
                if (value.getBannerId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getBannerId());
                }
                if (value.getFolderType() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getFolderType());
                }
                stmt.bindLong(28, value.getCloseButtonDelay());
                final int _tmp_9;
                _tmp_9 = value.getShowVisuals() ? 1 : 0;
                stmt.bindLong(29, _tmp_9);
                stmt.bindDouble(30, value.getPgaAspectRatio());
                if (value.getParentAdUuid() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getParentAdUuid());
                }
                if (value.getPpid() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getPpid());
                }
                // Binds the WHERE adId placeholder, position 33, which comes after the 32 SET
                // values.
                stmt.bindLong(33, value.getAdId());
            }
        };
        // Deletes rows by age relative to a reference time that the caller supplies, instead of
        // using the database clock.
        this.__preparedStmtOfDeleteInboxAdsOlderDeletionInterval = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the reference time and the second is the interval. A
                // row goes when reference minus insertTimestamp is at least the interval. With
                // 1000 and 300, a row at 700 (age 300) is deleted and one at 701 (age 299) stays.
                // An interval of 0 removes every row whose insertTimestamp is at or before the
                // reference time.
                final String _query = "DELETE FROM inboxaddata WHERE (? - insertTimestamp) >= (?)";
                return _query;
            }
        };
        // Clears isHidden on the rows that point at a parent. Only isHidden is changed, and
        // isFallback stays as it was.
        this.__preparedStmtOfEnableFallBackFor = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches child rows by parentAdUuid, not by their own uuid.
                final String _query = "UPDATE inboxaddata SET isHidden = 0 WHERE parentAdUuid = ?";
                return _query;
            }
        };
        // Changes only the aspect ratio column. The row is chosen by uuid instead of adId.
        this.__preparedStmtOfUpdatePgaAspectRatio = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row whose uuid equals the argument is updated, and the row count is
                // returned to the caller.
                final String _query = "UPDATE inboxaddata SET pgaAspectRatio = ? WHERE uuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so rows of every account and folder are removed.
                final String _query = "DELETE FROM inboxaddata";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllMessagesByAccountUuid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A NULL argument matches nothing here, because = never holds against NULL in SQL.
                final String _query = "DELETE FROM inboxaddata WHERE accountUuid = ?";
                return _query;
            }
        };
    }

    // Inserts or replaces all given ads in one transaction and completes with their row ids.
    @Override
    public Object insertInboxAds(final List<InboxAdData> inboxAdData,
            Continuation<? super List<Long>> continuation) {
        // Passing true makes CoroutinesRoom run the callable on Room's transaction dispatcher, or
        // directly if this thread is already inside a transaction. The callable still opens its
        // own transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction around the whole list means either all rows are written or, if
                // any insert throws, none are.
                __db.beginTransaction();
                try {
                    // Returns one row id per entity, in the same order as the input list. An empty
                    // list gives an empty result.
                    List<Long> _result = __insertionAdapterOfInboxAdData.insertAndReturnIdsList(inboxAdData);
                    // Marking success before endTransaction is what commits. If an exception skips
                    // this line, endTransaction rolls back instead.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Always runs, so the transaction is closed even when an insert throws.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Removes the row whose adId equals the given entity's adId, completing with Unit.
    @Override
    public Object delete(final InboxAdData inboxAdData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of deleted rows, but the count is not passed on to
                    // the caller.
                    __deletionAdapterOfInboxAdData.handle(inboxAdData);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Deletes the rows for all entities in the list in one transaction. An empty list deletes
    // nothing but still commits.
    @Override
    public Object deleteAll(final List<InboxAdData> inboxAdData,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity by adId, so entities that
                    // match no row are skipped without error.
                    __deletionAdapterOfInboxAdData.handleMultiple(inboxAdData);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Overwrites the stored row that has the entity's adId with all of the entity's current
    // fields.
    @Override
    public Object update(final InboxAdData inboxAdData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If an adId matches no row, nothing changes and no error is raised. This
                    // method never inserts.
                    __updateAdapterOfInboxAdData.handle(inboxAdData);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Same update as update, but run synchronously on the calling thread.
    @Override
    public void updateBlocking(final InboxAdData inboxAdData) {
        // Room's check that this blocking call is not made from inside a suspending
        // withTransaction block, where it would not join that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfInboxAdData.handle(inboxAdData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs InboxAdDao's default implementation of this method inside one suspending transaction.
    // Every DAO call that body makes therefore commits or rolls back together.
    @Override
    public Object clearExistingInboxAdsAndInsertNewOnes(final String accountUuid,
            final List<InboxAdData> inboxAdData,
            final String folderType,
            Continuation<? super List<Long>> continuation) {
        // The lambda's argument is the continuation that withTransaction provides, and it is
        // passed on as the default method's last parameter. InboxAdDao_Impl.this is passed so that
        // the default body calls back into this class's methods.
        return RoomDatabaseKt.withTransaction(__db,
                it -> InboxAdDao.DefaultImpls.clearExistingInboxAdsAndInsertNewOnes(InboxAdDao_Impl.this,
                        accountUuid, inboxAdData, folderType, it),
                continuation);
    }

    // Deletes every row whose age, measured from timestampForCheck, has reached deletionInterval.
    // The worked numbers are on the shared statement above.
    @Override
    public Object deleteInboxAdsOlderThanDeletionInterval(final long timestampForCheck,
            final long deletionInterval, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared compiled statement. Another caller cannot hold it at the same
                // moment, because SharedSQLiteStatement hands out a fresh one if it is busy.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInboxAdsOlderDeletionInterval.acquire();
                int _argIndex = 1;
                // Positions follow the SQL: 1 is the reference time that insertTimestamp is
                // subtracted from, and 2 is the minimum age.
                _stmt.bindLong(_argIndex, timestampForCheck);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, deletionInterval);
                try {
                    // The transaction is opened inside the try whose finally releases the
                    // statement, so the statement is returned even if the delete throws.
                    __db.beginTransaction();
                    try {
                        // The number of deleted rows is ignored, and the method completes with
                        // Unit.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Returns the statement to its holder. Without this, every later call would
                    // compile a new statement.
                    __preparedStmtOfDeleteInboxAdsOlderDeletionInterval.release(_stmt);
                }
            }
        }, continuation);
    }

    // Runs InboxAdDao's default enableFallbackOf inside one suspending transaction and completes
    // with whatever Boolean that body returns.
    @Override
    public Object enableFallbackOf(final InboxAdData parentInboxAdData,
            Continuation<? super Boolean> continuation) {
        // The parent entity is passed through unchanged. Any DAO calls the default body makes
        // share the surrounding transaction.
        return RoomDatabaseKt.withTransaction(__db,
                it -> InboxAdDao.DefaultImpls.enableFallbackOf(InboxAdDao_Impl.this,
                        parentInboxAdData, it), continuation);
    }

    // Clears isHidden on every row whose parentAdUuid equals the argument and completes with how
    // many rows changed.
    @Override
    public Object enableFallBackFor(final String parentAdUuid,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfEnableFallBackFor.acquire();
                int _argIndex = 1;
                // A null parentAdUuid binds NULL, which matches no row, so the result is 0.
                if (parentAdUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, parentAdUuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the changed-row count. For example, three
                        // children of one parent give 3, and no children give 0.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfEnableFallBackFor.release(_stmt);
                }
            }
        }, continuation);
    }

    // Sets pgaAspectRatio on the rows with the given uuid and completes with the number of rows
    // changed.
    @Override
    public Object updatePgaAspectRatio(final String uuid, final float pgaAspectRatio,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePgaAspectRatio.acquire();
                int _argIndex = 1;
                // The float argument is bound as a double, because SupportSQLiteStatement has no
                // float binder. Readers narrow it back with getFloat.
                _stmt.bindDouble(_argIndex, pgaAspectRatio);
                _argIndex = 2;
                // A null uuid matches no row, so the update changes 0 rows.
                if (uuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uuid);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // A result of 0 means no row has that uuid. The method does not insert
                        // one.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdatePgaAspectRatio.release(_stmt);
                }
            }
        }, continuation);
    }

    // Synchronously empties the whole table on the calling thread.
    @Override
    public void deleteAllMessagesBlocking() {
        // Refuses to run from inside a suspending transaction, like the other Blocking methods.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessages.acquire();
        try {
            __db.beginTransaction();
            try {
                // The deleted-row count is not returned.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllMessages.release(_stmt);
        }
    }

    // Synchronously deletes all rows stored for one account, across every folder type.
    @Override
    public void deleteAllMessagesByAccountUuidBlocking(final String accountUuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessagesByAccountUuid.acquire();
        int _argIndex = 1;
        // Binding NULL here deletes nothing, because accountUuid = NULL is never true in SQL.
        if (accountUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountUuid);
        }
        try {
            __db.beginTransaction();
            try {
                // The delete runs inside its own transaction, so a failure leaves every row for
                // the account in place.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllMessagesByAccountUuid.release(_stmt);
        }
    }

    // Suspending lookup of one ad by uuid. It completes with null when no row matches.
    @Override
    public Object getSuspendInboxAdByUuid(final String uuid,
            Continuation<? super InboxAdData> continuation) {
        final String _sql = "SELECT * FROM inboxaddata WHERE uuid = ?";
        // Takes a pooled query object sized for one argument. It must be released exactly once,
        // which happens in the callable's finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL, which matches no row, so the result is null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a plain read, without Room's transaction dispatcher.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InboxAdData>() {
            @Override
            public InboxAdData call() throws Exception {
                // The cursor is read directly, without being copied first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name. A missing column throws here,
                    // before any row is read, which shows that the table and this code disagree.
                    final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
                    // The column is messageType, but its index feeds the entity's type.
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
                    final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
                    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    final int _cursorIndexOfAvatarIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
                    final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
                    final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
                    final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
                    final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
                    final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
                    final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
                    final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
                    final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
                    final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
                    final int _cursorIndexOfPpid = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid");
                    final InboxAdData _result;
                    // Only the first row is used. If several rows share a uuid, which one comes
                    // first is not fixed, because the query has no ORDER BY.
                    if (_cursor.moveToFirst()) {
                        final long _tmpAdId;
                        _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
                        final String _tmpUuid;
                        // A NULL column becomes a Java null. Calling getString without this check
                        // would pass on what the cursor returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpSender;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmpSender = null;
                        } else {
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        }
                        final String _tmpPromotext;
                        if (_cursor.isNull(_cursorIndexOfPromotext)) {
                            _tmpPromotext = null;
                        } else {
                            _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            // The stored text is read as-is, and it may be null. Only the
                            // converter decides which MessageType it means.
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        final MessageType _tmpType;
                        _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
                        final String _tmpContentUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpContentUrl = null;
                        } else {
                            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        final String _tmpOptoutUrl;
                        if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
                            _tmpOptoutUrl = null;
                        } else {
                            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTargeting)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
                        }
                        final Map<String, String> _tmpTargeting;
                        // Decodes the JSON string written by fromMapToJsonString. A NULL column
                        // passes null to the converter.
                        _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
                        final long _tmpExpiresAt;
                        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        final String _tmpAvatarIconUri;
                        if (_cursor.isNull(_cursorIndexOfAvatarIconUrl)) {
                            _tmpAvatarIconUri = null;
                        } else {
                            _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUrl);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
                        }
                        final List<String> _tmpDeleteTrackingUrls;
                        // Rebuilds the delete-tracking list from text in the format written by
                        // fromListToString.
                        _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
                        }
                        final List<String> _tmpDisplayTrackingUrls;
                        _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
                        }
                        final List<String> _tmpClickTrackingUrls;
                        _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
                        final boolean _tmpRead;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                        // Any non-zero stored value counts as true, not only 1.
                        _tmpRead = _tmp_5 != 0;
                        final boolean _tmpDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                        // The idDeleted column is read back into the entity's deleted flag.
                        _tmpDeleted = _tmp_6 != 0;
                        final String _tmpAccountUuid;
                        if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
                            _tmpAccountUuid = null;
                        } else {
                            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
                        }
                        final long _tmpLastTracked;
                        _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
                        final boolean _tmpIsFallback;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
                        _tmpIsFallback = _tmp_7 != 0;
                        final boolean _tmpIsHidden;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
                        _tmpIsHidden = _tmp_8 != 0;
                        final long _tmpInsertTimeStamp;
                        _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
                        final String _tmpCampaignId;
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                        }
                        final String _tmpBannerId;
                        if (_cursor.isNull(_cursorIndexOfBannerId)) {
                            _tmpBannerId = null;
                        } else {
                            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
                        }
                        final String _tmpFolderType;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderType = null;
                        } else {
                            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        final long _tmpCloseButtonDelay;
                        _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
                        final boolean _tmpShowVisuals;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
                        _tmpShowVisuals = _tmp_9 != 0;
                        final float _tmpPgaAspectRatio;
                        // The value was stored as a double and is narrowed to float here, so it
                        // matches the entity's field type.
                        _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
                        final String _tmpParentAdUuid;
                        if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
                            _tmpParentAdUuid = null;
                        } else {
                            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
                        }
                        final String _tmpPpid;
                        if (_cursor.isNull(_cursorIndexOfPpid)) {
                            _tmpPpid = null;
                        } else {
                            _tmpPpid = _cursor.getString(_cursorIndexOfPpid);
                        }
                        // The arguments must follow the InboxAdData constructor's parameter order.
                        // Two adjacent values of the same type that are swapped would compile but
                        // mix up the fields.
                        _result = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpRead,_tmpDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid);
                    } else {
                        // No matching row gives null, not an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, and then the query object goes back to the pool.
                    // Neither may be used after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns a Flow that re-runs the query and emits the full list each time the inboxaddata
    // table changes.
    @Override
    public Flow<List<InboxAdData>> getAllInboxAdFlow(final String accountUuid, final String folderType) {
        // Returns only rows that are not hidden and whose idDeleted is 0 for this account and
        // folder. There is no ORDER BY, so unlike getAllInboxAdByAccountUuidBlocking, the row
        // order is left to SQLite.
        final String _sql = "SELECT * FROM inboxaddata WHERE accountUuid = ? and folderType = ? and isHidden = 0 and idDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null account or folder binds NULL and matches nothing, so the Flow emits empty lists.
        if (accountUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountUuid);
        }
        _argIndex = 2;
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        // The table name array tells Room which table invalidations trigger a new emission. false
        // runs each read outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"inboxaddata"}, new Callable<List<InboxAdData>>() {
            @Override
            public List<InboxAdData> call() throws Exception {
                // The callable runs again for every emission and reuses the same bound statement
                // each time.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                    final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
                    final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
                    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    final int _cursorIndexOfAvatarIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
                    final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
                    final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
                    final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
                    final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
                    final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
                    final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
                    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
                    final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
                    final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
                    final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
                    final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
                    final int _cursorIndexOfPpid = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid");
                    // The list is sized from the cursor's row count. An empty result gives an
                    // empty list, never null.
                    final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
                    // Each row becomes a new InboxAdData, added in cursor order.
                    while(_cursor.moveToNext()) {
                        final InboxAdData _item;
                        final long _tmpAdId;
                        _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpSender;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmpSender = null;
                        } else {
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                        }
                        final String _tmpPromotext;
                        if (_cursor.isNull(_cursorIndexOfPromotext)) {
                            _tmpPromotext = null;
                        } else {
                            _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        final MessageType _tmpType;
                        _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
                        final String _tmpContentUrl;
                        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                            _tmpContentUrl = null;
                        } else {
                            _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                        }
                        final String _tmpOptoutUrl;
                        if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
                            _tmpOptoutUrl = null;
                        } else {
                            _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTargeting)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
                        }
                        final Map<String, String> _tmpTargeting;
                        _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
                        final long _tmpExpiresAt;
                        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        final String _tmpAvatarIconUri;
                        if (_cursor.isNull(_cursorIndexOfAvatarIconUrl)) {
                            _tmpAvatarIconUri = null;
                        } else {
                            _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUrl);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
                        }
                        final List<String> _tmpDeleteTrackingUrls;
                        _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
                        }
                        final List<String> _tmpDisplayTrackingUrls;
                        _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
                        }
                        final List<String> _tmpClickTrackingUrls;
                        _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
                        final boolean _tmpRead;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp_5 != 0;
                        final boolean _tmpDeleted;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                        _tmpDeleted = _tmp_6 != 0;
                        final String _tmpAccountUuid;
                        if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
                            _tmpAccountUuid = null;
                        } else {
                            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
                        }
                        final long _tmpLastTracked;
                        _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
                        final boolean _tmpIsFallback;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
                        _tmpIsFallback = _tmp_7 != 0;
                        final boolean _tmpIsHidden;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
                        _tmpIsHidden = _tmp_8 != 0;
                        final long _tmpInsertTimeStamp;
                        _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
                        final String _tmpCampaignId;
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                        }
                        final String _tmpBannerId;
                        if (_cursor.isNull(_cursorIndexOfBannerId)) {
                            _tmpBannerId = null;
                        } else {
                            _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
                        }
                        final String _tmpFolderType;
                        if (_cursor.isNull(_cursorIndexOfFolderType)) {
                            _tmpFolderType = null;
                        } else {
                            _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
                        }
                        final long _tmpCloseButtonDelay;
                        _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
                        final boolean _tmpShowVisuals;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
                        _tmpShowVisuals = _tmp_9 != 0;
                        final float _tmpPgaAspectRatio;
                        _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
                        final String _tmpParentAdUuid;
                        if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
                            _tmpParentAdUuid = null;
                        } else {
                            _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
                        }
                        final String _tmpPpid;
                        if (_cursor.isNull(_cursorIndexOfPpid)) {
                            _tmpPpid = null;
                        } else {
                            _tmpPpid = _cursor.getString(_cursorIndexOfPpid);
                        }
                        // Same constructor order as the single-row readers. Any change to
                        // InboxAdData's parameters must be made in all three places.
                        _item = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpRead,_tmpDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement has to stay usable for
                    // later emissions of the Flow.
                    _cursor.close();
                }
            }

            // Releasing the statement here, rather than after each run, keeps it bound and
            // available for as long as the Flow's callable exists.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking lookup by uuid on the caller's thread. It returns null when no row matches.
    @Override
    public InboxAdData getInboxAdByUuidBlocking(final String uuid) {
        final String _sql = "SELECT * FROM inboxaddata WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // Rejects calls made from inside a suspending transaction before the query runs.
        __db.assertNotSuspendingTransaction();
        // The query runs right away on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
            final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
            final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfAvatarIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
            final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
            final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
            final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
            final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
            final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
            final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
            final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
            final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
            final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
            final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
            final int _cursorIndexOfPpid = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid");
            final InboxAdData _result;
            // As in the suspending lookup, only the first row counts if several share a uuid.
            if (_cursor.moveToFirst()) {
                final long _tmpAdId;
                _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpSender;
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _tmpSender = null;
                } else {
                    _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpPreview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null;
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                }
                final String _tmpPromotext;
                if (_cursor.isNull(_cursorIndexOfPromotext)) {
                    _tmpPromotext = null;
                } else {
                    _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                final MessageType _tmpType;
                _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
                final String _tmpContentUrl;
                if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                    _tmpContentUrl = null;
                } else {
                    _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                }
                final String _tmpOptoutUrl;
                if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
                    _tmpOptoutUrl = null;
                } else {
                    _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTargeting)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
                }
                final Map<String, String> _tmpTargeting;
                _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
                final long _tmpExpiresAt;
                _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                final String _tmpIconUrl;
                if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                    _tmpIconUrl = null;
                } else {
                    _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                }
                final String _tmpAvatarIconUri;
                if (_cursor.isNull(_cursorIndexOfAvatarIconUrl)) {
                    _tmpAvatarIconUri = null;
                } else {
                    _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUrl);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
                }
                final List<String> _tmpDeleteTrackingUrls;
                _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
                }
                final List<String> _tmpDisplayTrackingUrls;
                _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
                }
                final List<String> _tmpClickTrackingUrls;
                _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
                final boolean _tmpRead;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                _tmpRead = _tmp_5 != 0;
                final boolean _tmpDeleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_6 != 0;
                final String _tmpAccountUuid;
                if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
                    _tmpAccountUuid = null;
                } else {
                    _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
                }
                final long _tmpLastTracked;
                _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
                final boolean _tmpIsFallback;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
                _tmpIsFallback = _tmp_7 != 0;
                final boolean _tmpIsHidden;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp_8 != 0;
                final long _tmpInsertTimeStamp;
                _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
                final String _tmpCampaignId;
                if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                    _tmpCampaignId = null;
                } else {
                    _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                }
                final String _tmpBannerId;
                if (_cursor.isNull(_cursorIndexOfBannerId)) {
                    _tmpBannerId = null;
                } else {
                    _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
                }
                final String _tmpFolderType;
                if (_cursor.isNull(_cursorIndexOfFolderType)) {
                    _tmpFolderType = null;
                } else {
                    _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
                }
                final long _tmpCloseButtonDelay;
                _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
                final boolean _tmpShowVisuals;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
                _tmpShowVisuals = _tmp_9 != 0;
                final float _tmpPgaAspectRatio;
                _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
                final String _tmpParentAdUuid;
                if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
                    _tmpParentAdUuid = null;
                } else {
                    _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
                }
                final String _tmpPpid;
                if (_cursor.isNull(_cursorIndexOfPpid)) {
                    _tmpPpid = null;
                } else {
                    _tmpPpid = _cursor.getString(_cursorIndexOfPpid);
                }
                _result = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpRead,_tmpDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid);
            } else {
                // An empty result returns null to the caller.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released in finally, so both happen even
            // if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Blocking list of one account's visible, not-deleted ads in one folder, sorted by position.
    @Override
    public List<InboxAdData> getAllInboxAdByAccountUuidBlocking(final String accountUuid, final String folderType) {
        // Uses the same filters as getAllInboxAdFlow, written in a different order, plus ORDER BY
        // position, so the list comes back sorted by that column.
        final String _sql = "SELECT * FROM inboxaddata WHERE accountUuid = ? and isHidden = 0 and idDeleted = 0 and folderType = ? ORDER BY position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Null arguments bind NULL and give an empty list, because = never matches NULL.
        if (accountUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountUuid);
        }
        _argIndex = 2;
        if (folderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderType);
        }
        // The check runs after binding but before the query executes.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
            final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
            final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfAvatarIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
            final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
            final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
            final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
            final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
            final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
            final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
            final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
            final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
            final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
            final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
            final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
            final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
            final int _cursorIndexOfPpid = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid");
            // Preallocated to the number of rows. With no match the method returns an empty list.
            final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
            // Rows arrive already sorted by position, and that order is kept in the list.
            while(_cursor.moveToNext()) {
                final InboxAdData _item;
                final long _tmpAdId;
                _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpSender;
                if (_cursor.isNull(_cursorIndexOfSender)) {
                    _tmpSender = null;
                } else {
                    _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpPreview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null;
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                }
                final String _tmpPromotext;
                if (_cursor.isNull(_cursorIndexOfPromotext)) {
                    _tmpPromotext = null;
                } else {
                    _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                final MessageType _tmpType;
                _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
                final String _tmpContentUrl;
                if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                    _tmpContentUrl = null;
                } else {
                    _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                }
                final String _tmpOptoutUrl;
                if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
                    _tmpOptoutUrl = null;
                } else {
                    _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTargeting)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
                }
                final Map<String, String> _tmpTargeting;
                _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
                final long _tmpExpiresAt;
                _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                final String _tmpIconUrl;
                if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                    _tmpIconUrl = null;
                } else {
                    _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                }
                final String _tmpAvatarIconUri;
                if (_cursor.isNull(_cursorIndexOfAvatarIconUrl)) {
                    _tmpAvatarIconUri = null;
                } else {
                    _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUrl);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
                }
                final List<String> _tmpDeleteTrackingUrls;
                _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
                }
                final List<String> _tmpDisplayTrackingUrls;
                _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
                }
                final List<String> _tmpClickTrackingUrls;
                _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
                final boolean _tmpRead;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRead);
                _tmpRead = _tmp_5 != 0;
                final boolean _tmpDeleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_6 != 0;
                final String _tmpAccountUuid;
                if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
                    _tmpAccountUuid = null;
                } else {
                    _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
                }
                final long _tmpLastTracked;
                _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
                final boolean _tmpIsFallback;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
                _tmpIsFallback = _tmp_7 != 0;
                final boolean _tmpIsHidden;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
                _tmpIsHidden = _tmp_8 != 0;
                final long _tmpInsertTimeStamp;
                _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
                final String _tmpCampaignId;
                if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                    _tmpCampaignId = null;
                } else {
                    _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                }
                final String _tmpBannerId;
                if (_cursor.isNull(_cursorIndexOfBannerId)) {
                    _tmpBannerId = null;
                } else {
                    _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
                }
                final String _tmpFolderType;
                if (_cursor.isNull(_cursorIndexOfFolderType)) {
                    _tmpFolderType = null;
                } else {
                    _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
                }
                final long _tmpCloseButtonDelay;
                _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
                final boolean _tmpShowVisuals;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
                _tmpShowVisuals = _tmp_9 != 0;
                final float _tmpPgaAspectRatio;
                _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
                final String _tmpParentAdUuid;
                if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
                    _tmpParentAdUuid = null;
                } else {
                    _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
                }
                final String _tmpPpid;
                if (_cursor.isNull(_cursorIndexOfPpid)) {
                    _tmpPpid = null;
                } else {
                    _tmpPpid = _cursor.getString(_cursorIndexOfPpid);
                }
                // The arguments follow the same constructor order as the other two readers.
                _item = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpRead,_tmpDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid,_tmpPpid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object returned to the pool, whether the loop
            // finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the type converters this DAO needs Room to supply. It returns an empty list because
    // the converter is created directly as a field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
