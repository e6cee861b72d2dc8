package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.database.room.entities.AttachmentEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl extends AttachmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity_1;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentStatusById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentLocalPathURI;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentURI;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AttachmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AttachmentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMailId());
        if (entity.getContentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentType());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getStatus());
        if (entity.getContentDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentDescription());
        }
        if (entity.getLocalPathUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalPathUri());
        }
        if (entity.getTemporaryUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTemporaryUri());
        }
        if (entity.getAndroidStoreData() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAndroidStoreData());
        }
        if (entity.getUri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUri());
        }
        statement.bindLong(12, entity.getAttachmentId());
        if (entity.getContentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContentId());
        }
        final int _tmp = entity.getInline() ? 1 : 0;
        statement.bindLong(14, _tmp);
      }
    };
    this.__insertionAdapterOfAttachmentEntity_1 = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AttachmentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMailId());
        if (entity.getContentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentType());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getStatus());
        if (entity.getContentDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentDescription());
        }
        if (entity.getLocalPathUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalPathUri());
        }
        if (entity.getTemporaryUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTemporaryUri());
        }
        if (entity.getAndroidStoreData() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAndroidStoreData());
        }
        if (entity.getUri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUri());
        }
        statement.bindLong(12, entity.getAttachmentId());
        if (entity.getContentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContentId());
        }
        final int _tmp = entity.getInline() ? 1 : 0;
        statement.bindLong(14, _tmp);
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `attachment` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AttachmentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `attachment` SET `_id` = ?,`mailId` = ?,`contentType` = ?,`name` = ?,`size` = ?,`status` = ?,`contentDescription` = ?,`localPathUri` = ?,`temporaryUri` = ?,`androidStoreData` = ?,`uri` = ?,`attachmentId` = ?,`contentId` = ?,`inline` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AttachmentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMailId());
        if (entity.getContentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentType());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getStatus());
        if (entity.getContentDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentDescription());
        }
        if (entity.getLocalPathUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocalPathUri());
        }
        if (entity.getTemporaryUri() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTemporaryUri());
        }
        if (entity.getAndroidStoreData() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAndroidStoreData());
        }
        if (entity.getUri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUri());
        }
        statement.bindLong(12, entity.getAttachmentId());
        if (entity.getContentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContentId());
        }
        final int _tmp = entity.getInline() ? 1 : 0;
        statement.bindLong(14, _tmp);
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateAttachmentStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachment SET status = ? WHERE attachment._id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttachmentLocalPathURI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachment SET status = ?, localPathUri = ? WHERE attachment._id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttachmentURI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachment SET uri = ? WHERE attachment.mailId = ? AND _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attachment";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AttachmentEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertNonSuspend(final AttachmentEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplaceList(final List<? extends AttachmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAttachmentEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachmentListBlocking(final List<AttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentEntity_1.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<? extends AttachmentEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfAttachmentEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final AttachmentEntity[] obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfAttachmentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Integer updateNonSuspend(final AttachmentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfAttachmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AttachmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttachmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAttachmentStatusById(final long id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentStatusById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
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
      __preparedStmtOfUpdateAttachmentStatusById.release(_stmt);
    }
  }

  @Override
  public int updateAttachmentLocalPathURI(final long id, final int status,
      final String attachmentPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentLocalPathURI.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (attachmentPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachmentPath);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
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
      __preparedStmtOfUpdateAttachmentLocalPathURI.release(_stmt);
    }
  }

  @Override
  public void updateAttachmentURI(final long mailId, final long attachmentPrimaryId,
      final String remoteAttachmentUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentURI.acquire();
    int _argIndex = 1;
    if (remoteAttachmentUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteAttachmentUri);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, attachmentPrimaryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttachmentURI.release(_stmt);
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAttachments(final List<Long> mailIds, final Set<Integer> isInline,
      final Continuation<? super List<AttachmentEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attachment WHERE mailId in (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND attachment.inline in (");
    final int _inputSize_1 = isInline.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : isInline) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
          final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
          final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
          final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item_2;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMailId;
            _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpLocalPathUri;
            if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
              _tmpLocalPathUri = null;
            } else {
              _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
            }
            final String _tmpTemporaryUri;
            if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
              _tmpTemporaryUri = null;
            } else {
              _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
            }
            final String _tmpAndroidStoreData;
            if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
              _tmpAndroidStoreData = null;
            } else {
              _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final boolean _tmpInline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInline);
            _tmpInline = _tmp != 0;
            _item_2 = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
            _result.add(_item_2);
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
  public List<AttachmentEntity> getAttachments(final long mailId) {
    final String _sql = "SELECT * FROM attachment WHERE attachment.mailId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
      final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpLocalPathUri;
        if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
          _tmpLocalPathUri = null;
        } else {
          _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
        }
        final String _tmpTemporaryUri;
        if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
          _tmpTemporaryUri = null;
        } else {
          _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
        }
        final String _tmpAndroidStoreData;
        if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
          _tmpAndroidStoreData = null;
        } else {
          _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final boolean _tmpInline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInline);
        _tmpInline = _tmp != 0;
        _item = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AttachmentEntity getAttachmentBlocking(final long id) {
    final String _sql = "SELECT * FROM attachment WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
      final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
      final AttachmentEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpLocalPathUri;
        if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
          _tmpLocalPathUri = null;
        } else {
          _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
        }
        final String _tmpTemporaryUri;
        if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
          _tmpTemporaryUri = null;
        } else {
          _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
        }
        final String _tmpAndroidStoreData;
        if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
          _tmpAndroidStoreData = null;
        } else {
          _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final boolean _tmpInline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInline);
        _tmpInline = _tmp != 0;
        _result = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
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
  public String getAttachmentLocalPathUri(final long id) {
    final String _sql = "SELECT localPathUri FROM attachment WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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
  public long getAttachmentIdBlocking(final long mailId, final long restAttachmentId) {
    final String _sql = "SELECT _id FROM attachment WHERE attachment.mailId = ? AND attachmentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restAttachmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAttachmentForContentId(final long mailId, final String contentId,
      final Continuation<? super AttachmentEntity> $completion) {
    final String _sql = "SELECT * FROM attachment WHERE mailId = ? AND contentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex = 2;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AttachmentEntity>() {
      @Override
      public AttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
          final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
          final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
          final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
          final AttachmentEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMailId;
            _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpLocalPathUri;
            if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
              _tmpLocalPathUri = null;
            } else {
              _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
            }
            final String _tmpTemporaryUri;
            if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
              _tmpTemporaryUri = null;
            } else {
              _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
            }
            final String _tmpAndroidStoreData;
            if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
              _tmpAndroidStoreData = null;
            } else {
              _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final boolean _tmpInline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInline);
            _tmpInline = _tmp != 0;
            _result = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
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

  @Override
  public Object getAllNonInlineAttachments(final long mailId,
      final Continuation<? super List<AttachmentEntity>> $completion) {
    final String _sql = "SELECT * FROM attachment WHERE attachment.mailId = ? AND attachment.inline = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
          final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
          final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
          final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMailId;
            _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpLocalPathUri;
            if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
              _tmpLocalPathUri = null;
            } else {
              _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
            }
            final String _tmpTemporaryUri;
            if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
              _tmpTemporaryUri = null;
            } else {
              _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
            }
            final String _tmpAndroidStoreData;
            if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
              _tmpAndroidStoreData = null;
            } else {
              _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final boolean _tmpInline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInline);
            _tmpInline = _tmp != 0;
            _item = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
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
  public List<AttachmentEntity> getAllInlineAttachmentsBlocking(final long mailId) {
    final String _sql = "SELECT * FROM attachment WHERE attachment.mailId = ? AND attachment.inline = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
      final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpLocalPathUri;
        if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
          _tmpLocalPathUri = null;
        } else {
          _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
        }
        final String _tmpTemporaryUri;
        if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
          _tmpTemporaryUri = null;
        } else {
          _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
        }
        final String _tmpAndroidStoreData;
        if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
          _tmpAndroidStoreData = null;
        } else {
          _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final boolean _tmpInline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInline);
        _tmpInline = _tmp != 0;
        _item = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getInlineAttachmentLocalPathUri(final long mailId, final String contentId) {
    final String _sql = "SELECT localPathUri FROM attachment WHERE attachment.mailId = ? AND contentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex = 2;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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
  public int getNonInlineAttachmentsCountBlocking(final long mailId) {
    final String _sql = "SELECT count(*) FROM attachment WHERE attachment.mailId = ? AND inline = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAttachmentsByMailIds(final List<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from attachment WHERE mailId in (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttachmentEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Cursor getAttachmentCursor(final SupportSQLiteQuery sqLiteQuery) {
    final Cursor _tmpResult = __db.query(sqLiteQuery);
    return _tmpResult;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private AttachmentEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(
      final Cursor cursor) {
    final AttachmentEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfMailId = CursorUtil.getColumnIndex(cursor, "mailId");
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(cursor, "size");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndex(cursor, "contentDescription");
    final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndex(cursor, "localPathUri");
    final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndex(cursor, "temporaryUri");
    final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndex(cursor, "androidStoreData");
    final int _cursorIndexOfUri = CursorUtil.getColumnIndex(cursor, "uri");
    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndex(cursor, "attachmentId");
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(cursor, "contentId");
    final int _cursorIndexOfInline = CursorUtil.getColumnIndex(cursor, "inline");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpMailId;
    if (_cursorIndexOfMailId == -1) {
      _tmpMailId = 0;
    } else {
      _tmpMailId = cursor.getLong(_cursorIndexOfMailId);
    }
    final String _tmpContentType;
    if (_cursorIndexOfContentType == -1) {
      _tmpContentType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentType)) {
        _tmpContentType = null;
      } else {
        _tmpContentType = cursor.getString(_cursorIndexOfContentType);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final long _tmpSize;
    if (_cursorIndexOfSize == -1) {
      _tmpSize = 0;
    } else {
      _tmpSize = cursor.getLong(_cursorIndexOfSize);
    }
    final int _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    }
    final String _tmpContentDescription;
    if (_cursorIndexOfContentDescription == -1) {
      _tmpContentDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentDescription)) {
        _tmpContentDescription = null;
      } else {
        _tmpContentDescription = cursor.getString(_cursorIndexOfContentDescription);
      }
    }
    final String _tmpLocalPathUri;
    if (_cursorIndexOfLocalPathUri == -1) {
      _tmpLocalPathUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLocalPathUri)) {
        _tmpLocalPathUri = null;
      } else {
        _tmpLocalPathUri = cursor.getString(_cursorIndexOfLocalPathUri);
      }
    }
    final String _tmpTemporaryUri;
    if (_cursorIndexOfTemporaryUri == -1) {
      _tmpTemporaryUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTemporaryUri)) {
        _tmpTemporaryUri = null;
      } else {
        _tmpTemporaryUri = cursor.getString(_cursorIndexOfTemporaryUri);
      }
    }
    final String _tmpAndroidStoreData;
    if (_cursorIndexOfAndroidStoreData == -1) {
      _tmpAndroidStoreData = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAndroidStoreData)) {
        _tmpAndroidStoreData = null;
      } else {
        _tmpAndroidStoreData = cursor.getString(_cursorIndexOfAndroidStoreData);
      }
    }
    final String _tmpUri;
    if (_cursorIndexOfUri == -1) {
      _tmpUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUri)) {
        _tmpUri = null;
      } else {
        _tmpUri = cursor.getString(_cursorIndexOfUri);
      }
    }
    final int _tmpAttachmentId;
    if (_cursorIndexOfAttachmentId == -1) {
      _tmpAttachmentId = 0;
    } else {
      _tmpAttachmentId = cursor.getInt(_cursorIndexOfAttachmentId);
    }
    final String _tmpContentId;
    if (_cursorIndexOfContentId == -1) {
      _tmpContentId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentId)) {
        _tmpContentId = null;
      } else {
        _tmpContentId = cursor.getString(_cursorIndexOfContentId);
      }
    }
    final boolean _tmpInline;
    if (_cursorIndexOfInline == -1) {
      _tmpInline = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfInline);
      _tmpInline = _tmp != 0;
    }
    _entity = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
    return _entity;
  }
}
