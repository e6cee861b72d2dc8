package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.adapter.ShareStatusIcon
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareItemDetails
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper

import javax.inject.Inject

import kotlin.jvm.JvmStatic
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder.GUIDELINE_MARGIN_IN_SELECTION_MODE

private const val GUIDELINE_MARGIN_IN_NORMAL_STATE = 0

/**
 * Encapsulates the views and data items for a single resource (container or file).
 */
class ExternalShareListViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView), SelectionItemDetailsLookup.ItemDetailsExtractor {

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    /**
     * Whether or not to show a background for the row, mostly used to display the currently
     * selected row.
     */
    private lateinit var selectedStateBackground: View

    /**
     * Name of the resource.
     */
    private lateinit var name: TextView

    /**
     * Share expiration info for this item
     */
    private lateinit var info: TextView

    /**
     * Icon indicating if this item is shared or not
     */
    private lateinit var shareStatus: ImageView

    /**
     * Checkbox which indicates if this element could be selected or not, also it represent as
     * checked icon when is selected
     */
    private lateinit var selectionCheckbox: ImageView

    /**
     * Icon for this type of item
     */
    private lateinit var icon: ImageView

    /**
     * Container of Non-Empty-ViewHolder elements
     */
    private lateinit var contentContainer: ConstraintLayout

    /**
     * Element used to add a offset when on selection mode the [selectionCheckbox] appear in order to have the [icon] at same position
     */
    private lateinit var guidelineStart: Guideline

    /**
     * Element separately [name] and [info] from other elements in the list
     */
    private lateinit var divider: View

    /**
     * The external share item
     */
    private lateinit var externalShareListItem: ExternalShareListItem

    /**
     * Encapsulates the logic of processing share expiration dates
     */
    private lateinit var shareStatusIcon: ShareStatusIcon

    /**
     * Click listener for the row and the icon
     */
    private lateinit var onItemClickedListener: View.OnClickListener

    /**
     * Injection runs in init, before any secondary constructor body, so the injected fields are
     * ready when the two-argument constructor uses them.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Views are looked up before ShareStatusIcon is built because it needs the shareStatus view;
     * the init block has already run injection, so shareExpirityDecider is set by this point.
     */
    constructor(itemView: View, onItemClickListener: OnItemClickListener) : this(itemView) {
        bindView(itemView)
        shareStatusIcon =
                ShareStatusIcon(
                        shareExpirityDecider,
                        shareStatus
                )
        // Click action performed on each single item
        onItemClickedListener = View.OnClickListener { view ->
            val position = adapterPosition
            // A holder that is being removed or has not been laid out has NO_POSITION; clicks then
            // are dropped.
            if (position != RecyclerView.NO_POSITION) {
                val item = externalShareListItem
                if (item is ExternalShareListItem.Resource) {
                    // The third argument is true only when the tap was on the icon, which shares
                    // this listener with the row.
                    onItemClickListener.onItemClicked(position, item, view == icon)
                }
            }
        }
        itemView.setOnClickListener(onItemClickedListener)
    }

