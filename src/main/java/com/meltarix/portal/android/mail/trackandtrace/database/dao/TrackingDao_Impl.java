package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDao_Impl implements TrackingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackingEntity> __insertionAdapterOfTrackingEntity;

  private final RoomConverters __roomConverters = new RoomConverters();

  public TrackingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE drops a stored history entry with the same id and writes the new one.
    this.__insertionAdapterOfTrackingEntity = new EntityInsertionAdapter<TrackingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Tracking` (`id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TrackingEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getShipmentId());
        bindNullableString(statement, 3, entity.getCarrier());
        bindNullableString(statement, 4, entity.getTrackingId());
        bindNullableLong(statement, 5, __roomConverters.dateToTimestamp(entity.getTimestamp()));
        bindNullableString(statement, 6, entity.getCountry());
        bindNullableString(statement, 7, entity.getLocation());
        bindNullableString(statement, 8, entity.getCarrierMessage());
        bindNullableString(statement, 9, entity.getCommonMessage());
        bindNullableString(statement, 10, entity.getTrackingState());
        bindNullableString(statement, 11, entity.getTrackingStateDetailed());
        bindNullableLong(statement, 12, __roomConverters.dateToTimestamp(entity.getEstimatedDeliveryDate()));
        bindNullableLong(statement, 13, __roomConverters.dateToTimestamp(entity.getEstimatedDeliveryTimeFrom()));
        bindNullableLong(statement, 14, __roomConverters.dateToTimestamp(entity.getEstimatedDeliveryTimeTo()));
      }
    };
  }

  private static void bindNullableString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindNullableLong(final SupportSQLiteStatement statement, final int index,
      final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  @Override
  public void insertAndReplace(final List<TrackingEntity> trackingEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingEntity.insert(trackingEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
