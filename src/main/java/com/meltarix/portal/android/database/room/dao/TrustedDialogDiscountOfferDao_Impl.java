/*
 * Stores and reads discount offers tied to mails in the trusteddialogdiscountoffer table through
 * Room. The constructor builds one insertion adapter. It binds each entity field to a fixed
 * statement slot and turns the two availability LocalDateTime values into strings with a shared
 * DateTimeConverter. The read builds an IN query sized to the given mail ids and runs it as a
 * suspending call on Room's coroutine executor. It then maps each cursor row back into an entity,
 * using the same converter in reverse.
 */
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

import com.meltarix.portal.android.database.room.DateTimeConverter;
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TrustedDialogDiscountOfferDao_Impl implements TrustedDialogDiscountOfferDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrustedDialogDiscountOfferEntity> __insertionAdapterOfTrustedDialogDiscountOfferEntity;

  /**
   * One converter instance serves both the insert binding and the row mapping, so stored strings
   * and parsed dates go through the same pair of methods.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public TrustedDialogDiscountOfferDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrustedDialogDiscountOfferEntity = new EntityInsertionAdapter<TrustedDialogDiscountOfferEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TrustedDialogDiscountOfferEntity entity) {
        // Slot numbers must match the column order in createQuery: 1 is discountOfferId, 2 mailId,
        // then description, discountCode, availabilityStarts and availabilityEnds.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMailId());
        // Nullable text columns get an explicit bindNull, so bindString only ever receives a
        // non-null value.
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getDiscountCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDiscountCode());
        }
        // A null date is stored as NULL; otherwise the converter's string form is stored, so the
        // column holds text rather than a number.
        final String _tmp = __dateTimeConverter.dateToTimestamp(entity.getAvailabilityStarts());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeConverter.dateToTimestamp(entity.getAvailabilityEnds());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity built with id 0 is inserted without
        // a chosen key. If the new row conflicts on a unique key, OR REPLACE deletes the existing
        // row before inserting.
        return "INSERT OR REPLACE INTO `trusteddialogdiscountoffer` (`discountOfferId`,`mailId`,`description`,`discountCode`,`availabilityStarts`,`availabilityEnds`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insertTrustedDialogDiscountOfferBlocking(
      final List<TrustedDialogDiscountOfferEntity> trustedDialogDiscountOfferEntity) {
    // Room checks that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the entire batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrustedDialogDiscountOfferEntity.insert(trustedDialogDiscountOfferEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getTrustedDialogDiscountOffers(final List<Long> mailId,
      final Continuation<? super List<TrustedDialogDiscountOfferEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder count follows the list size: ids [4, 9, 12] give "mailId in (?,?,?)" with 4,
    // 9 and 12 bound to slots 1 to 3. An empty list gives "in ()", which SQLite accepts and which
    // matches no row.
    _stringBuilder.append("SELECT * FROM trusteddialogdiscountoffer WHERE mailId in (");
    final int _inputSize = mailId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailId) {
      // A null id is bound as NULL, which never equals a stored mailId, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the query off the caller's thread and outside a transaction (false). The cancellation
    // signal lets a cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrustedDialogDiscountOfferEntity>>() {
      @Override
      public List<TrustedDialogDiscountOfferEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and the lookup throws if
          // the result lacks that column.
          final int _cursorIndexOfDiscountOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountOfferId");
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discountCode");
          final int _cursorIndexOfAvailabilityStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityStarts");
          final int _cursorIndexOfAvailabilityEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityEnds");
          final List<TrustedDialogDiscountOfferEntity> _result = new ArrayList<TrustedDialogDiscountOfferEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrustedDialogDiscountOfferEntity _item_1;
            final long _tmpDiscountOfferId;
            _tmpDiscountOfferId = _cursor.getLong(_cursorIndexOfDiscountOfferId);
            final long _tmpMailId;
            _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDiscountCode;
            if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
              _tmpDiscountCode = null;
            } else {
              _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailabilityStarts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvailabilityStarts);
            }
            final LocalDateTime _tmpAvailabilityStarts;
            _tmpAvailabilityStarts = __dateTimeConverter.fromTimestamp(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAvailabilityEnds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAvailabilityEnds);
            }
            final LocalDateTime _tmpAvailabilityEnds;
            _tmpAvailabilityEnds = __dateTimeConverter.fromTimestamp(_tmp_1);
            _item_1 = new TrustedDialogDiscountOfferEntity(_tmpDiscountOfferId,_tmpMailId,_tmpDescription,_tmpDiscountCode,_tmpAvailabilityStarts,_tmpAvailabilityEnds);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws; the
          // statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty because the only converter used, DateTimeConverter, is created directly in this class
   * rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
