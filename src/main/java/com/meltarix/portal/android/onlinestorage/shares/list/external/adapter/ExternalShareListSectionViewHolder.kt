/*
 * Holds a header row that labels the following shares as active or expired, built through create
 * and filled by bind each time the adapter reuses it.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized

open class ExternalShareListSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The title view with id R.id.title inside the inflated section layout.
     */
    private val sectionTitle: TextView by lazyUnsynchronized {
        itemView.findViewById<TextView>(R.id.title)
    }

    open fun bind(section: ExternalShareListItem.Section) {
        // Any type other than ACTIVE gets the expired label at half opacity. Alpha is set in both
        // branches because holders are recycled: without the reset, a reused expired header would
        // stay faded under the active label.
        if (section.type == SharesType.ACTIVE) {
            sectionTitle.alpha = 1f
            sectionTitle.setText(R.string.cloud_shares_active)
        } else {
            sectionTitle.alpha = .5f
            sectionTitle.setText(R.string.cloud_shares_expired)
        }
    }

    companion object {
        /**
         * Inflates with the parent for layout params but without attaching, since the RecyclerView
         * adds the view itself.
         */
        fun create(parent: ViewGroup): ExternalShareListSectionViewHolder {
            return ExternalShareListSectionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.cloud_item_share_list_section,
                        parent,
                        false
                    )
            )
        }
    }
}
