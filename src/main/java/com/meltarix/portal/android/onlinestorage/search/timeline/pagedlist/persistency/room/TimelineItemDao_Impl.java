package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link TimelineItemDao}, written in the shape Room's processor gives (the
 * build runs no annotation processing). Columns: id, day and the embedded TimelineResource
 * (resourceId, name, mimeType, eTag, thumbnailUri, creationMillis, parentResourceId,
 * description); a row whose resource columns are all null is a placeholder.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimelineItemDao_Impl implements TimelineItemDao {

    private static final String COLUMNS = "`id`,`day`,`resourceId`,`name`,`mimeType`,`eTag`,`thumbnailUri`,"
            + "`creationMillis`,`parentResourceId`,`description`";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TimelineItem> __insertionAdapterOfTimelineItem;
    private final EntityInsertionAdapter<TimelineItem> __replacingAdapterOfTimelineItem;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTimelineTable;

    public TimelineItemDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimelineItem = new EntityInsertionAdapter<TimelineItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `timeline_items` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, TimelineItem entity) {
                bindItem(statement, entity);
            }
        };
        this.__replacingAdapterOfTimelineItem = new EntityInsertionAdapter<TimelineItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `timeline_items` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, TimelineItem entity) {
                bindItem(statement, entity);
            }
        };
        this.__preparedStmtOfDeleteTimelineTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM timeline_items";
            }
        };
    }

    private static void bindItem(SupportSQLiteStatement statement, TimelineItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDay());
        TimelineResource resource = entity.getResource();
        if (resource == null) {
            for (int index = 3; index <= 10; index++) {
                statement.bindNull(index);
            }
            return;
        }
        statement.bindLong(3, resource.getResourceId());
        statement.bindString(4, resource.getName());
        statement.bindLong(5, resource.getMimeType());
        statement.bindString(6, resource.getETag());
        bindNullableString(statement, 7, resource.getThumbnailUri());
        statement.bindLong(8, resource.getCreationMillis());
        statement.bindLong(9, resource.getParentResourceId());
        bindNullableString(statement, 10, resource.getDescription());
    }

    private static void bindNullableString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public int hasPersistedContent(@NonNull SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    @Override
    public List<TimelineItem> getItemsAtPositionSortedByDate(int position, int count) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM timeline_items ORDER BY day DESC, id DESC LIMIT ? OFFSET ?", 2);
        statement.bindLong(1, count);
        statement.bindLong(2, position);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int dayIndex = cursor.getColumnIndexOrThrow("day");
            final int resourceIdIndex = cursor.getColumnIndexOrThrow("resourceId");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int mimeTypeIndex = cursor.getColumnIndexOrThrow("mimeType");
            final int eTagIndex = cursor.getColumnIndexOrThrow("eTag");
            final int thumbnailUriIndex = cursor.getColumnIndexOrThrow("thumbnailUri");
            final int creationMillisIndex = cursor.getColumnIndexOrThrow("creationMillis");
            final int parentResourceIdIndex = cursor.getColumnIndexOrThrow("parentResourceId");
            final int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            final List<TimelineItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TimelineResource resource = null;
                // The embedded resource is null only when all its columns are null.
                if (!(cursor.isNull(resourceIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(mimeTypeIndex)
                        && cursor.isNull(eTagIndex) && cursor.isNull(thumbnailUriIndex)
                        && cursor.isNull(creationMillisIndex) && cursor.isNull(parentResourceIdIndex)
                        && cursor.isNull(descriptionIndex))) {
                    resource = new TimelineResource(
                            cursor.getLong(resourceIdIndex),
                            cursor.isNull(nameIndex) ? "" : cursor.getString(nameIndex),
                            cursor.getInt(mimeTypeIndex),
                            cursor.isNull(eTagIndex) ? "" : cursor.getString(eTagIndex),
                            cursor.isNull(thumbnailUriIndex) ? null : cursor.getString(thumbnailUriIndex),
                            cursor.getLong(creationMillisIndex),
                            cursor.getLong(parentResourceIdIndex),
                            cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                }
                result.add(new TimelineItem(cursor.getLong(idIndex), cursor.getInt(dayIndex), resource));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @NonNull
    @Override
    public List<TimelineItemIdDateDay> getAllItemsIdsSortedByDate() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT id, creationMillis, day FROM timeline_items ORDER BY day DESC, id DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final List<TimelineItemIdDateDay> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new TimelineItemIdDateDay(
                        cursor.getLong(0),
                        cursor.isNull(1) ? null : cursor.getLong(1),
                        cursor.getInt(2)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void removeItems(@NonNull List<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        __db.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM timeline_items WHERE id IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final SupportSQLiteStatement statement = __db.compileStatement(sql.toString());
        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            index++;
        }
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceItems(@NonNull List<TimelineItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __replacingAdapterOfTimelineItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertItems(@NonNull List<TimelineItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTimelineItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int getItemsCount() {
        return queryInt("SELECT COUNT(*) FROM timeline_items");
    }

    @Override
    public void deleteTimelineTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = __preparedStmtOfDeleteTimelineTable.acquire();
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteTimelineTable.release(statement);
        }
    }

    @Override
    public Long getMaxDay() {
        return queryNullableLong("SELECT MAX(day) FROM timeline_items");
    }

    @Override
    public Long getMinDay() {
        return queryNullableLong("SELECT MIN(day) FROM timeline_items");
    }

    private int queryInt(String sql) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private Long queryNullableLong(String sql) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
