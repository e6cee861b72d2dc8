/*
 * Backs a RecyclerView adapter with a Cursor and uses its "_id" column as item id. The cursor and
 * the isDataValid flag together decide counts, ids and whether binding is allowed. swapCursor
 * installs a new cursor and moves the DataSetObserver over to it. It then either dispatches a
 * DiffUtil result or signals a full change. changeCursor additionally closes the replaced cursor.
 */
package com.meltarix.portal.android.lib.recyclerviewadapter;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerViewAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    /**
     * May be null, in which case every swap falls back to notifyDataSetChanged.
     */
    private final CursorDiffCreator diffCallbackCreator;

    private DataSetObserver dataSetObserver;
    private Cursor cursor;
    private int rowIdColumn;
    private boolean isDataValid;

    public CursorRecyclerViewAdapter(Cursor cursor, boolean autoRequery) {
        this(cursor, null, autoRequery);
    }

    public CursorRecyclerViewAdapter(final Cursor cursor, CursorDiffCreator callback, final boolean autoRequery) {
        this.cursor = cursor;
        isDataValid = cursor != null;
        // getColumnIndex yields -1 when the cursor has no "_id" column.
        rowIdColumn = isDataValid ? cursor.getColumnIndex("_id") : -1;
        // The observer is registered only when autoRequery is false; it flips isDataValid as the
        // cursor changes or is invalidated.
        if (!autoRequery) {
            dataSetObserver = new NotifyingDataSetObserver();
            if (this.cursor != null) {
                this.cursor.registerDataSetObserver(dataSetObserver);
            }
        }
        diffCallbackCreator = callback;
    }

    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getItemCount() {
        if (isDataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for an invalid adapter or a position the cursor cannot reach.
        if (isDataValid && cursor != null
                && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final T holder, final int position) {

        // Binding assumes a valid cursor; once the observer has reported invalidation, binding
        // throws instead of reading stale rows.
        if (!isDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        onBindViewHolder(holder, cursor);
    }

    public abstract void onBindViewHolder(T holder, Cursor cursor);

    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    public Cursor swapCursor(Cursor newCursor) {
        // Swapping in the current cursor returns null, so changeCursor never closes the cursor
        // still in use.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        if (dataSetObserver != null && oldCursor != null) {
                oldCursor.unregisterDataSetObserver(dataSetObserver);
        }
        cursor = newCursor;
        if (cursor != null) {
            if (dataSetObserver != null) {
                    newCursor.registerDataSetObserver(dataSetObserver);
            }
            // Throws IllegalArgumentException when the new cursor lacks an "_id" column.
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            isDataValid = true;
            // The diff runs while the old cursor is still open; changeCursor closes it only after
            // swapCursor returns.
            if (diffCallbackCreator != null && oldCursor != null) {
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallbackCreator.createCallback(oldCursor, newCursor));
                diffResult.dispatchUpdatesTo(this);
            } else {
                notifyDataSetChanged();
            }
        } else {
            // A null cursor empties the adapter: getItemCount becomes 0 and ids become 0.
            rowIdColumn = -1;
            isDataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }
    public boolean isEmpty(){
         return cursor == null || cursor.getCount() == 0;
    }
    /**
     * Returns the shared cursor moved to the row, so the next move changes what the caller reads.
     */
    public Cursor getItem(final int position) {
        if (cursor == null) {
            throw new IllegalStateException("Cursor is unavailable");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IndexOutOfBoundsException();
        }
        return cursor;
    }

    private class NotifyingDataSetObserver extends DataSetObserver {

        /**
         * The observer's callbacks keep isDataValid in step with the cursor and redraw the full
         * list.
         */
        @Override
        public void onChanged() {
            super.onChanged();
            isDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            isDataValid = false;
            notifyDataSetChanged();
        }
    }
}
