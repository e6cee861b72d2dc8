/*
 * Binds each cursor row of a key ring list to a RecyclerView row, filling a KeyView from that row
 * and deciding for each row whether the private and public section headers show. The header choice
 * depends on the row's "type" column, its cursor position and a private key count that callers set
 * through setPrivateKeyCount, which also rebinds the rows already shown. Clicks on a row or on its
 * share icon go to the ItemClickListener given at construction.
 */
package com.meltarix.android.pgp.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.view.KeyView;
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;

public class KeyRingAdapter extends CursorRecyclerViewAdapter<KeyRingAdapter.ViewHolder> {
    private final ItemClickListener mItemClickListener;

    /**
     * Number of private rows at the start of the cursor. It decides where the public section
     * header appears and stays 0 until setPrivateKeyCount is called.
     */
    private int privateKeyCount = 0;

    public KeyRingAdapter(ItemClickListener clickListener) {
        super(null, true);
        this.mItemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Cursor cursor) {
        holder.keyView.updateKeyRingInfo(cursor, 3);

        String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        // Headers are only shown on private rows; public rows hide both.
        if (type != null && type.contains("private")) {
            if (cursor.getPosition() == 0) {
                holder.privateKeySectionHeader.setVisibility(View.VISIBLE);
            } else {
                holder.privateKeySectionHeader.setVisibility(View.GONE);
            }

            // When the cursor holds more than one row, the public header goes on every private row
            // at or after index privateKeyCount - 1. With privateKeyCount 2, row 0 gets no public
            // header and row 1 gets one.
            if (cursor.getCount() > 1 && cursor.getPosition() >= (privateKeyCount - 1)) {
                holder.publicKeySectionHeader.setVisibility(View.VISIBLE);
            } else {
                holder.publicKeySectionHeader.setVisibility(View.GONE);
            }
        } else {
            holder.privateKeySectionHeader.setVisibility(View.GONE);
            holder.publicKeySectionHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.key_ring_item, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        KeyView keyView;
        View publicKeySectionHeader;
        View privateKeySectionHeader;
        View shareIconView;
        final ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            keyView = (KeyView) itemView.findViewById(R.id.keyring_item_view);
            publicKeySectionHeader = itemView.findViewById(R.id.keyring_public_key_section_header);
            privateKeySectionHeader = itemView.findViewById(R.id.keyring_private_section_key_header);
            shareIconView = itemView.findViewById(R.id.keyring_item_share);

            // Without a listener no click handler is set, so onClick never runs with a null
            // listener.
            if (listener != null) {
                itemView.setOnClickListener(this);
                shareIconView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.keyring_item_share) {
                listener.onShareOwnPublicKeyClicked();
            } else {
                listener.onItemClicked(v, getAdapterPosition());
            }
        }
    }

    /**
     * notifyDataSetChanged is needed because rows that are already bound used the old count for
     * their header decision.
     */
    public void setPrivateKeyCount(int privateKeyCount) {
        this.privateKeyCount = privateKeyCount;
        notifyDataSetChanged();
    }
}
