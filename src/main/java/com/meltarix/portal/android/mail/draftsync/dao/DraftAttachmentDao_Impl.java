/*
 * Stores, removes and loads DraftAttachment rows through Room. Inserts and deletes each run the
 * whole list inside one transaction, so a failure partway leaves the table unchanged. Reads
 * rebuild each entity column by column. The source type crosses the database as an int through one
 * DraftConverters instance: bind converts it on the way in and getAttachmentsForRevision converts
 * it back on the way out, so both directions must stay in step.
 */
package com.meltarix.portal.android.mail.draftsync.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment;
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType;
import com.meltarix.portal.android.mail.draftsync.helper.DraftConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DraftAttachmentDao_Impl implements DraftAttachmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DraftAttachment> __insertionAdapterOfDraftAttachment;

  private final EntityDeletionOrUpdateAdapter<DraftAttachment> __deletionAdapterOfDraftAttachment;

  private final DraftConverters __draftConverters = new DraftConverters();

  public DraftAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftAttachment = new EntityInsertionAdapter<DraftAttachment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as an id already present, throw instead of
        // replacing the row. Inside insertAttachments that exception skips
        // setTransactionSuccessful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `DraftAttachment` (`id`,`revision_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftAttachment value) {
        // Placeholders are 1-based and follow the column order in createQuery. Each nullable
        // getter becomes SQL NULL, while the revision id is a primitive long and is always bound
        // as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getRevisionId());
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
        // The enum is stored as the int that DraftConverters maps it to, and
        // fromIntToAttachmentSourceType in the read path must map that int back.
        stmt.bindLong(9, __draftConverters.fromAttachmentSourceTypeToInt(value.getDraftSourceType()));
      }
    };
    this.__deletionAdapterOfDraftAttachment = new EntityDeletionOrUpdateAdapter<DraftAttachment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DraftAttachment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftAttachment value) {
        // An entity with a null id binds NULL. Because id = NULL is never true in SQL, that entity
        // deletes nothing and adds zero to the count.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAttachments(List<DraftAttachment> attachments) {
    // Fails fast when this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftAttachment.insert(attachments);
      // Marking success before endTransaction is what commits the rows. If insert throws, this
      // line is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAttachments(List<DraftAttachment> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and sums the rows removed. For example,
      // three entities of which one is not in the table give 2.
      _total += __deletionAdapterOfDraftAttachment.handleMultiple(attachments);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DraftAttachment> getAttachmentsForRevision(long revisionId) {
    // The table is written in lowercase here while the adapters use DraftAttachment. SQLite
    // matches table names without regard to case, so both reach the same table.
    final String _sql = "SELECT * FROM draftAttachment WHERE revision_id = ?";
    // Takes a pooled query with one argument slot; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, revisionId);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRevisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "revision_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttachmentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_uri");
      final int _cursorIndexOfSourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "source_uri");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_uri");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfDraftSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final List<DraftAttachment> _result = new ArrayList<DraftAttachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftAttachment _item;
        final Long _tmpId;
        // Each nullable column is checked with isNull first, because getLong or getString on a
        // NULL column cannot yield the null this entity expects.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpRevisionId;
        _tmpRevisionId = _cursor.getLong(_cursorIndexOfRevisionId);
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
        final int _tmp;
        // source_type is read without a null check and handed straight to the converter, which
        // turns it back into the enum that bind wrote.
        _tmp = _cursor.getInt(_cursorIndexOfDraftSourceType);
        final DraftAttachmentSourceType _tmpDraftSourceType;
        _tmpDraftSourceType = __draftConverters.fromIntToAttachmentSourceType(_tmp);
        _item = new DraftAttachment(_tmpId,_tmpRevisionId,_tmpName,_tmpAttachmentUri,_tmpSourceUri,_tmpThumbnailUri,_tmpSize,_tmpContentType,_tmpDraftSourceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both sit in finally, so they run even when
      // a column lookup or a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converters to be supplied from outside; DraftConverters is created directly by this
   * class's field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
