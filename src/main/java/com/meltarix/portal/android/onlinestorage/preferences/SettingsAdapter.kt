/*
 * Shows settings rows and dividers in a RecyclerView, from a list that updateList replaces as a
 * whole. The SettingsItem subtype of each entry picks the view type, which decides the holder to
 * create and whether binding is needed; dividers have nothing to bind. Item holders bind the icon,
 * title and click handlers, and show an optional trailing action icon whose touch area is widened
 * to the row's edge.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so no rows show until updateList is called.
     */
    private var settings: List<SettingsItem> = mutableListOf()

    fun updateList(newList: List<SettingsItem>) {
        settings = newList
        // A full refresh is used because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ITEM -> ItemViewHolder.create(parent)
            VIEW_TYPE_DIVIDER -> DividerViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider holders need no binding, and the view type check keeps the casts below matched
        // to the holder that onCreateViewHolder created.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as ItemViewHolder).bind(settings[position] as SettingsItem.Setting)
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (settings[position]) {
            is SettingsItem.Setting -> VIEW_TYPE_ITEM
            is SettingsItem.Divider -> VIEW_TYPE_DIVIDER
        }

    override fun getItemCount(): Int = settings.count()

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Views are looked up once per holder on first use and reused when the holder is bound
        // again.
        private val icon by lazyUnsynchronized {
            itemView.findViewById<View>(R.id.cloud_settings_icon) as ImageView
        }

        private val actionIcon by lazyUnsynchronized {
            itemView.findViewById<View>(R.id.cloud_settings_action_icon) as ImageView
        }

        private val title by lazyUnsynchronized {
            itemView.findViewById<View>(R.id.cloud_settings_title) as TextView
        }

        fun bind(setting: SettingsItem.Setting) {
            icon.setImageResource(setting.icon)
            title.setText(setting.title)
            itemView.setOnClickListener(setting.action)
            // Installed on every bind, replacing any delegate the recycled row held before.
            extendButtonClickArea(actionIcon, itemView)

            if (setting.actionIcon != null) {
                actionIcon.setImageResource(setting.actionIcon)
                actionIcon.visibility = View.VISIBLE
                actionIcon.setOnClickListener(setting.actionIconAction)
            } else {
                // Clearing the image and listener stops a recycled row from keeping the action of
                // a setting it showed earlier.
                actionIcon.setImageResource(0)
                actionIcon.setOnClickListener(null)
                actionIcon.visibility = View.GONE
            }
        }

        // Builds a rectangle from the button's left edge to the row's right edge, spanning the
        // row's top and bottom values. For a button at left 300 in a row ending at 400, touches
        // between x 300 and 400 go to the button.
        private fun extendButtonClickArea(deleteButton: View, itemParentView: View) {
            val hitArea: Rect = Rect()
            deleteButton.getHitRect(hitArea)
            hitArea.top = itemParentView.top
            hitArea.right = itemParentView.right
            hitArea.left = deleteButton.left
            hitArea.bottom = itemParentView.bottom
            itemParentView.touchDelegate = TouchDelegate(hitArea, deleteButton)
        }

        companion object {
            fun create(parent: ViewGroup) = ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_view_settings_list_item, parent, false)
            )
        }
    }

    class DividerViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun create(parent: ViewGroup) = DividerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_view_settings_list_divider, parent, false)
            )
        }
    }

    companion object {
        /**
         * These are the only values getItemViewType returns, and onCreateViewHolder throws on any
         * other.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_DIVIDER = 1
    }
}
