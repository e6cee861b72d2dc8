/*
 * Shows a mail's attachments in a RecyclerView, under a count header. The header is the
 * headerListItem sentinel, which submitList puts at index 0, so adapter positions are attachment
 * indices plus one. DIFF_CALLBACK matches rows by attachmentId and treats the sentinel as its own
 * identity. updateItem rebuilds the list with one row's icon state changed and resubmits it, so
 * ListAdapter rebinds only that row.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.commands.mail.CommandFactory
import de.web.mobile.android.mail.R

private const val HEADER_ITEM_POSITION = 0
private const val NUMBER_OF_HEADERS = 1

// Placeholder item that occupies position 0 of the list and is rendered as the header
val headerListItem = AttachmentListItemRepresentation(
    -1, -1, -1, "", -1, "", null, null, null
)

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentListItemRepresentation>() {
    override fun areItemsTheSame(
        oldItem: AttachmentListItemRepresentation,
        newItem: AttachmentListItemRepresentation
    ): Boolean {
        // The sentinel matches only itself, so a real attachment never diffs as the same item as
        // the header.
        return if (oldItem == headerListItem && newItem == headerListItem) {
            true
        } else if (oldItem == headerListItem || newItem == headerListItem) {
            false
        } else {
            oldItem.attachmentId == newItem.attachmentId
        }
    }

    override fun areContentsTheSame(
        oldItem: AttachmentListItemRepresentation,
        newItem: AttachmentListItemRepresentation
    ): Boolean {
        // The header row is always reported unchanged.
        return if (oldItem == headerListItem) {
            true
        } else {
            oldItem == newItem
        }
    }
}

class AttachmentRecyclerViewAdapter(
    private val commandFactory: CommandFactory,
    private val clickListener: AttachmentItemClickListener,
    private val isSaveToCloudFeatureAvailable: Boolean,
    private val isEncryptedMail: Boolean
) :
    ListAdapter<AttachmentListItemRepresentation, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    init {
        setHasStableIds(true)
    }

    fun getNumberOfAttachments(): Int {
        // itemCount includes the header, so 4 rows mean 3 attachments; an empty list gives -1.
        return itemCount - NUMBER_OF_HEADERS
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they are stable per slot, not per attachment.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == HEADER_ITEM_POSITION) {
            // The layout resource id doubles as the view type, and onCreateViewHolder inflates it
            // directly.
            R.layout.attachment_list_header
        } else {
            R.layout.attachment_item_view
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.attachment_item_view -> {
                MailViewAttachmentViewHolder(
                    view,
                    commandFactory,
                    clickListener,
                    isSaveToCloudFeatureAvailable,
                    isEncryptedMail
                )
            }
            R.layout.attachment_list_header -> {
                HeaderViewHolder(view)
            }
            else -> {
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.attachment_list_header -> {
                (holder as HeaderViewHolder).bind(getNumberOfAttachments().toString())
            }
            R.layout.attachment_item_view -> {
                (holder as MailViewAttachmentViewHolder).bind(
                    getItem(position),
                    position
                )
            }
            else -> {
                // unexpected viewHolder Type
            }
        }
    }

    override fun submitList(list: List<AttachmentListItemRepresentation>?) {
        // Only a non-empty list gets a header. The list is changed in place through a cast, so
        // callers must pass an ArrayList.
        if (list != null && !list.isNullOrEmpty()) {
            // A list that already starts with the sentinel, as one from updateItem does, is left
            // alone so no second header is added.
            val listWithHeader = if (list?.firstOrNull() != headerListItem) {
                list as ArrayList
            } else {
                null
            }

            listWithHeader?.add(0, headerListItem)
        }
        super.submitList(list)
    }

    fun updateItem(position: Int, saveToFileIconState: SaveToFileIconState) {
        val numOfItems = itemCount
        val list = ArrayList<AttachmentListItemRepresentation>(numOfItems)
        for (i in 0 until numOfItems) {
            val item = if (i != position) {
                // Copies of the header still equal headerListItem by data-class equality, so the
                // sentinel checks keep working.
                getItem(i).copy()
            } else {
                getItem(i).copy(
                    saveToFileIconState = saveToFileIconState
                )
            }
            list.add(item)
        }
        // This goes through the overridden submitList, which finds the header already at index 0.
        submitList(list)
    }
}
