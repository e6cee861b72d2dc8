package com.meltarix.portal.android.lib.recyclerviewadapter;

import android.database.Cursor;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Makes the diff callback comparing the rows of an old and a new cursor.
 */
public interface CursorDiffCreator {

    DiffUtil.Callback createCallback(Cursor oldCursor, Cursor newCursor);
}
