package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor whose rows are read as objects of type T.
 */
public abstract class IterableCursor<T> extends CursorWrapper {

    public IterableCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * @return the row at the current position, as an object.
     */
    public abstract T peek();
}
