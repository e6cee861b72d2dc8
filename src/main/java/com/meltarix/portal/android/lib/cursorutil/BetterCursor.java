/*
 * Wraps an Android Cursor so that columns can be read by name instead of by index. Each getter
 * looks up the index on the wrapped cursor and passes it to the inherited index-based getter.
 * Booleans are read as ints.
 */
package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A Database Cursor with some more methods to get the requested column type based on a String instead of an Integer.
 */
public class BetterCursor extends CursorWrapper {

    public BetterCursor(Cursor cursor) throws IllegalArgumentException {
        super(cursor);
        // The null check comes after super() because Java requires the superclass constructor call
        // to come first.
        if (cursor == null) {
            throw new IllegalArgumentException("null cursor not allowed");
        }
    }

    public double getDouble(String columnName) {
        // getColumnIndex returns -1 for a missing column, and the index-based getter then decides
        // what happens.
        return super.getDouble(getWrappedCursor().getColumnIndex(columnName));
    }

    public float getFloat(String columnName) {
        return super.getFloat(getWrappedCursor().getColumnIndex(columnName));
    }

    public int getInt(String columnName) {
        return super.getInt(getWrappedCursor().getColumnIndex(columnName));
    }

    public long getLong(String columnName) {
        return super.getLong(getWrappedCursor().getColumnIndex(columnName));
    }

    public short getShort(String columnName) {
        return super.getShort(getWrappedCursor().getColumnIndex(columnName));
    }

    public String getString(String columnName) {
        return super.getString(getWrappedCursor().getColumnIndex(columnName));
    }

    public boolean getBoolean(String columnName) {
        // This is true only when the stored int is exactly 1. Values of 0, 2 or -1 all give false.
        return !(super.getInt(getWrappedCursor().getColumnIndex(columnName)) != 1);
    }
}
