/*
 * Shows subkey rows from a cursor in a list, inflating key_subkey_item for each new row and
 * filling the row's KeyView from the current cursor row.
 */
package com.meltarix.android.pgp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.view.KeyView;

public class SubkeysAdapter extends CursorAdapter {

    public SubkeysAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.key_subkey_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder;

        // The holder is kept in the view's tag, so a reused row skips findViewById and only a view
        // with no tag builds a new holder.
        if (view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // CursorAdapter has already moved the cursor to the row being bound.
        holder.keyView.updateKeyRingInfo(cursor, 1);
    }

    static class ViewHolder {

        KeyView keyView;

        public ViewHolder(View view) {
            keyView = (KeyView) view.findViewById(R.id.subkey_key_view);
        }
    }
}