    fun bind(
            listItem: ExternalShareListItem.Resource,
            isSelected: Boolean,
            isInSelectionMode: Boolean
    ) {
        (guidelineStart.layoutParams as ConstraintLayout.LayoutParams).apply {
            guideBegin =
                    if (isInSelectionMode)
                        GUIDELINE_MARGIN_IN_SELECTION_MODE
                    else
                        GUIDELINE_MARGIN_IN_NORMAL_STATE
            // The changed params are set back so the guideline takes the new begin offset;
            // changing the object alone may not trigger a new layout.
            guidelineStart.layoutParams = this
        }

        // Stored before anything else reads it, since the click listener and extractItemDetails
        // both use the last bound item.
        externalShareListItem = listItem
        // Set the name.
        name.text = listItem.resource.name

        shareStatusIcon.update(listItem.resource.shareExpirationMillis, listItem.resource.hasPin)

        // Set icons
        if (ResourceType.getEnum(listItem.resource.resourceType) === ResourceType.CONTAINER) {
            // Resource id 0 clears any background left by a file row when this holder is recycled
            // for a folder.
            icon.setBackgroundResource(0)
            icon.setImageResource(
                    IconHelper.getFolderIconRes(Contract.SystemFolder.ROOT)
            )
        } else {
            icon.setBackgroundResource(R.drawable.cloud_shape_icon_background)
            // The null second argument leaves the icon choice to the file name alone.
            icon.setImageResource(IconHelper.getFileIconRes(listItem.resource.name, null))
        }

        val shareInfo = shareLabelsProvider.getShareExpirationFullText(listItem.resource.shareExpirationMillis)
        info.apply {
            // An empty label means there is no expiration text to show, so the row collapses the
            // info line rather than leaving a blank gap.
            visibility = if (shareInfo != "") View.VISIBLE else View.GONE
            text = shareInfo
        }
        divider.apply {
            // The divider is hidden on a selected row, where the selected background is shown
            // instead.
            visibility = if (isSelected == false) View.VISIBLE else View.GONE
        }
        selectionCheckbox.apply {
            setImageResource(if (isSelected) R.drawable.cloud_ic_check_formular else R.drawable.cloud_ic_radio_button_unchecked)
        }
        selectedStateBackground.apply {
            visibility = if (isSelected) View.VISIBLE else View.GONE
        }
        // The icon gets the listener again on each bind; it is not removed in selection mode the
        // way the row's listener is.
        icon.setOnClickListener(onItemClickedListener)
        setAlphaForExpiredShares(listItem)
        fixSelectionLibBugPassingThroughClicksInSelectionMode(isSelected)
    }

    /**
     * A selected row has its item click listener removed, so a tap on it in selection mode reaches
     * only the selection handling; every bind sets the listener again, so a recycled row gets back
     * the listener that matches its current state.
     */
    private fun fixSelectionLibBugPassingThroughClicksInSelectionMode(isSelected: Boolean) {
        // A selected row takes no item clicks, so that they are not passed through in selection mode
        val listener = if (isSelected) null else onItemClickedListener
        itemView.setOnClickListener(listener)
    }

    /**
     * State the visual state/alpha of the [contentContainer] specially used for the expired share items
     */
    private fun setAlphaForExpiredShares(listItem: ExternalShareListItem.Resource) {
        // Expired shares are drawn at half opacity; every other row is reset to full opacity so
        // recycled rows do not stay dimmed.
        contentContainer.alpha = if (shareExpirityDecider.isExpired(listItem.resource.shareExpirationMillis))
            0.5f
        else
            1f
    }

    private fun bindView(itemView: View) {
        contentContainer = itemView.findViewById(R.id.content_container)
        icon = itemView.findViewById(R.id.file_entry_icon)
        selectedStateBackground = itemView.findViewById(R.id.selected_cell_background)
        name = itemView.findViewById(R.id.file_entry_name)
        info = itemView.findViewById(R.id.file_entry_info)
        shareStatus = itemView.findViewById(R.id.file_share_status)
        guidelineStart = itemView.findViewById(R.id.guide_normal_content_start)
        divider = itemView.findViewById(R.id.divider)
        selectionCheckbox = itemView.findViewById(R.id.selection_checkbox)
    }

    /**
     * Uses the item from the last bind; calling this before bind fails because the lateinit field
     * is unset.
     */
    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> = ExternalShareItemDetails(
            adapterPosition,
            externalShareListItem
    )

    interface OnItemClickListener {
        fun onItemClicked(position: Int, resource: ExternalShareListItem.Resource, isSelectable: Boolean)
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup, onItemClickListener: OnItemClickListener): ExternalShareListViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the layout params of the root are resolved.
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.cloud_row_base_file_list,
                    parent,
                    false
            )
            return ExternalShareListViewHolder(view, onItemClickListener)
        }
    }
}
