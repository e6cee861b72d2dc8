/*
 * Keeps a `mailSearch` table in step with the `mail` table on a Room database, and reads and
 * updates its rows. Each write runs through CoroutinesRoom.execute with its own begin,
 * set-successful and end block, so an exception rolls that write back. Each read runs outside a
 * transaction and maps cursor rows by fixed column position. Two shared statements copy `mail`
 * rows that have no `mailSearch` row with the same id, and delete `mailSearch` rows whose id is
 * gone from `mail`. Two operations hand off to the interface's default bodies, and only one of
 * them is wrapped in withTransaction.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailSearchEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailSearchDao_Impl implements MailSearchDao {
  // Every adapter, shared statement, query and transaction in this class is bound to this one
  // database.
  private final RoomDatabase __db;

  // Writes all 11 columns of a MailSearchEntity, and replaces any existing row that has the same
  // rowid.
  private final EntityInsertionAdapter<MailSearchEntity> __insertionAdapterOfMailSearchEntity;

  // A SharedSQLiteStatement reuses one compiled statement across calls, so every acquire() below
  // is paired with a release() in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfInsertAllMissingEntities;

  // Holds the delete counterpart of the copy statement, with the same rule that every acquire() is
  // paired with a release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllObsoleteEntities;

  public MailSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailSearchEntity = new EntityInsertionAdapter<MailSearchEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so SQLite assigns a new rowid. For example,
        // an entity with rowId 0 is appended under the next free rowid, while rowId 42 replaces
        // row 42.
        return "INSERT OR REPLACE INTO `mailSearch` (`rowid`,`subject`,`sender`,`from`,`reply`,`to`,`cc`,`bcc`,`body`,`preview`,`hint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MailSearchEntity value) {
        // Parameter 1 feeds the nullif() above, so a value of 0 here means "assign a new rowid"
        // rather than "use row 0".
        stmt.bindLong(1, value.getRowId());
        // bindString does not accept null, so each nullable text field goes through bindNull
        // instead. Indexes 2 to 11 must keep following the column list of the INSERT.
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getSender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSender());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        // The replyTo property is stored in the column named `reply`.
        if (value.getReplyTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReplyTo());
        }
        if (value.getTo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTo());
        }
        if (value.getCc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCc());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBcc());
        }
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreview());
        }
        if (value.getHint() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHint());
        }
      }
    };
    this.__preparedStmtOfInsertAllMissingEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies each mail row whose `_id` has no `mailSearch` row, reusing that `_id` as the
        // rowid so both tables share keys. It renames email_from to from, replyTo to reply,
        // email_to to to, and textbody to body. `hint` is left out, and because only ids that are
        // missing get selected, OR REPLACE never overwrites an existing hint here. Example: mail
        // ids {1,2,3} with mailSearch rowids {1,3} copies only row 2.
        final String _query = "\n"
                + "        INSERT OR REPLACE INTO `mailSearch` (`rowid`, `subject`, `sender`, `from`, `reply`, `to`, `cc`, `bcc`, `body`, `preview`)\n"
                + "        SELECT `_id`,\n"
                + "            `subject`,\n"
                + "            `sender`,\n"
                + "            `email_from`,\n"
                + "            `replyTo`,\n"
                + "            `email_to`,\n"
                + "            `cc`,\n"
                + "            `bcc`,\n"
                + "            `textbody`,\n"
                + "            `preview`\n"
                + "        FROM mail\n"
                + "        WHERE _id NOT IN (\n"
                + "            SELECT rowid FROM mailSearch\n"
                + "        )\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllObsoleteEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose mail row no longer exists. Example: mail ids {1,2} with mailSearch
        // rowids {1,2,5} deletes only row 5.
        final String _query = "DELETE FROM mailSearch WHERE rowid NOT IN (SELECT _id FROM mail)";
        return _query;
      }
    };
  }

  // Returns the rowid of each entity in input order, and an entity with rowId 0 gets its newly
  // assigned id back. The whole list runs in one transaction, so a failure partway rolls back the
  // earlier inserts too.
  @Override
  public Object insertOrReplaceList(final List<MailSearchEntity> obj,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMailSearchEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object synchronizeWithMailTable(Continuation<? super Unit> $completion) {
    // Runs the interface's default body inside withTransaction, so any DAO calls that body makes
    // share one transaction. Those calls commit together or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MailSearchDao.DefaultImpls.synchronizeWithMailTable(MailSearchDao_Impl.this, __cont), $completion);
  }

  @Override
  public Object insertAllMissingEntities(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally block. That returns it to the shared holder even when the insert or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertAllMissingEntities.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned row id is discarded, because the statement may insert any number of
            // rows, including none.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsertAllMissingEntities.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllObsoleteEntities(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire and release pattern as insertAllMissingEntities. The release stays outside
        // the transaction block so a failed delete still frees the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllObsoleteEntities.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is not passed on to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllObsoleteEntities.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getMailSearchEntities(Continuation<? super List<MailSearchEntity>> $completion) {
    // Reads the whole table with no filter, so an empty table yields an empty list.
    final String _sql = "SELECT `rowid`, `subject`, `sender`, `from`, `reply`, `to`, `cc`, `bcc`, `body`, `preview`, `hint` FROM mailSearch";
    // The query object is pooled and takes no bind arguments; it is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailSearchEntity>>() {
      @Override
      public List<MailSearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count, so it does not have to grow while rows
          // are added.
          final List<MailSearchEntity> _result = new ArrayList<MailSearchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailSearchEntity _item;
            final int _tmpRowId;
            // Index 0 is the rowid, read without a null check because SQLite never stores a NULL
            // rowid.
            _tmpRowId = _cursor.getInt(0);
            final String _tmpSubject;
            // isNull is checked first so that an SQL NULL becomes a Java null.
            if (_cursor.isNull(1)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(1);
            }
            final String _tmpSender;
            if (_cursor.isNull(2)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(2);
            }
            final String _tmpFrom;
            if (_cursor.isNull(3)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(3);
            }
            final String _tmpReply;
            if (_cursor.isNull(4)) {
              _tmpReply = null;
            } else {
              _tmpReply = _cursor.getString(4);
            }
            final String _tmpTo;
            if (_cursor.isNull(5)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(5);
            }
            final String _tmpCc;
            if (_cursor.isNull(6)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(6);
            }
            final String _tmpBcc;
            if (_cursor.isNull(7)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(7);
            }
            final String _tmpBody;
            if (_cursor.isNull(8)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(8);
            }
            final String _tmpPreview;
            if (_cursor.isNull(9)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(9);
            }
            final String _tmpHint;
            if (_cursor.isNull(10)) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(10);
            }
            // Constructor arguments follow the SELECT column order exactly, so reordering either
            // one requires changing the other.
            _item = new MailSearchEntity(_tmpRowId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReply,_tmpTo,_tmpCc,_tmpBcc,_tmpBody,_tmpPreview,_tmpHint);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRowsWithMissingValues(Continuation<? super List<MailSearchEntity>> $completion) {
    // Selects rows still lacking a body or a preview, for example rows copied from mail rows whose
    // `textbody` or `preview` was NULL. Mapping is the same as in getMailSearchEntities.
    final String _sql = "\n"
            + "        SELECT `rowid`, `subject`, `sender`, `from`, `reply`, `to`, `cc`, `bcc`, `body`, `preview`, `hint`\n"
            + "        FROM mailSearch\n"
            + "        WHERE body IS NULL\n"
            + "            OR preview IS NULL\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailSearchEntity>>() {
      @Override
      public List<MailSearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailSearchEntity> _result = new ArrayList<MailSearchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailSearchEntity _item;
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(0);
            final String _tmpSubject;
            if (_cursor.isNull(1)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(1);
            }
            final String _tmpSender;
            if (_cursor.isNull(2)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(2);
            }
            final String _tmpFrom;
            if (_cursor.isNull(3)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(3);
            }
            final String _tmpReply;
            if (_cursor.isNull(4)) {
              _tmpReply = null;
            } else {
              _tmpReply = _cursor.getString(4);
            }
            final String _tmpTo;
            if (_cursor.isNull(5)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(5);
            }
            final String _tmpCc;
            if (_cursor.isNull(6)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(6);
            }
            final String _tmpBcc;
            if (_cursor.isNull(7)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(7);
            }
            final String _tmpBody;
            if (_cursor.isNull(8)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(8);
            }
            final String _tmpPreview;
            if (_cursor.isNull(9)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(9);
            }
            final String _tmpHint;
            if (_cursor.isNull(10)) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(10);
            }
            _item = new MailSearchEntity(_tmpRowId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReply,_tmpTo,_tmpCc,_tmpBcc,_tmpBody,_tmpPreview,_tmpHint);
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

  @Override
  public Object getTextBodyAndPreviewFor(final List<Long> mailIds,
      Continuation<? super List<? extends MailEntity>> $completion) {
    // The IN list is built and bound on the calling thread, before execution, with one placeholder
    // per id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT _id, remote_mail_uid, folderId, folderPath, folderType, account_id, account_uid, subject, sender, email_from, replyTo, email_to, cc, bcc, date, internalDate, priority, dispositionNotificationExpected, body, preview, hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced, isVisible, isHidden, sealUri, trustedLogo, trusted, trustedLogoId, trustedCheckId, shouldShowPictures, bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, isNew, textbody");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM mail");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE _id IN (");
    final int _inputSize = mailIds.size();
    // Three ids produce "?,?,?". An empty list produces "IN ()", which SQLite treats as matching
    // nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 in iteration order. A null element is bound as NULL, and NULL
    // never satisfies the IN test.
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends MailEntity>>() {
      @Override
      public List<? extends MailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailEntity _item_1;
            final long _tmpId;
            // Cursor indexes follow the SELECT list, but the MailEntity constructor takes its
            // arguments in a different order. For example, account_uid comes before account_id,
            // and textbody (index 47) is passed right after preview. Changing either list means
            // checking both.
            _tmpId = _cursor.getLong(0);
            final String _tmpRemoteId;
            if (_cursor.isNull(1)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(1);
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
            final Long _tmpReceivedDate;
            // `date` is read into a nullable Long, while `internalDate` just after it is read as a
            // primitive long.
            if (_cursor.isNull(14)) {
              _tmpReceivedDate = null;
            } else {
              _tmpReceivedDate = _cursor.getLong(14);
            }
            final long _tmpInternalDate;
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
            // Integer flag columns become booleans by a non-zero test: 0 gives false, and 1 or 2
            // gives true.
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpPlainBody;
            if (_cursor.isNull(18)) {
              _tmpPlainBody = null;
            } else {
              _tmpPlainBody = _cursor.getString(18);
            }
            final String _tmpPreview;
            if (_cursor.isNull(19)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(19);
            }
            final boolean _tmpAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(20);
            _tmpAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(21);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(22);
            _tmpUnread = _tmp_3 != 0;
            final boolean _tmpForward;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(23);
            _tmpForward = _tmp_4 != 0;
            final boolean _tmpReplied;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(24);
            _tmpReplied = _tmp_5 != 0;
            final boolean _tmpStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(25);
            _tmpStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(26);
            final boolean _tmpSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(27);
            _tmpSynced = _tmp_7 != 0;
            final boolean _tmpVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(28);
            _tmpVisible = _tmp_8 != 0;
            final int _tmpHidden;
            // isHidden is passed on as a raw int rather than turned into a boolean, and
            // bodyDownloaded further down is handled the same way.
            _tmpHidden = _cursor.getInt(29);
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
            final String _tmpMailBodyURI;
            if (_cursor.isNull(38)) {
              _tmpMailBodyURI = null;
            } else {
              _tmpMailBodyURI = _cursor.getString(38);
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
            final String _tmpInternalBody;
            if (_cursor.isNull(47)) {
              _tmpInternalBody = null;
            } else {
              _tmpInternalBody = _cursor.getString(47);
            }
            // The argument order here is the only mapping from column to field; see the note at
            // the start of the row mapping.
            _item_1 = new MailEntity(_tmpId,_tmpRemoteId,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpReceivedDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpPlainBody,_tmpPreview,_tmpInternalBody,_tmpAttachments,_tmpHasNonInlineAttachments,_tmpUnread,_tmpForward,_tmpReplied,_tmpStarred,_tmpSyncStatus,_tmpSynced,_tmpVisible,_tmpHidden,_tmpSealUri,_tmpTrustedLogo,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyURI,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Appends searchQuery on a new line to the `hint` of each listed row. Once the old hint grows
  // past 1000 characters, text is cut from its front. The SQL is built inside the callable because
  // its placeholder count depends on the collection size.
  @Override
  public Object rememberQueryForMails(final String searchQuery, final Collection<Long> foundMailIds,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        UPDATE `mailSearch`");
        _stringBuilder.append("\n");
        _stringBuilder.append("        SET `hint` = SUBSTR(");
        _stringBuilder.append("\n");
        // IFNULL makes a missing hint count as an empty string. Example: NULL becomes '' and the
        // result is a newline followed by the query, while 'abc' gives MAX(0, 3-1000) = 0 and
        // SUBSTR('abc', 0) keeps 'abc' whole.
        _stringBuilder.append("                IFNULL(`hint`, ''),");
        _stringBuilder.append("\n");
        _stringBuilder.append("                MAX(0, LENGTH(IFNULL(`hint`, '')) - 1000)");
        _stringBuilder.append("\n");
        // char(10) is a newline, which separates each remembered query from the earlier ones.
        _stringBuilder.append("            ) || char(10) || ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE `rowid` IN (");
        final int _inputSize = foundMailIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on every call, since the number of placeholders changes with
        // each collection.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameter 1 is the query text. If it is null, `||` with NULL yields NULL, so every
        // matched hint becomes NULL.
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, searchQuery);
        }
        // Ids bind from index 2 onward. An empty collection yields "IN ()", which updates no rows.
        _argIndex = 2;
        for (Long _item : foundMailIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction opens, so only the update itself runs inside it.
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

  @Override
  public Object updateMissingTextBodiesAndPreviews(Continuation<? super Unit> $completion) {
    // Hands off directly to the interface's default body, without the withTransaction wrapper that
    // synchronizeWithMailTable uses.
    return MailSearchDao.DefaultImpls.updateMissingTextBodiesAndPreviews(MailSearchDao_Impl.this, $completion);
  }

  // No type converters are needed by this DAO, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
