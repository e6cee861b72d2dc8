/*
 * Stores, deletes and reads outbox attachment rows in the OutboxAttachment table through Room.
 * Each write builds a statement from an adapter made in the constructor and runs it inside its own
 * transaction. Reads bind the mail id, map cursor rows back into OutboxAttachment objects and
 * always close the cursor and release the pooled query. The attachment source type is written and
 * read as an int through the shared OutboxConverters instance, so both directions of the mapping
 * must stay in step.
 */
package com.meltarix.portal.android.mail.outboxsync.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment;
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType;
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class OutboxAttachmentDao_Impl implements OutboxAttachmentDao {
    // The database every adapter and query runs against; the constructor sets it and it never
    // changes.
    private final RoomDatabase db;

    // Built once in the constructor and reused by insertAttachments for every batch.
    private final EntityInsertionAdapter<OutboxAttachment> insertionAdapterOfOutboxAttachment;

    // Deletes only by primary key, so the other fields of the passed attachment do not matter.
    private final EntityDeletionOrUpdateAdapter<OutboxAttachment> deletionAdapterOfOutboxAttachment;

    // One instance serves both the insert binding and the row mapping, so the int stored for a
    // source type is the same one read back.
    private final OutboxConverters outboxConverters = new OutboxConverters();

    public OutboxAttachmentDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Insert uses REPLACE on conflict, so an attachment with an existing id overwrites the
        // stored row.
        this.insertionAdapterOfOutboxAttachment = new EntityInsertionAdapter<OutboxAttachment>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `OutboxAttachment` (`id`,`mail_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, OutboxAttachment value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The mail id is a primitive long, so it is always bound and never NULL.
                stmt.bindLong(2, value.getMailId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getAttachmentUri() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAttachmentUri());
                }
                if (value.getSourceUri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSourceUri());
                }
                if (value.getThumbnailUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getThumbnailUri());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSize());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContentType());
                }
                // Source type has no null branch: it is always converted to an int before binding.
                stmt.bindLong(9, outboxConverters.fromAttachmentSourceTypeToInt(value.getAttachmentSourceType()));
            }
        };
        this.deletionAdapterOfOutboxAttachment = new EntityDeletionOrUpdateAdapter<OutboxAttachment>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `OutboxAttachment` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, OutboxAttachment value) {
                // With a null id the WHERE clause compares against NULL, which matches no row, so
                // such an attachment counts as zero in the total.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
    }

    @Override
    public void insertAttachments(List<OutboxAttachment> attachments) {
        // Throws if called from a suspending Room transaction, since this method blocks the
        // calling thread.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole list goes in under one transaction, so either every row is written or, if
            // an exception is thrown, none are; an empty list commits nothing.
            this.insertionAdapterOfOutboxAttachment.insert(attachments);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAttachments(List<OutboxAttachment> attachments) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handleMultiple returns the sum of rows affected, for example 2 when three
            // attachments are passed and one id is already gone.
            int _total =
                    this.deletionAdapterOfOutboxAttachment.handleMultiple(attachments);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            // Runs even after an exception; without setTransactionSuccessful having been reached,
            // endTransaction rolls the deletes back.
            this.db.endTransaction();
        }
    }

    @Override
    public List<OutboxAttachment> getAttachmentsForMail(long mailId) {
        final String _sql = "SELECT * FROM outboxattachment WHERE mail_id = ?";
        // Acquires a statement from Room's pool with one argument slot; it must be released in the
        // finally block or the pool entry is not returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mailId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAttachmentUri = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "attachment_uri");
            final int _cursorIndexOfSourceUri = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "source_uri");
            final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "thumbnail_uri");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "content_type");
            final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "source_type");
            // The list is sized from the row count up front; no matching rows gives an empty list,
            // never null.
            final List<OutboxAttachment> _result = new ArrayList<OutboxAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OutboxAttachment _item;
                final Long _tmpId;
                // Nullable columns are read with an isNull check so a NULL becomes a Java null
                // instead of 0 or an empty value.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpMailId;
                // mail_id is read without a null check; a NULL there would come back as 0.
                _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAttachmentUri;
                if (_cursor.isNull(_cursorIndexOfAttachmentUri)) {
                    _tmpAttachmentUri = null;
                } else {
                    _tmpAttachmentUri = _cursor.getString(_cursorIndexOfAttachmentUri);
                }
                final String _tmpSourceUri;
                if (_cursor.isNull(_cursorIndexOfSourceUri)) {
                    _tmpSourceUri = null;
                } else {
                    _tmpSourceUri = _cursor.getString(_cursorIndexOfSourceUri);
                }
                final String _tmpThumbnailUri;
                if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
                    _tmpThumbnailUri = null;
                } else {
                    _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final OutboxAttachmentSourceType _tmpSourceType;
                final int _tmp;
                // A NULL source_type reads as 0 here before conversion.
                _tmp = _cursor.getInt(_cursorIndexOfSourceType);
                _tmpSourceType = outboxConverters.fromIntToAttachmentSourceType(_tmp);
                _item = new OutboxAttachment(_tmpId, _tmpMailId, _tmpName, _tmpAttachmentUri,
                        _tmpSourceUri, _tmpThumbnailUri, _tmpSize, _tmpContentType,
                        _tmpSourceType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean hasAttachments(long mailId) {
        final String _sql = "SELECT * FROM outboxattachment WHERE mail_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mailId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final boolean _result;
            // Looks only at the first matching row and its first column: the result is true when
            // that int is nonzero, and false when the mail has no rows.
            if (_cursor.moveToFirst()) {
                final int _tmp;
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

    // Reports no externally supplied type converters; OutboxConverters is created directly by this
    // class instead.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
