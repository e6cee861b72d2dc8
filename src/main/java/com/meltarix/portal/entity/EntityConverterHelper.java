/*
 * Reads typed column values from an Android Cursor row by column name, so converters can map a row
 * to an entity without handling column indexes. Each reader looks the column up with
 * getColumnIndex, where a negative index means the column is absent, and then returns a default,
 * null or an exception depending on the method.
 */
package com.meltarix.portal.entity;

import android.database.Cursor;

/**
 * A class that contains helper function for the classes which convert objects to and from an entity.
 */
public final class EntityConverterHelper {

    private EntityConverterHelper() {
    }

    /**
     * A missing column gives 0 rather than an error, so a caller cannot tell an absent column from
     * a stored 0.
     */
    public static int readInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0) {
            return cursor.getInt(index);
        }
        return 0;
    }

    public static long readLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0) {
            return cursor.getLong(index);
        }
        return 0;
    }

    /**
     * True only when the column exists and holds exactly 1; a missing column or a value such as 2
     * gives false.
     */
    public static boolean readBoolean(Cursor cursorForEntityClass, String column) {
        int columnIndex = cursorForEntityClass.getColumnIndex(column);
        return columnIndex >= 0 && cursorForEntityClass.getInt(columnIndex) == 1;
    }

    public static Integer readBoxedInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0 && !cursor.isNull(index)) {
            return cursor.getInt(index);
        }
        return null;
    }

    public static Long readBoxedLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0 && !cursor.isNull(index)) {
            return cursor.getLong(index);
        }
        return null;
    }

    /**
     * Unlike the other boxed readers, a missing column and an SQL NULL both give FALSE, never
     * null.
     */
    public static Boolean readBoxedBoolean(Cursor cursorForEntityClass, String column) {
        int index = cursorForEntityClass.getColumnIndex(column);
        if (index >= 0) {
            if (!cursorForEntityClass.isNull(index)) {
                return cursorForEntityClass.getInt(index) == 1;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    public static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0 && !cursor.isNull(index)) {
            return cursor.getString(index);
        }
        return null;
    }

    /**
     * For required text, an absent column and a NULL value both throw IllegalArgumentException,
     * with different messages: for a column called name, "name is not in the cursor" versus "name
     * is null in the cursor".
     */
    public static String readStringNonNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0) {
            if (!cursor.isNull(index)) {
                return cursor.getString(index);
            }
            throw new IllegalArgumentException(column + " is null in the cursor");
        }
        throw new IllegalArgumentException(column + " is not in the cursor");
    }
}
