/*
 * Shows picker items in a RecyclerView as app rows and divider rows. setItems replaces the whole
 * list and redraws it. getItemViewType maps each item's subtype to a ViewType constant, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills app rows and routes
 * their clicks to the listener given to setOnPickerItemClickListener.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R

class SharingPickerAdapter : RecyclerView.Adapter<SharingPickerViewHolder>() {
    /**
     * Null until set, and clicks arriving before then are dropped by the safe call.
     */
    private var onPickerItemClickListener: OnPickerItemClickListener? = null

    private val pickerItems = ArrayList<PickerItem>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach it. notifyDataSetChanged then rebinds every row.
     */
    fun setItems(items: List<PickerItem>) {
        pickerItems.clear()
        pickerItems.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnPickerItemClickListener(onPickerItemClickListener: OnPickerItemClickListener) {
        this.onPickerItemClickListener = onPickerItemClickListener
    }

    override fun getItemCount(): Int {
        return pickerItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Used as an expression with no else branch, so every item subtype must be mapped here for
        // it to compile.
        return when (pickerItems[position]) {
            is PickerItem.AppItem -> ViewType.APP
            is PickerItem.DividerItem -> ViewType.DIVIDER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingPickerViewHolder {
        return when (viewType) {
            ViewType.APP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.cloud_item_sharing_picker_app,
                        parent,
                        false
                    )
                val title: TextView = view.findViewById(R.id.tv_title)
                val icon: ImageView = view.findViewById(R.id.iv_icon)

                SharingPickerViewHolder.App(view, title, icon)
            }
            ViewType.DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_item_sharing_picker_divider, parent, false)

                SharingPickerViewHolder.Divider(view)
            }
            else -> {
                // Reached only if a view type other than the two ViewType constants is passed in.
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    override fun onBindViewHolder(holder: SharingPickerViewHolder, position: Int) {
        when (holder) {
            is SharingPickerViewHolder.App -> {
                // The cast holds because App holders are created only for APP, and getItemViewType
                // returns APP only for AppItem.
                val item = (pickerItems[position] as PickerItem.AppItem)
                holder.title.text = item.title
                holder.icon.setImageDrawable(item.iconDrawable)
                // Rows with an empty title are not clickable. The listener is cleared explicitly
                // because a recycled view would otherwise keep the listener of its earlier item.
                if (item.title.isEmpty()) {
                    holder.itemView.setOnClickListener(null)
                } else {
                    holder.itemView.setOnClickListener {
                        onPickerItemClickListener?.onPickerItemClicked(item)
                    }
                }
            }
            is SharingPickerViewHolder.Divider -> {
                // no-op
            }
        }
    }

    object ViewType {
        internal const val APP = 0
        internal const val DIVIDER = 1
    }
}
