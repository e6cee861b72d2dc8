/*
 * Shows the compose attachment list in a RecyclerView, diffing each submitted list by a temporary
 * id and restoring a one-time row height carried in the item view's tag.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ComposeAttachmentRepresentation>() {
    override fun areItemsTheSame(
        oldItem: ComposeAttachmentRepresentation,
        newItem: ComposeAttachmentRepresentation
    ): Boolean {
        // Identity is the temporary UUID, so an entry whose fields change keeps its row and is
        // redrawn instead of being removed and reinserted.
        return oldItem.temporaryUuid == newItem.temporaryUuid
    }

    override fun areContentsTheSame(
        oldItem: ComposeAttachmentRepresentation,
        newItem: ComposeAttachmentRepresentation
    ): Boolean {
        // Only the path of each Uri is compared, so two Uris that differ just in scheme or
        // authority count as unchanged.
        return oldItem.name == newItem.name &&
            oldItem.localUri.path == newItem.localUri.path &&
            oldItem.contentType == newItem.contentType &&
            oldItem.size == newItem.size &&
            oldItem.thumbnailUri.path == newItem.thumbnailUri.path
    }
}

class AttachmentRecyclerViewAdapter : ListAdapter<ComposeAttachmentRepresentation, ComposeAttachmentViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeAttachmentViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.compose_attachment_row, parent, false)
        return ComposeAttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ComposeAttachmentViewHolder, position: Int) {
        // A positive Int tag carries a height to restore once, then is reset
        val cachedHeight: Int? = holder.itemView?.tag as? Int
        if (cachedHeight != null && cachedHeight > 0) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = cachedHeight
            // Reassigning the params, not just changing them, makes the view request a new layout
            // with the height.
            holder.itemView.layoutParams = layoutParams
            // Writing 0 makes later binds of this holder fail the positive check and leave the
            // height alone.
            holder.itemView.tag = 0
        }
        val attachmentRepresentation = getItem(position)
        holder.bind(attachmentRepresentation)
    }
}
