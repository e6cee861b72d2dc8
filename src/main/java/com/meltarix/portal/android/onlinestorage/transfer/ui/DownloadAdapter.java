package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.cursorutil.IterableCursor;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;

/**
 * Shows the download queue: each row of the queue cursor is read as a {@link DownloadQueueRow} and bound
 * to a holder made by the given creator.
 */
public class DownloadAdapter extends TransferAdapter<DownloadQueueRow> {

    private final LayoutInflater inflater;
    private final ViewHolderCreator viewHolderCreator;

    public DownloadAdapter(Context context, ViewHolderCreator viewHolderCreator) {
        super(null, true);
        this.inflater = LayoutInflater.from(context);
        this.viewHolderCreator = viewHolderCreator;
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolderCreator.createViewHolder(inflater, parent);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        IterableCursor<DownloadQueueRow> rows = newCursor == null ? null : new IterableCursor<DownloadQueueRow>(newCursor) {
            @Override
            public DownloadQueueRow peek() {
                return new DownloadQueueRow(this);
            }
        };
        return swapCursor(rows);
    }
}
