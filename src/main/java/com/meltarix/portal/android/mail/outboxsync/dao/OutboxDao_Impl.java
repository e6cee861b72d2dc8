/*
 * Stores outbox mails and their attachments in SQLite through Room, and reads them back as lists
 * or as flows that re-emit when the outboxmail table changes. Writes go through two insert
 * adapters, four cached UPDATE/DELETE statements and one SQL string assembled per call, and each
 * write runs inside its own transaction. Reads map cursor columns into the OutboxMail constructor.
 * The shared OutboxConverters instance turns priority, sync state, attachment source type and
 * dates into stored values and back. Most blocking methods first assert that they are not running
 * inside a suspending Room transaction, while hasMailsInOutbox suspends through a Continuation.
 */
package com.meltarix.portal.android.mail.outboxsync.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment;
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail;
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority;
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState;
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every query string, binder and cursor reader below must match the column names of the OutboxMail
 * and OutboxAttachment tables, because a mismatch only shows up at run time as an SQL error or a
 * thrown column lookup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxDao_Impl implements OutboxDao {
  // The database that every statement compiles against and whose
  // begin/setTransactionSuccessful/end calls wrap each write.
  private final RoomDatabase __db;

  // Insert adapter for OutboxMail rows; Room keeps its compiled INSERT and reuses it across calls
  // to insertMail.
  private final EntityInsertionAdapter<OutboxMail> __insertionAdapterOfOutboxMail;

  // Insert adapter for OutboxAttachment rows, used by insertAttachments for a whole list at once.
  private final EntityInsertionAdapter<OutboxAttachment> __insertionAdapterOfOutboxAttachment;

  // A SharedSQLiteStatement hands out the same compiled statement while it is free, so every
  // acquire() must be paired with a release(), or later callers compile a new copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailById;

  // Cached DELETE for all mails of one account, used only by deleteMailByAccountId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailByAccountId;

  // Cached UPDATE that changes only sync_state and leaves enhanced_status_message as it was.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Cached UPDATE that sets sync_state and enhanced_status_message together; a null message writes
  // NULL over the old text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStateWithStatus;

  // One converter instance is shared by the inserts, both sync-state updates and every cursor
  // reader, so values are written and read back through the same mapping.
  private final OutboxConverters __outboxConverters = new OutboxConverters();

  // Only builds the adapter and statement holders; no SQL runs here, and each query string is
  // compiled when its holder is first acquired.
  public OutboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutboxMail = new EntityInsertionAdapter<OutboxMail>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so a new mail with id 0 leaves the key
        // for SQLite to assign. A nonzero id is written as given, and OR REPLACE swaps out any
        // existing row with that id. Example: id 0 inserts a fresh row, while id 42 overwrites row
        // 42.
        return "INSERT OR REPLACE INTO `OutboxMail` (`id`,`account_id`,`subject`,`sender`,`from`,`preview_text`,`to`,`cc`,`bcc`,`priority`,`disposition_notification_requested`,`bodyUri`,`sync_state`,`creation_date`,`enhanced_status_message`,`forwarded_quoted_mailId`,`quoted_quoted_mailId`,`pgp_type`,`is_html`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OutboxMail value) {
        // Placeholder positions 1 to 19 follow the column order in createQuery, so adding or
        // moving a column means changing both places in step.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        // Nullable text fields bind SQL NULL explicitly, because bindString does not accept a null
        // value.
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getSender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSender());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrom());
        }
        if (value.getPreviewText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviewText());
        }
        if (value.getTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTo());
        }
        if (value.getCc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCc());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBcc());
        }
        final int _tmp;
        // Priority is stored as the integer the converter returns; the readers below reverse it
        // with fromIntToMailPriority, so both directions must stay in agreement.
        _tmp = __outboxConverters.fromMailPriorityToInt(value.getPriority());
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        // The flag is stored as 1 or 0; the readers treat any nonzero value as true.
        _tmp_1 = value.getDispositionNotificationRequested() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getBodyUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBodyUri());
        }
        final int _tmp_2;
        // Sync state is written as the converter's integer, the same mapping updateSyncState uses.
        _tmp_2 = __outboxConverters.fromSyncStateToInt(value.getOutboxSyncState());
        stmt.bindLong(13, _tmp_2);
        final Long _tmp_3;
        // The converter may return null for the date, and that null becomes SQL NULL in
        // creation_date.
        _tmp_3 = __outboxConverters.dateToTimestamp(value.getCreationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        if (value.getEnhancedStatusMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnhancedStatusMessage());
        }
        if (value.getForwardedQuotedMailId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getForwardedQuotedMailId());
        }
        // The quoted_quoted_mailId column is filled from getReplayedQuotedMailId, and the readers
        // pass it back into the same constructor slot.
        if (value.getReplayedQuotedMailId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReplayedQuotedMailId());
        }
        if (value.getPgpType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPgpType());
        }
        final int _tmp_4;
        // is_html is stored as 1 or 0, like the disposition flag.
        _tmp_4 = value.isHtml() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
      }
    };
    this.__insertionAdapterOfOutboxAttachment = new EntityInsertionAdapter<OutboxAttachment>(__db) {
      @Override
      protected String createQuery() {
        // There is no nullif here: a null id binds NULL, but any number, 0 included, is written as
        // given and replaces a row with the same id.
        return "INSERT OR REPLACE INTO `OutboxAttachment` (`id`,`mail_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OutboxAttachment value) {
        // getId is checked for null before bindLong, so the attachment id is a nullable number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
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
        // Size is nullable as well and becomes NULL when absent, not 0.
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
        final int _tmp;
        // The source type always binds as a number through the converter; there is no null branch
        // for it.
        _tmp = __outboxConverters.fromAttachmentSourceTypeToInt(value.getAttachmentSourceType());
        stmt.bindLong(9, _tmp);
      }
    };
    this.__preparedStmtOfDeleteMailById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one mail row, matched by its id.
        final String _query = "DELETE FROM outboxmail WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every outbox mail of the given account.
        final String _query = "DELETE FROM outboxmail WHERE account_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 takes the converted sync state and index 2 the mail id.
        final String _query = "UPDATE outboxmail SET sync_state = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStateWithStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Indexes are 1 for state, 2 for message and 3 for id, matching the three-argument
        // updateSyncState.
        final String _query = "UPDATE outboxmail SET sync_state = ?, enhanced_status_message = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId; for a mail with id 0 this is the newly assigned
  // key. endTransaction commits only if setTransactionSuccessful ran first, so an exception from
  // the adapter rolls the insert back.
  @Override
  public long insertMail(OutboxMail outboxMail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOutboxMail.insertAndReturnId(outboxMail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows in the list commit together, and a failure on any one of them rolls back the whole
  // batch. An empty list writes nothing and the transaction still commits.
  @Override
  public void insertAttachments(List<OutboxAttachment> attachmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutboxAttachment.insert(attachmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Any DAO method the default body calls opens a nested transaction that joins this outer one. If
  // any of them ends without success, the whole outer transaction rolls back, so everything the
  // body writes lands together or not at all.
  @Override
  public void insertMailWithAttachments(OutboxMail outboxMail, List<OutboxAttachment> attachments) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body inside one transaction
      OutboxDao.DefaultImpls.insertMailWithAttachments(this, outboxMail, attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMailById(long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; the outer finally returns
    // it to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailById.acquire();
    int _argIndex = 1;
    // If no row has this id, nothing is deleted and no error is raised, because the affected-row
    // count is discarded.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMailById.release(_stmt);
    }
  }

  @Override
  public void deleteMailByAccountId(long accountId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release pattern as deleteMailById, with the account id
    // at index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailByAccountId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMailByAccountId.release(_stmt);
    }
  }

  // Changes only the row with mailId. An unknown id silently updates nothing, since the count from
  // executeUpdateDelete is not checked.
  @Override
  public void updateSyncState(long mailId, OutboxSyncState mailSyncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The enum goes through the same converter the mail insert uses, so the stored value matches
    // what the readers decode.
    _tmp = __outboxConverters.fromSyncStateToInt(mailSyncState);
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Sets the state and the status message in one statement, so both change in the same
  // transaction.
  @Override
  public void updateSyncState(long mailId, OutboxSyncState mailSyncState,
      String enhancedStatusMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStateWithStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = __outboxConverters.fromSyncStateToInt(mailSyncState);
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null message binds NULL and clears any earlier status text for that mail.
    if (enhancedStatusMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, enhancedStatusMessage);
    }
    _argIndex = 3;
    // The mail id binds last, at index 3, after both SET values.
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSyncStateWithStatus.release(_stmt);
    }
  }

  // Runs the query on the calling thread and blocks until every matching row has been read. The
  // result is empty when the account has no mails, and the SQL sets no order.
  @Override
  public List<OutboxMail> getAllMails(long accountId) {
    final String _sql = "SELECT * FROM outboxmail WHERE account_id = ?";
    // Takes a pooled query object sized for one argument; it is released in the finally block once
    // the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, without a copy and with no cancellation signal, so the whole
    // read happens in this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws, and
      // the position of each column in SELECT * does not matter here, unlike in getOutboxUpdates.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfPreviewText = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_text");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "disposition_notification_requested");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyUri");
      final int _cursorIndexOfOutboxSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfEnhancedStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "enhanced_status_message");
      final int _cursorIndexOfForwardedQuotedMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_quoted_mailId");
      final int _cursorIndexOfReplayedQuotedMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoted_quoted_mailId");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgp_type");
      final int _cursorIndexOfIsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
      // The list capacity comes from the row count, so it is allocated once for the whole result.
      final List<OutboxMail> _result = new ArrayList<OutboxMail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutboxMail _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpPreviewText;
        if (_cursor.isNull(_cursorIndexOfPreviewText)) {
          _tmpPreviewText = null;
        } else {
          _tmpPreviewText = _cursor.getString(_cursorIndexOfPreviewText);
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
        final OutboxMailPriority _tmpPriority;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        // The stored integer is turned back into the enum through the converter used on insert.
        _tmpPriority = __outboxConverters.fromIntToMailPriority(_tmp);
        final boolean _tmpDispositionNotificationRequested;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDispositionNotificationRequested);
        // Any nonzero value reads as true, so a stored 2 would also give true.
        _tmpDispositionNotificationRequested = _tmp_1 != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final OutboxSyncState _tmpOutboxSyncState;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOutboxSyncState);
        _tmpOutboxSyncState = __outboxConverters.fromIntToSyncState(_tmp_2);
        final Date _tmpCreationDate;
        final Long _tmp_3;
        // A NULL creation_date passes null to fromTimestamp, not 0.
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = __outboxConverters.fromTimestamp(_tmp_3);
        final String _tmpEnhancedStatusMessage;
        if (_cursor.isNull(_cursorIndexOfEnhancedStatusMessage)) {
          _tmpEnhancedStatusMessage = null;
        } else {
          _tmpEnhancedStatusMessage = _cursor.getString(_cursorIndexOfEnhancedStatusMessage);
        }
        final String _tmpForwardedQuotedMailId;
        if (_cursor.isNull(_cursorIndexOfForwardedQuotedMailId)) {
          _tmpForwardedQuotedMailId = null;
        } else {
          _tmpForwardedQuotedMailId = _cursor.getString(_cursorIndexOfForwardedQuotedMailId);
        }
        final String _tmpReplayedQuotedMailId;
        if (_cursor.isNull(_cursorIndexOfReplayedQuotedMailId)) {
          _tmpReplayedQuotedMailId = null;
        } else {
          _tmpReplayedQuotedMailId = _cursor.getString(_cursorIndexOfReplayedQuotedMailId);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpIsHtml;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHtml);
        _tmpIsHtml = _tmp_4 != 0;
        // The arguments follow the OutboxMail constructor order; quoted_quoted_mailId fills the
        // getReplayedQuotedMailId slot.
        _item = new OutboxMail(_tmpId,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpPreviewText,_tmpTo,_tmpCc,_tmpBcc,_tmpPriority,_tmpDispositionNotificationRequested,_tmpBodyUri,_tmpOutboxSyncState,_tmpCreationDate,_tmpEnhancedStatusMessage,_tmpForwardedQuotedMailId,_tmpReplayedQuotedMailId,_tmpPgpType,_tmpIsHtml);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a cold Flow: the query runs when the flow is collected and again each time Room
  // reports a change to outboxmail. The bound accountId is reused for every rerun.
  @Override
  public Flow<List<OutboxMail>> getAllMailsFlow(long accountId) {
    final String _sql = "SELECT * FROM outboxmail WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // false means the query does not run in a transaction; the table-name array is what Room
    // watches for invalidation.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"outboxmail"}, new Callable<List<OutboxMail>>() {
      @Override
      public List<OutboxMail> call() throws Exception {
        // The row mapping is the same as in getAllMails, so a column change has to be made in both
        // places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfPreviewText = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_text");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "disposition_notification_requested");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyUri");
          final int _cursorIndexOfOutboxSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
          final int _cursorIndexOfEnhancedStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "enhanced_status_message");
          final int _cursorIndexOfForwardedQuotedMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_quoted_mailId");
          final int _cursorIndexOfReplayedQuotedMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "quoted_quoted_mailId");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgp_type");
          final int _cursorIndexOfIsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
          // The list is built fresh on every rerun, so each emission is a separate list.
          final List<OutboxMail> _result = new ArrayList<OutboxMail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OutboxMail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpPreviewText;
            if (_cursor.isNull(_cursorIndexOfPreviewText)) {
              _tmpPreviewText = null;
            } else {
              _tmpPreviewText = _cursor.getString(_cursorIndexOfPreviewText);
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
            final OutboxMailPriority _tmpPriority;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPriority);
            _tmpPriority = __outboxConverters.fromIntToMailPriority(_tmp);
            final boolean _tmpDispositionNotificationRequested;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDispositionNotificationRequested);
            _tmpDispositionNotificationRequested = _tmp_1 != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final OutboxSyncState _tmpOutboxSyncState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOutboxSyncState);
            _tmpOutboxSyncState = __outboxConverters.fromIntToSyncState(_tmp_2);
            final Date _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __outboxConverters.fromTimestamp(_tmp_3);
            final String _tmpEnhancedStatusMessage;
            if (_cursor.isNull(_cursorIndexOfEnhancedStatusMessage)) {
              _tmpEnhancedStatusMessage = null;
            } else {
              _tmpEnhancedStatusMessage = _cursor.getString(_cursorIndexOfEnhancedStatusMessage);
            }
            final String _tmpForwardedQuotedMailId;
            if (_cursor.isNull(_cursorIndexOfForwardedQuotedMailId)) {
              _tmpForwardedQuotedMailId = null;
            } else {
              _tmpForwardedQuotedMailId = _cursor.getString(_cursorIndexOfForwardedQuotedMailId);
            }
            final String _tmpReplayedQuotedMailId;
            if (_cursor.isNull(_cursorIndexOfReplayedQuotedMailId)) {
              _tmpReplayedQuotedMailId = null;
            } else {
              _tmpReplayedQuotedMailId = _cursor.getString(_cursorIndexOfReplayedQuotedMailId);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpIsHtml;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHtml);
            _tmpIsHtml = _tmp_4 != 0;
            _item = new OutboxMail(_tmpId,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpPreviewText,_tmpTo,_tmpCc,_tmpBcc,_tmpPriority,_tmpDispositionNotificationRequested,_tmpBodyUri,_tmpOutboxSyncState,_tmpCreationDate,_tmpEnhancedStatusMessage,_tmpForwardedQuotedMailId,_tmpReplayedQuotedMailId,_tmpPgpType,_tmpIsHtml);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object must outlive the call so
          // that later reruns can use it again.
          _cursor.close();
        }
      }

      // The query object is released when the callable is garbage collected, since the flow may
      // run the query any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every outbox mail of every account, with no filter, and re-emits on each change to
  // outboxmail.
  @Override
  public Flow<List<OutboxMail>> getOutboxUpdates() {
    // The explicit aliases fix each column's position, and the reader below depends on that order.
    final String _sql = "SELECT `outboxmail`.`id` AS `id`, `outboxmail`.`account_id` AS `account_id`, `outboxmail`.`subject` AS `subject`, `outboxmail`.`sender` AS `sender`, `outboxmail`.`from` AS `from`, `outboxmail`.`preview_text` AS `preview_text`, `outboxmail`.`to` AS `to`, `outboxmail`.`cc` AS `cc`, `outboxmail`.`bcc` AS `bcc`, `outboxmail`.`priority` AS `priority`, `outboxmail`.`disposition_notification_requested` AS `disposition_notification_requested`, `outboxmail`.`bodyUri` AS `bodyUri`, `outboxmail`.`sync_state` AS `sync_state`, `outboxmail`.`creation_date` AS `creation_date`, `outboxmail`.`enhanced_status_message` AS `enhanced_status_message`, `outboxmail`.`forwarded_quoted_mailId` AS `forwarded_quoted_mailId`, `outboxmail`.`quoted_quoted_mailId` AS `quoted_quoted_mailId`, `outboxmail`.`pgp_type` AS `pgp_type`, `outboxmail`.`is_html` AS `is_html` FROM outboxmail";
    // Zero bound arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"outboxmail"}, new Callable<List<OutboxMail>>() {
      @Override
      public List<OutboxMail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // There is no lookup by name: indexes 0 to 18 follow the SELECT list. Reordering that
          // list would silently put values into the wrong fields or fail on type.
          final List<OutboxMail> _result = new ArrayList<OutboxMail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OutboxMail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(1);
            final String _tmpSubject;
            if (_cursor.isNull(2)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(2);
            }
            final String _tmpSender;
            if (_cursor.isNull(3)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(3);
            }
            final String _tmpFrom;
            if (_cursor.isNull(4)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(4);
            }
            final String _tmpPreviewText;
            if (_cursor.isNull(5)) {
              _tmpPreviewText = null;
            } else {
              _tmpPreviewText = _cursor.getString(5);
            }
            final String _tmpTo;
            if (_cursor.isNull(6)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(6);
            }
            final String _tmpCc;
            if (_cursor.isNull(7)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(7);
            }
            final String _tmpBcc;
            if (_cursor.isNull(8)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(8);
            }
            final OutboxMailPriority _tmpPriority;
            final int _tmp;
            _tmp = _cursor.getInt(9);
            // Index 9 is priority, decoded by the same converter as in the other readers.
            _tmpPriority = __outboxConverters.fromIntToMailPriority(_tmp);
            final boolean _tmpDispositionNotificationRequested;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(10);
            _tmpDispositionNotificationRequested = _tmp_1 != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(11)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(11);
            }
            final OutboxSyncState _tmpOutboxSyncState;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(12);
            // Index 12 is sync_state; for example, whatever integer updateSyncState wrote comes
            // back through fromIntToSyncState.
            _tmpOutboxSyncState = __outboxConverters.fromIntToSyncState(_tmp_2);
            final Date _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(13)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(13);
            }
            // Index 13 is creation_date; a NULL there reaches fromTimestamp as null.
            _tmpCreationDate = __outboxConverters.fromTimestamp(_tmp_3);
            final String _tmpEnhancedStatusMessage;
            if (_cursor.isNull(14)) {
              _tmpEnhancedStatusMessage = null;
            } else {
              _tmpEnhancedStatusMessage = _cursor.getString(14);
            }
            final String _tmpForwardedQuotedMailId;
            if (_cursor.isNull(15)) {
              _tmpForwardedQuotedMailId = null;
            } else {
              _tmpForwardedQuotedMailId = _cursor.getString(15);
            }
            final String _tmpReplayedQuotedMailId;
            if (_cursor.isNull(16)) {
              _tmpReplayedQuotedMailId = null;
            } else {
              _tmpReplayedQuotedMailId = _cursor.getString(16);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(17)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(17);
            }
            final boolean _tmpIsHtml;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(18);
            _tmpIsHtml = _tmp_4 != 0;
            // Same constructor order as in the two account-filtered readers.
            _item = new OutboxMail(_tmpId,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpPreviewText,_tmpTo,_tmpCc,_tmpBcc,_tmpPriority,_tmpDispositionNotificationRequested,_tmpBodyUri,_tmpOutboxSyncState,_tmpCreationDate,_tmpEnhancedStatusMessage,_tmpForwardedQuotedMailId,_tmpReplayedQuotedMailId,_tmpPgpType,_tmpIsHtml);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A suspending query: CoroutinesRoom.execute runs the callable for the coroutine and delivers
  // the Boolean through the continuation. The cancellation signal lets a cancelled coroutine abort
  // the query.
  @Override
  public Object hasMailsInOutbox(long accountId, Continuation<? super Boolean> continuation) {
    // EXISTS returns a single row holding 1 when the account has at least one mail, otherwise 0.
    // For example, two rows for account 7 give 1, which reads as true.
    final String _sql = "SELECT EXISTS(SELECT * FROM outboxmail WHERE account_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Nonzero maps to true and 0 to false; null is returned only when the cursor is empty
            // or the value is NULL.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the query object is released right after that single
          // run, unlike in the flow methods.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Builds its SQL on each call because the number of ids varies. For example, mailIds {5, 9} with
  // accountId 3 gives "DELETE FROM outboxmail WHERE id IN (?,?) AND account_id = ? AND sync_state
  // != 1", binding 5 at index 1, 9 at index 2 and 3 at index 3.
  @Override
  public void deleteMailsNotCurrentlySendingByIds(Set<Long> mailIds, long accountId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM outboxmail WHERE id IN (");
    final int _inputSize = mailIds.size();
    // Appends one placeholder per set element. An empty set produces an empty IN list, and the
    // account id then binds at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND account_id = ");
    _stringBuilder.append("?");
    // The literal 1 is compared with the stored sync_state integer, so rows whose stored state is
    // 1 are never deleted by this method.
    _stringBuilder.append(" AND sync_state != 1");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled directly, not through a SharedSQLiteStatement, because its text
    // changes with the set size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in the set's iteration order; every placeholder is the same, so that order does not
    // change which rows match.
    for (Long _item : mailIds) {
      // A null element binds NULL, and in SQL id IN (NULL) matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The account id goes after all the ids; with 3 ids it binds at index 4.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, accountId);
    // The delete runs in its own transaction and commits only if executeUpdateDelete returns
    // without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No converter instance has to be supplied from outside, because OutboxConverters is created in
  // a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
