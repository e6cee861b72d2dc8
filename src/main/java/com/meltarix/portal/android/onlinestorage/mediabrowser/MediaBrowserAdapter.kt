/*
 * Backs a view pager of media previews with a list of ResourceBasic items. updateItems replaces
 * that list and notifies the pager. Because getItemPosition always returns POSITION_NONE, every
 * update makes the pager drop and recreate its fragments. getItem converts each item and picks a
 * video fragment for video or audio MIME types and an image fragment otherwise, passing along the
 * account and the cached preview size.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource

/**
 * Handles to create Media browser fragments (Images or Video)
 */
class MediaBrowserAdapter(
    fm: FragmentManager,
    private val accountId: AccountId,
    private val cachedPreviewSize: Int
) :
    FragmentStatePagerAdapter(fm) {

    /**
     * Owned by the adapter; updateItems is the only method that changes it.
     */
    private val resources: MutableList<ResourceBasic> = mutableListOf()

    override fun getCount() = resources.size

    override fun getItem(position: Int): Fragment {
        // position must lie in 0 until getCount(); any other value throws
        // IndexOutOfBoundsException.
        val resource = resources[position].toResource()
        val mimeType = resource.mimeType
        // Audio also opens in the video preview; every other type falls through to the image
        // preview.
        return if (MimeUtils.isVideo(mimeType) || MimeUtils.isAudio(mimeType)) {
            VideoPreviewFragment
                .newInstance(resource, cachedPreviewSize, accountId)
        } else {
            ImagePreviewFragment
                .newInstance(resource, cachedPreviewSize, accountId)
        }
    }

    /**
     * Returns the adapter's own backing list rather than a copy, so later updateItems calls are
     * visible through it.
     */
    fun getItems(): List<ResourceBasic> = resources

    fun updateItems(items: List<ResourceBasic>) {
        // The list is cleared before items are added, so passing the list returned by getItems
        // empties the adapter.
        resources.clear()
        resources.addAll(items)
        // Notifying makes the pager re-read the count and item positions after the replacement.
        notifyDataSetChanged()
    }

    /**
     * Always reports that the position of the items changed, so the view pager
     * recreates its items whenever the data set of the adapter is changed.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE
}
