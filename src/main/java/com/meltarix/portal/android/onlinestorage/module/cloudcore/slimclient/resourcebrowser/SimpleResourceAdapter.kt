/*
 * Binds each row of a cursor-backed list to a FileSelectInsertViewHolder. Every row inflates the
 * same file-list layout, and each holder gets the fragment, the click listener and the select
 * flag. The holder's own update and recycle methods do the binding and cleanup.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

class SimpleResourceAdapter(
    val fragment: Fragment,
    val clickListener: FileSelectInsertViewHolder.OnItemClickListener,
    private val allowSelectFiles: Boolean
) : CursorRecyclerViewAdapter<FileSelectInsertViewHolder>(null, true) {
    /**
     * Every view type gets the same layout, since viewType is not read. attachToRoot is false
     * because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileSelectInsertViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cloud_core_row_base_file_list, parent, false)
        return FileSelectInsertViewHolder(fragment, view, clickListener, allowSelectFiles)
    }

    override fun onBindViewHolder(
        viewHolder: FileSelectInsertViewHolder,
        cursor: Cursor?
    ) {
        viewHolder.update(cursor)
    }

    /**
     * The holder's own cleanup runs before the base class handles the recycled view.
     */
    override fun onViewRecycled(holder: FileSelectInsertViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
