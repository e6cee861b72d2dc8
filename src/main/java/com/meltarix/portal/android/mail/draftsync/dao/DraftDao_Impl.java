package com.meltarix.portal.android.mail.draftsync.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.draftsync.entities.Draft;
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment;
import com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView;
import com.meltarix.portal.android.mail.draftsync.entities.Revision;
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority;
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState;
import com.meltarix.portal.android.mail.draftsync.helper.DraftConverters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import io.reactivex.Flowable;
import java.util.concurrent.Callable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.reactive.ReactiveFlowKt;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDao_Impl implements DraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Draft> __insertionAdapterOfDraft;

  private final EntityInsertionAdapter<Revision> __insertionAdapterOfRevision;

  private final DraftConverters __draftConverters = new DraftConverters();

  private final EntityInsertionAdapter<DraftAttachment> __insertionAdapterOfDraftAttachment;

  private final EntityDeletionOrUpdateAdapter<Draft> __updateAdapterOfDraft;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUidForDraft;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftsByAccountId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBodyUriForDraft;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftRevisionPreviewText;

  private final SharedSQLiteStatement __preparedStmtOfCleanRevisionsForDraft;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  public DraftDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Draft` (`id`,`uid`,`account_id`,`isRead`,`isFlagged`,`hidden_state`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Draft entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        statement.bindLong(3, entity.getAccountId());
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isFlagged() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getHiddenState());
      }
    };
    this.__insertionAdapterOfRevision = new EntityInsertionAdapter<Revision>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Revision` (`id`,`draft_id`,`previous_revision_id`,`subject`,`sender`,`from`,`preview_text`,`to`,`cc`,`bcc`,`priority`,`disposition_notification_requested`,`bodyUri`,`localQuoteUri`,`sync_state`,`creation_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Revision entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getDraftId());
        if (entity.getPreviousRevisionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPreviousRevisionId());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubject());
        }
        if (entity.getSender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSender());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFrom());
        }
        if (entity.getPreviewText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPreviewText());
        }
        if (entity.getTo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTo());
        }
        if (entity.getCc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCc());
        }
        if (entity.getBcc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBcc());
        }
        final int _tmp = __draftConverters.fromDraftPriorityToInt(entity.getPriority());
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.getDispositionNotificationRequested() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.getBodyUri() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBodyUri());
        }
        if (entity.getLocalQuoteUri() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLocalQuoteUri());
        }
        final int _tmp_2 = __draftConverters.fromSyncStateToInt(entity.getDraftSyncState());
        statement.bindLong(15, _tmp_2);
        final Long _tmp_3 = __draftConverters.dateToTimestamp(entity.getCreationDate());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfDraftAttachment = new EntityInsertionAdapter<DraftAttachment>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `DraftAttachment` (`id`,`revision_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DraftAttachment entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getRevisionId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAttachmentUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAttachmentUri());
        }
        if (entity.getSourceUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSourceUri());
        }
        if (entity.getThumbnailUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUri());
        }
        if (entity.getSize() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSize());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContentType());
        }
        final int _tmp = __draftConverters.fromAttachmentSourceTypeToInt(entity.getDraftSourceType());
        statement.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfDraft = new EntityDeletionOrUpdateAdapter<Draft>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `Draft` SET `id` = ?,`uid` = ?,`account_id` = ?,`isRead` = ?,`isFlagged` = ?,`hidden_state` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Draft entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        statement.bindLong(3, entity.getAccountId());
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isFlagged() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getHiddenState());
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateUidForDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Draft SET uid=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Draft WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftsByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Draft WHERE account_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBodyUriForDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Revision SET bodyUri = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftRevisionPreviewText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Revision SET preview_text = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanRevisionsForDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Revision WHERE draft_id=? AND id<>?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Revision SET sync_state = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDraft(final Draft draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDraft.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertRevision(final Revision revision) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRevision.insertAndReturnId(revision);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachments(final List<DraftAttachment> attachmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftAttachment.insert(attachmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDrafts(final List<Draft> drafts) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDraft.handleMultiple(drafts);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDraftWithAttachments(final Draft draft, final List<DraftAttachment> attachments,
      final Revision revision) {
    __db.beginTransaction();
    try {
      final long _result;
      _result = DraftDao.DefaultImpls.insertDraftWithAttachments(DraftDao_Impl.this, draft, attachments, revision);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNewRevisionForDraft(final long draftId, final List<DraftAttachment> attachments,
      final Revision revision) {
    __db.beginTransaction();
    try {
      final long _result;
      _result = DraftDao.DefaultImpls.insertNewRevisionForDraft(DraftDao_Impl.this, draftId, attachments, revision);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUidForDraft(final long draftId, final String draftUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUidForDraft.acquire();
    int _argIndex = 1;
    if (draftUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, draftUid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, draftId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUidForDraft.release(_stmt);
    }
  }

  @Override
  public void deleteDraftById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftById.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteDraftById.release(_stmt);
    }
  }

  @Override
  public void deleteDraftsByAccountId(final long accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftsByAccountId.acquire();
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
      __preparedStmtOfDeleteDraftsByAccountId.release(_stmt);
    }
  }

  @Override
  public void updateBodyUriForDraft(final long revisionId, final String mailBodyUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBodyUriForDraft.acquire();
    int _argIndex = 1;
    if (mailBodyUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailBodyUri);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, revisionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBodyUriForDraft.release(_stmt);
    }
  }

  @Override
  public void updateDraftRevisionPreviewText(final long revisionId, final String previewText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftRevisionPreviewText.acquire();
    int _argIndex = 1;
    if (previewText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, previewText);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, revisionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDraftRevisionPreviewText.release(_stmt);
    }
  }

  @Override
  public int cleanRevisionsForDraft(final long revisionIdToKeep, final long draftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanRevisionsForDraft.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, draftId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, revisionIdToKeep);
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
      __preparedStmtOfCleanRevisionsForDraft.release(_stmt);
    }
  }

  @Override
  public void updateSyncState(final long revisionId, final DraftSyncState draftSyncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    final int _tmp = __draftConverters.fromSyncStateToInt(draftSyncState);
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, revisionId);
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

  @Override
  public Draft getDraftById(final long id) {
    final String _sql = "SELECT * FROM Draft WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfHiddenState = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_state");
      final Draft _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final boolean _tmpIsFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_1 != 0;
        final int _tmpHiddenState;
        _tmpHiddenState = _cursor.getInt(_cursorIndexOfHiddenState);
        _result = new Draft(_tmpId,_tmpUid,_tmpAccountId,_tmpIsRead,_tmpIsFlagged,_tmpHiddenState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Draft> getAllDraftsWithHiddenState(final long accountId, final int hiddenState) {
    final String _sql = "SELECT * FROM Draft WHERE account_id=? AND hidden_state=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hiddenState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfHiddenState = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_state");
      final List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Draft _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final boolean _tmpIsFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_1 != 0;
        final int _tmpHiddenState;
        _tmpHiddenState = _cursor.getInt(_cursorIndexOfHiddenState);
        _item = new Draft(_tmpId,_tmpUid,_tmpAccountId,_tmpIsRead,_tmpIsFlagged,_tmpHiddenState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Draft> getAllDrafts(final long accountId) {
    final String _sql = "SELECT * FROM Draft WHERE account_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfHiddenState = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_state");
      final List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Draft _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final boolean _tmpIsFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_1 != 0;
        final int _tmpHiddenState;
        _tmpHiddenState = _cursor.getInt(_cursorIndexOfHiddenState);
        _item = new Draft(_tmpId,_tmpUid,_tmpAccountId,_tmpIsRead,_tmpIsFlagged,_tmpHiddenState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Draft>> getDraftsFlowWithHiddenState(final long accountId,
      final int hiddenState) {
    final String _sql = "SELECT * FROM Draft WHERE account_id=? AND hidden_state=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hiddenState);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Draft"}, new Callable<List<Draft>>() {
      @Override
      public List<Draft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
          final int _cursorIndexOfHiddenState = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_state");
          final List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Draft _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsFlagged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
            _tmpIsFlagged = _tmp_1 != 0;
            final int _tmpHiddenState;
            _tmpHiddenState = _cursor.getInt(_cursorIndexOfHiddenState);
            _item = new Draft(_tmpId,_tmpUid,_tmpAccountId,_tmpIsRead,_tmpIsFlagged,_tmpHiddenState);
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

  @Override
  public Draft getDraftByUid(final String uid) {
    final String _sql = "SELECT * FROM Draft WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfHiddenState = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_state");
      final Draft _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final boolean _tmpIsFlagged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
        _tmpIsFlagged = _tmp_1 != 0;
        final int _tmpHiddenState;
        _tmpHiddenState = _cursor.getInt(_cursorIndexOfHiddenState);
        _result = new Draft(_tmpId,_tmpUid,_tmpAccountId,_tmpIsRead,_tmpIsFlagged,_tmpHiddenState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Revision getRevisionById(final long id) {
    final String _sql = "SELECT * FROM Revision WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfPreviousRevisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_revision_id");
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
      final int _cursorIndexOfLocalQuoteUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localQuoteUri");
      final int _cursorIndexOfDraftSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final Revision _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        final Long _tmpPreviousRevisionId;
        if (_cursor.isNull(_cursorIndexOfPreviousRevisionId)) {
          _tmpPreviousRevisionId = null;
        } else {
          _tmpPreviousRevisionId = _cursor.getLong(_cursorIndexOfPreviousRevisionId);
        }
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
        final DraftPriority _tmpPriority;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _tmpPriority = __draftConverters.fromIntToDraftPriority(_tmp);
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
        final String _tmpLocalQuoteUri;
        if (_cursor.isNull(_cursorIndexOfLocalQuoteUri)) {
          _tmpLocalQuoteUri = null;
        } else {
          _tmpLocalQuoteUri = _cursor.getString(_cursorIndexOfLocalQuoteUri);
        }
        final DraftSyncState _tmpDraftSyncState;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDraftSyncState);
        _tmpDraftSyncState = __draftConverters.fromIntToSyncState(_tmp_2);
        final Date _tmpCreationDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = __draftConverters.fromTimestamp(_tmp_3);
        _result = new Revision(_tmpId,_tmpDraftId,_tmpPreviousRevisionId,_tmpSubject,_tmpSender,_tmpFrom,_tmpPreviewText,_tmpTo,_tmpCc,_tmpBcc,_tmpPriority,_tmpDispositionNotificationRequested,_tmpBodyUri,_tmpLocalQuoteUri,_tmpDraftSyncState,_tmpCreationDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Revision getLatestRevision(final long draftId) {
    final String _sql = "SELECT * FROM Revision WHERE draft_id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
      final int _cursorIndexOfPreviousRevisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_revision_id");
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
      final int _cursorIndexOfLocalQuoteUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localQuoteUri");
      final int _cursorIndexOfDraftSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final Revision _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpDraftId;
        _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
        final Long _tmpPreviousRevisionId;
        if (_cursor.isNull(_cursorIndexOfPreviousRevisionId)) {
          _tmpPreviousRevisionId = null;
        } else {
          _tmpPreviousRevisionId = _cursor.getLong(_cursorIndexOfPreviousRevisionId);
        }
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
        final DraftPriority _tmpPriority;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _tmpPriority = __draftConverters.fromIntToDraftPriority(_tmp);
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
        final String _tmpLocalQuoteUri;
        if (_cursor.isNull(_cursorIndexOfLocalQuoteUri)) {
          _tmpLocalQuoteUri = null;
        } else {
          _tmpLocalQuoteUri = _cursor.getString(_cursorIndexOfLocalQuoteUri);
        }
        final DraftSyncState _tmpDraftSyncState;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDraftSyncState);
        _tmpDraftSyncState = __draftConverters.fromIntToSyncState(_tmp_2);
        final Date _tmpCreationDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = __draftConverters.fromTimestamp(_tmp_3);
        _result = new Revision(_tmpId,_tmpDraftId,_tmpPreviousRevisionId,_tmpSubject,_tmpSender,_tmpFrom,_tmpPreviewText,_tmpTo,_tmpCc,_tmpBcc,_tmpPriority,_tmpDispositionNotificationRequested,_tmpBodyUri,_tmpLocalQuoteUri,_tmpDraftSyncState,_tmpCreationDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<DraftRevisionView>> getDraftUpdates() {
    final String _sql = "SELECT * FROM DraftRevisionView";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Flowable.fromPublisher(ReactiveFlowKt.asPublisher(FlowKt.filterNotNull(CoroutinesRoom.createFlow(__db, false, new String[] {"DraftRevisionView"}, new Callable<List<DraftRevisionView>>() {
      @Override
      public List<DraftRevisionView> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
          final int _cursorIndexOfRevisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionId");
          final List<DraftRevisionView> _result = new ArrayList<DraftRevisionView>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DraftRevisionView _item;
            final long _tmpDraftId;
            _tmpDraftId = _cursor.getLong(_cursorIndexOfDraftId);
            final long _tmpRevisionId;
            _tmpRevisionId = _cursor.getLong(_cursorIndexOfRevisionId);
            _item = new DraftRevisionView(_tmpDraftId,_tmpRevisionId);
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
    })), EmptyCoroutineContext.INSTANCE));
  }

  @Override
  public Long getLatestRevisionIdForDraft(final long draftId) {
    final String _sql = "SELECT id FROM Revision WHERE draft_id = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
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

  @Override
  public void deleteDraftsByUid(final List<String> uidList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Draft WHERE uid IN (");
    final int _inputSize = uidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : uidList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDraftHiddenState(final List<Long> draftIds, final int hiddenState,
      final long accountId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Draft SET hidden_state = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id in (");
    final int _inputSize = draftIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND account_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hiddenState);
    _argIndex = 2;
    for (Long _item : draftIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    _stmt.bindLong(_argIndex, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
