/*
 * Lists a key's user IDs from a cursor, showing the email on every row and the name only when the
 * row has one. Each row's views are looked up once and kept in the view tag.
 */
package com.meltarix.android.pgp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.meltarix.android.pgp.R;

public class UserIdsAdapter extends CursorAdapter {

    public UserIdsAdapter(Context context, Cursor c) {
        super(context, c, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.key_user_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder;
        if (view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a "user_email"
        // or a "user_name" column.
        String userEmail = cursor.getString(cursor.getColumnIndexOrThrow("user_email"));
        String userName = cursor.getString(cursor.getColumnIndexOrThrow("user_name"));

        // TextUtils.isEmpty treats both null and "" as empty. VISIBLE is set again in the other
        // branch because a reused row may have been hidden for an earlier user with no name.
        if (TextUtils.isEmpty(userName)) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(userName);
        }
        holder.email.setText(userEmail);
    }

    static class ViewHolder {
        TextView name;
        TextView email;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.key_users_name);
            email = (TextView) view.findViewById(R.id.key_users_email);
        }
    }
}
