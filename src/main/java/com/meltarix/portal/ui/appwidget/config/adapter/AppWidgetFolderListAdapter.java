/*
 * Extends the move-to folder list adapter so that tapping a folder row reports that folder's
 * remote uid and type to a callback, instead of performing the parent's action. Binding first
 * delegates to the parent, then reads the row's values and attaches a click listener to the folder
 * layout.
 */
package com.meltarix.portal.ui.appwidget.config.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.ui.dialog.FolderListAdapterMoveTo;
import com.meltarix.portal.ui.folder.FolderItemViewHolder;

public class AppWidgetFolderListAdapter extends FolderListAdapterMoveTo {

    private final OnFolderButtonClickListener callback;

    public AppWidgetFolderListAdapter(Activity activity, OnFolderButtonClickListener callback) {
        super(activity);
        this.callback = callback;
    }


    @Override
    public void bindView(View view, Context context, final Cursor cursor) {
        // The parent binds the row first. The cast below relies on the view's tag holding a
        // FolderItemViewHolder, and throws otherwise.
        super.bindView(view, context, cursor);
        final BetterCursor betterCursor = new BetterCursor(cursor);

        final FolderItemViewHolder holder = (FolderItemViewHolder) view.getTag();
        // The values are copied into final locals while the cursor sits on this row. The cursor
        // moves on to other rows after binding, so reading it at click time would give the wrong
        // folder.
        final String remoteFolderUid = betterCursor.getString("remote_folder_uid");
        final int folderType = betterCursor.getInt("type");

        // A recycled view gets its listener replaced on each bind, so a tap always reports the
        // folder most recently bound to that view.
        holder.getLayFolder().setOnClickListener(clickedView -> callback.onFolderButtonClicked(remoteFolderUid, folderType));
    }

    public interface OnFolderButtonClickListener {
        void onFolderButtonClicked(String remoteFolderUid, int folderType);
    }
}
