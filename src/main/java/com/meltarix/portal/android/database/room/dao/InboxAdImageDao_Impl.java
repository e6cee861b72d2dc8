package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.database.converter.InboxAdsDatabaseConverter;
import com.meltarix.portal.android.database.room.entities.InboxAdImage;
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
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdImageDao_Impl implements InboxAdImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InboxAdImage> __insertionAdapterOfInboxAdImage;

  private final InboxAdsDatabaseConverter __inboxAdsDatabaseConverter = new InboxAdsDatabaseConverter();

  public InboxAdImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxAdImage = new EntityInsertionAdapter<InboxAdImage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `inboxadimages` (`imageId`,`adId`,`imageUrl`,`clickUrl`,`measurePoints`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InboxAdImage entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInboxAdParentId());
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getClickUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getClickUrl());
        }
        final String _tmp = __inboxAdsDatabaseConverter.fromListToString(entity.getMeasurePoints());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getWidth() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getHeight());
        }
      }
    };
  }

  @Override
  public List<Long> insertInboxAdImages(final List<InboxAdImage> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInboxAdImage.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAllByAdIds(final List<Long> adIds,
      final Continuation<? super List<InboxAdImage>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM inboxadimages WHERE adId IN (");
    final int _inputSize = adIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : adIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InboxAdImage>>() {
      @Override
      public List<InboxAdImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfInboxAdParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
          final int _cursorIndexOfMeasurePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "measurePoints");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<InboxAdImage> _result = new ArrayList<InboxAdImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InboxAdImage _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpInboxAdParentId;
            _tmpInboxAdParentId = _cursor.getLong(_cursorIndexOfInboxAdParentId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClickUrl;
            if (_cursor.isNull(_cursorIndexOfClickUrl)) {
              _tmpClickUrl = null;
            } else {
              _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
            }
            final List<String> _tmpMeasurePoints;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasurePoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasurePoints);
            }
            _tmpMeasurePoints = __inboxAdsDatabaseConverter.fromStringToList(_tmp);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            _item_1 = new InboxAdImage(_tmpId,_tmpInboxAdParentId,_tmpImageUrl,_tmpClickUrl,_tmpMeasurePoints,_tmpWidth,_tmpHeight);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
