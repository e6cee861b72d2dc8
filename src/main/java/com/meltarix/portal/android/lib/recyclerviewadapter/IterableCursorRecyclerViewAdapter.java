/*
 * Backs a RecyclerView adapter with an IterableCursor<K>, handing subclasses the typed value from
 * peek() rather than the raw cursor. mDataValid and mCursor decide counts, ids and whether binding
 * is allowed. A DataSetObserver is used only when the adapter is not driven by a loader.
 * swapCursor moves that observer to the new cursor and always signals a full data change.
 * changeCursor also closes the replaced cursor.
 */
package com.meltarix.portal.android.lib.recyclerviewadapter;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.cursorutil.IterableCursor;

public abstract class IterableCursorRecyclerViewAdapter<T extends RecyclerView.ViewHolder, K>
        extends RecyclerView.Adapter<T> {

    /**
     * Cleared by the observer on invalidation or by swapping in null; binding throws while it is
     * false.
     */
    private boolean mDataValid;

    /**
     * If true, the adapter is used with the {@link android.content.CursorLoader}. This means data is
     * notified to the adapter along the way.
     */
    private final boolean mUseWithLoader;

    private IterableCursor<K> mCursor;

    private int mRowIdColumn;

    private DataSetObserver mDataSetObserver;

    public IterableCursorRecyclerViewAdapter(IterableCursor<K> cursor, boolean useWithLoader) {
        mCursor = cursor;
        mDataValid = cursor != null;
        // getColumnIndex yields -1 when the cursor has no "_id" column.
        mRowIdColumn = mDataValid ? cursor.getColumnIndex("_id") : -1;
        mUseWithLoader = useWithLoader;
        // In loader mode no observer is created, so validity changes only through swapCursor.
        if (!mUseWithLoader) {
            mDataSetObserver = new NotifyingDataSetObserver();
            if (mCursor != null) {
                mCursor.registerDataSetObserver(mDataSetObserver);
            }
        }
    }

    public IterableCursor<K> getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        if (mDataValid && mCursor != null
                && mCursor.moveToPosition(position)) {
            // Returns 0 when invalid or when the position cannot be reached.
            return mCursor.getLong(mRowIdColumn);
        } else {
            return 0;
        }
    }

    public abstract void onBindViewHolder(T holder, K data);

    @Override
    public void onBindViewHolder(final T holder, final int position) {

        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        // peek() is read after the move, so it reflects the requested row.
        onBindViewHolder(holder, mCursor.peek());
    }

    public void changeCursor(IterableCursor<K> cursor) {
        // The returned IterableCursor is used as a plain Cursor here, only to close it.
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    public IterableCursor<K> swapCursor(IterableCursor<K> newCursor) {
        // Swapping in the current cursor returns null, so changeCursor never closes the cursor in
        // use.
        if (newCursor == mCursor) {
            return null;
        }
        IterableCursor<K> oldCursor = mCursor;
        if (!mUseWithLoader && oldCursor != null) {
            if (mDataSetObserver != null) {
                oldCursor.unregisterDataSetObserver(mDataSetObserver);
            }
        }
        mCursor = newCursor;
        if (mCursor != null) {
            if (!mUseWithLoader) {
                if (mDataSetObserver != null) {
                    mCursor.registerDataSetObserver(mDataSetObserver);
                }
            }
            // Throws IllegalArgumentException when the new cursor lacks an "_id" column.
            mRowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            mDataValid = true;
            // No diffing is done here, so every swap redraws the whole list.
            notifyDataSetChanged();
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    public boolean isEmpty() {
        Cursor cursor = getCursor();
        return cursor == null || cursor.getCount() == 0;
    }

    public K getItem(final int position) {
        IterableCursor<K> cursor = getCursor();
        if (cursor == null) {
            throw new IllegalStateException("Cursor is unavailable");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IndexOutOfBoundsException();
        }
        // The value comes from the cursor after moving to the position; later moves of the shared
        // cursor do not affect what was already returned only if peek() yields a separate object.
        return cursor.peek();
    }

    private class NotifyingDataSetObserver extends DataSetObserver {

        /**
         * Keeps mDataValid in step with the cursor and redraws the full list on every change.
         */
        @Override
        public void onChanged() {
            super.onChanged();
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            mDataValid = false;
            notifyDataSetChanged();
        }
    }
}
