/*
 * Row for a single shared resource in the internal shares list, built on ResourceViewHolder with
 * the screen fixed to FileOpenScreen.INTERNAL_SHARES. The constructor injects ShareLabelsProvider
 * from the application component, so the provider is ready before any bind. bind runs the base
 * binding first, then dims expired shares and shows the share's expiration text in the info view.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class InternalShareListViewHolder(
    itemView: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: AbstractResourceViewHolder.OnItemClickListener
) : ResourceViewHolder(itemView, glideRequestBuilderProvider, onItemClickListener, FileOpenScreen.INTERNAL_SHARES) {

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    /**
     * Injection runs during construction; bind reads the lateinit provider, which would throw if
     * this step were skipped.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun bind(resource: Resource, isSelected: Boolean, isInSelectionMode: Boolean) {
        // Runs first, so the alpha, visibility and text written below are the last values set for
        // this row.
        super.bind(resource, isSelected, isInSelectionMode)

        setAlphaForExpiredShares(resource)
        info.visibility = View.VISIBLE
        info.text = shareLabelsProvider.getShareExpirationFullText(resource.shareExpirationDateMillis)
    }

    private fun setAlphaForExpiredShares(resource: Resource) {
        // Both outcomes are written, so a recycled row that showed an expired share returns to
        // full opacity.
        val alpha = if (shareExpirityDecider.isExpired(resource.shareExpirationDateMillis)) 0.5f else 1f
        contentContainer.alpha = alpha
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
            onItemClickListener: AbstractResourceViewHolder.OnItemClickListener
        ): InternalShareListViewHolder {
            // Inflated with attachToRoot false: RecyclerView attaches the row itself, while parent
            // still supplies the layout parameters.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cloud_row_base_file_list, parent, false)
            return InternalShareListViewHolder(itemView, glideRequestBuilderProvider, onItemClickListener)
        }
    }
}
