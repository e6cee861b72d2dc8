/*
 * Lets DiffUtil compare two cursors by position. Each final callback moves both cursors to the
 * requested rows, then delegates to an abstract comparison of the current rows. Both cursors must
 * stay open and unmoved by others while DiffUtil.calculateDiff runs. Sizes come straight from
 * getCount.
 */
package com.meltarix.portal.android.lib.recyclerviewadapter;

import android.database.Cursor;

import androidx.recyclerview.widget.DiffUtil;

public abstract class CursorDiffCallback extends DiffUtil.Callback {
    private final Cursor neu;
    private final Cursor old;

    public CursorDiffCallback(final Cursor oldCursor, final Cursor newCursor) {
        old = oldCursor;
        neu = newCursor;
    }

    @Override
    public int getOldListSize() {
        return old.getCount();
    }

    @Override
    public int getNewListSize() {
        return neu.getCount();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returns the DiffUtil.Callback default, so no partial-change payload is produced.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // The methods are final so subclasses always receive cursors already positioned on the
        // compared rows.
        old.moveToPosition(oldItemPosition);
        neu.moveToPosition(newItemPosition);
        return areItemsTheSame(old, neu);
    }

    @Override
    public final boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        old.moveToPosition(oldItemPosition);
        neu.moveToPosition(newItemPosition);
        return areContentsTheSame(old, neu);
    }

    /**
     * Implementations should read only the current row and must not move the cursors.
     */
    protected abstract boolean areItemsTheSame(final Cursor oldC, final Cursor newC);
    protected abstract boolean areContentsTheSame(final Cursor oldC, final Cursor newC);
}
