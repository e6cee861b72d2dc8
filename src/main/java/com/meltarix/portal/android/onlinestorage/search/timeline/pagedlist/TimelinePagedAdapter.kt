/*
 * Shows timeline items in a RecyclerView on top of PagedAdapter, and also acts as a Glide preload
 * model provider and a fast-scroll section title provider. getItemViewType maps each item to one
 * of four view types, onCreateViewHolder builds the matching holder and onBindViewHolder binds it,
 * passing selection state to media cells. Recycled holders release their Glide requests through
 * the shared request builder provider. The preloadEnabled flag gates both preload callbacks.
 * RESOURCE_COMPARATOR drives diffing, matching placeholders against whatever replaces them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider
import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedAdapter

import java.util.Date

import timber.log.Timber

class TimelinePagedAdapter(
    private val timelineViewHolderCreator: ViewHolderCreator<TimelineViewHolder>,
    private val viewHolderDrawableLoader: ViewHolderDrawableLoader,
    private val listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val timelineSelectionChecker: SelectionChecker<TimelineItem>,
    private val onCloudClickedListener: TimelineSectionWithStatusViewHolder.OnCloudClickedListener,
    private val timelineType: TimelineType,
    context: Context
) : PagedAdapter<TimelineItem>(RESOURCE_COMPARATOR, context), ListPreloader.PreloadModelProvider<ResourceLight>, SectionTitleProvider {

    /**
     * Toggled by setPreloadEnabled and read on each preload callback, so a change applies to the
     * next request.
     */
    private var preloadEnabled = true

    /**
     * VIEW_TYPE_MEDIA covers resources and anything else that is not a section or footer, so
     * TimelineViewHolder also receives placeholders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_MEDIA -> (holder as TimelineViewHolder).bind(
                getItem(position)!!,
                timelineSelectionChecker.isSelected(getItem(position)!!),
                timelineSelectionChecker.isInSelectionMode()
            )
            VIEW_TYPE_SECTION -> (holder as TimelineSectionViewHolder).bind(getItem(position) as TimelineItem.Section)
            VIEW_TYPE_SECTION_WITH_STATUS -> (holder as TimelineSectionWithStatusViewHolder).bind(getItem(position) as TimelineItem.Section)
            VIEW_TYPE_FOOTER -> (holder as TimelineFooterViewHolder).bind(getItem(position) as TimelineItem.Footer)
        }
    }

    /**
     * Payloads are ignored and the whole item is rebound, which is how the constant payload from
     * RESOURCE_COMPARATOR ends up here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder, position)
    }

    /**
     * Lets holders release their Glide requests before the base class recycles them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is OnRecycleListener) {
            holder.onRecycle(listGlideRequestBuilderProvider)
        }
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MEDIA -> timelineViewHolderCreator.create(parent, listGlideRequestBuilderProvider, viewHolderDrawableLoader)
            VIEW_TYPE_SECTION -> TimelineSectionViewHolder.create(parent)
            VIEW_TYPE_SECTION_WITH_STATUS -> TimelineSectionWithStatusViewHolder.create(parent, onCloudClickedListener)
            VIEW_TYPE_FOOTER -> TimelineFooterViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * Only a section at position 0 in the regular timeline gets the status header with the cloud
     * button. Example: a section at position 0 gives 2, and the same section at position 5 gives
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && getItem(position) is TimelineItem.Section && timelineType == TimelineType.TIMELINE_REGULAR) {
            VIEW_TYPE_SECTION_WITH_STATUS
        } else {
            when (getItem(position)) {
                is TimelineItem.Section -> VIEW_TYPE_SECTION
                is TimelineItem.Footer -> VIEW_TYPE_FOOTER
                else -> VIEW_TYPE_MEDIA
            }
        }
    }

    /**
     * Resources use a hash of their id, sections and placeholders their timestamp, footers their
     * own hashCode, and anything else gets NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is TimelineItem.Resource -> item.resource.resourceId.hashCode().toLong()
            is TimelineItem.Section -> item.timestamp
            is TimelineItem.Placeholder -> item.timestamp
            is TimelineItem.Footer -> item.hashCode().toLong()
            else -> RecyclerView.NO_ID
        }
    }

    /**
     * Returns only resources already present in currentList, in list order; placeholders and
     * sections are skipped.
     */
    fun getLoadedResources(): List<ResourceLight> {
        return currentList.mapNotNull { item ->
            if (item is TimelineItem.Resource) item.resource else null
        }
    }

    /**
     * Linear scan over currentList; returns -1 when the resource is not loaded yet.
     */
    fun getPosition(resourceId: String): Int {
        for ((listIndex, listItem) in currentList.withIndex()) {
            if (listItem is TimelineItem.Resource && resourceId == listItem.resource.resourceId) {
                return listIndex
            }
        }
        return -1
    }

    /**
     * A null item falls back to the current time, so the fast-scroll bubble shows the current
     * month rather than failing.
     */
    override fun getSectionTitle(position: Int): String {
        val itemTimestamp = getItem(position)?.timestamp ?: run {
            Timber.e("Item was == null. Cannot generate date for it")
            System.currentTimeMillis()
        }

        return DateFormat.format("MMM yyyy", Date(itemTimestamp)).toString()
    }

    fun setPreloadEnabled(preloadEnabled: Boolean) {
        this.preloadEnabled = preloadEnabled
    }

    /**
     * Returns at most one model per position: a resource with a non-empty thumbnailUri. Sections,
     * footers, placeholders and resources without thumbnails preload nothing.
     */
    override fun getPreloadItems(position: Int): MutableList<ResourceLight> {
        return if (!preloadEnabled) {
            mutableListOf()
        } else {
            when (val item = currentList[position]) {
                is TimelineItem.Resource -> {
                    val resource = item.resource
                    if (!TextUtils.isEmpty(resource.thumbnailUri)) {
                        mutableListOf(resource)
                    } else {
                        Timber.w("Image or Video without thumbnail: %s", resource.name)
                        mutableListOf()
                    }
                }
                else -> mutableListOf()
            }
        }
    }

    /**
     * Rechecks the flag and thumbnail because the flag may change between getPreloadItems and this
     * call.
     */
    override fun getPreloadRequestBuilder(item: ResourceLight): RequestBuilder<*>? {
        return if (!preloadEnabled || TextUtils.isEmpty(item.thumbnailUri)) {
            null
        } else {
            listGlideRequestBuilderProvider.provideGlideRequestBuilderWithLowResThumbnail(
                item.toResource(), true
            )
        }
    }

    companion object {

        private const val VIEW_TYPE_MEDIA = 0
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_SECTION_WITH_STATUS = 2
        private const val VIEW_TYPE_FOOTER = 3

        /**
         * A Placeholder old item matches any new item, so when a loaded item replaces a
         * placeholder, the diff treats it as a change to the same row instead of a removal plus
         * insertion.
         */
        val RESOURCE_COMPARATOR = object : DiffUtil.ItemCallback<TimelineItem>() {
            override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
                return when {
                    oldItem is TimelineItem.Placeholder -> true
                    oldItem is TimelineItem.Resource && newItem is TimelineItem.Resource ->
                        oldItem.resource.resourceId == newItem.resource.resourceId
                    else -> oldItem == newItem
                }
            }

            // Relies on TimelineItem equality, so any field difference, such as a changed
            // resource, counts as changed content.
            override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
                return oldItem == newItem
            }

            // Every changed pair gets the same constant payload, so the diff reports a payload
            // change instead of swapping the whole row.
            override fun getChangePayload(oldItem: TimelineItem, newItem: TimelineItem): Any {
                return "Selection-Changed"
            }
        }
    }
}
