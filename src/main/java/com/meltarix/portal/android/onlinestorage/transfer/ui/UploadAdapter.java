package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.cursorutil.IterableCursor;
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow;

/**
 * Shows the upload queue: each row of the queue cursor is read as a {@link UploadQueueRow} and bound
 * to a holder made by the given creator.
 */
public class UploadAdapter extends TransferAdapter<UploadQueueRow> {

    private final LayoutInflater inflater;
    private final ViewHolderCreator viewHolderCreator;

    public UploadAdapter(Context context, ViewHolderCreator viewHolderCreator) {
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
        IterableCursor<UploadQueueRow> rows = newCursor == null ? null : new IterableCursor<UploadQueueRow>(newCursor) {
            @Override
            public UploadQueueRow peek() {
                return new UploadQueueRow(this);
            }
        };
        return swapCursor(rows);
    }
}
