/*
 * Shows a section header in the share list, labelled and dimmed according to the section's type.
 * The adapter calls create for the section view type and calls bind each time a Section item is
 * bound.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized

open class InternalShareListSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Resolved through lazyUnsynchronized on first use in bind rather than in the constructor.
     */
    private val sectionTitle: TextView by lazyUnsynchronized {
        itemView.findViewById(R.id.title) as TextView
    }

    open fun bind(section: InternalShareListItem.Section) {
        // Only ACTIVE gets full opacity and the active label; every other type is dimmed to 0.5
        // and labelled expired. Alpha is set in both branches because a recycled holder keeps the
        // value from its previous section.
        if (section.type == SharesType.ACTIVE) {
            sectionTitle.alpha = 1f
            sectionTitle.setText(R.string.cloud_shares_active)
        } else {
            sectionTitle.alpha = 0.5f
            sectionTitle.setText(R.string.cloud_shares_expired)
        }
    }

    companion object {
        fun create(parent: ViewGroup): InternalShareListSectionViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.cloud_item_share_list_section,
                parent,
                false
            )
            return InternalShareListSectionViewHolder(itemView)
        }
    }
}
