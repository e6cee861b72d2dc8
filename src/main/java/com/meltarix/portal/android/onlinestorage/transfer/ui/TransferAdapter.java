/*
 * Binds cursor rows to TransferViewHolder instances. It keeps an LruCache of progress percentages,
 * keyed by item id, and passes that cache to the holder on every bind.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.database.Cursor;
import android.util.LruCache;

import com.meltarix.portal.android.lib.cursorutil.IterableCursor;
import com.meltarix.portal.android.lib.recyclerviewadapter.IterableCursorRecyclerViewAdapter;

public abstract class TransferAdapter<K> extends IterableCursorRecyclerViewAdapter<TransferViewHolder, K> {

    /**
     * Sentinel stored in the progress cache when a transfer has started but has no percentage yet.
     * The holder shows an indeterminate bar for it.
     */
    static final int TRANSFER_STARTED = -1;

    private LruCache<String, Integer> progressCache;

    public TransferAdapter(IterableCursor<K> iterableCursor, boolean autoCursorManagement) {
        super(iterableCursor, autoCursorManagement);
    }

    public abstract Cursor swapCursor(Cursor newCursor);

    @Override
    public void onBindViewHolder(TransferViewHolder holder, K navigationRow) {
        holder.update(navigationRow, progressCache);
    }

    /**
     * setProgressCache must run before this. The id must be the row's database id: for example,
     * updateItemProgress("42", 37) followed by binding processing row "42" shows 37%.
     */
    void updateItemProgress(String itemId, int percentage) {
        progressCache.put(itemId, percentage);
    }

    void setProgressCache(LruCache<String, Integer> progressCache) {
        this.progressCache = progressCache;
    }
}
