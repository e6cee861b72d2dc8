/*
 * RecyclerView adapter whose items live in a TimelineAsyncListDiffer. It picks how each new list
 * is applied: as an appended-only update, through normal diffing, or as a direct replacement when
 * the size changes by more than 100 items. Item count, getItem and currentList all read the
 * differ's current list. diffDoneLiveData fires when the differ reports that a diff is done.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import android.content.Context

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.lib.architecture.SingleLiveData

import kotlin.math.abs

abstract class PagedAdapter<T : Any>(
    diffUtilCallback: DiffUtil.ItemCallback<T>,
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built lazily, so the overridable factory is not called during construction.
     */
    private val listDiffer by lazy { getTimelineAsyncListDiffer(diffUtilCallback, context) }

    val diffDoneLiveData = SingleLiveData<Void>()

    fun submitListWhichHasAppendedElementsOnly(pagedList: List<T>?) {
        listDiffer.submitListWithAppendedElementsOnly(pagedList ?: emptyList())
    }

    fun submitList(pagedList: List<T>?) {
        // Example: 50 items shown and 200 submitted gives a difference of 150, which is over 100,
        // so the list is applied without diffing. A null list counts as empty.
        if (abs(itemCount - (pagedList ?: emptyList()).size) > MAXIMUM_LIST_SIZE_DIFFERENCE_FOR_DIFFING) {
            // For big differences in adapter size the list is submitted without diffing
            listDiffer.submitListWithoutDiffing(pagedList ?: emptyList())
        } else {
            listDiffer.submitList(pagedList)
        }
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    fun getItem(position: Int): T? = if (position in 0 until itemCount) listDiffer.currentList[position] else null

    open fun getTimelineAsyncListDiffer(diffUtilCallback: DiffUtil.ItemCallback<T>, context: Context): TimelineAsyncListDiffer<T> =
        TimelineAsyncListDiffer(this, diffUtilCallback, { diffDoneLiveData.call() }, MAX_DIFF_TIME_MILLIS, context)

    override fun getItemCount(): Int = listDiffer.currentList.size

    val currentList: List<T?> get() = listDiffer.currentList

    companion object {
        private const val MAXIMUM_LIST_SIZE_DIFFERENCE_FOR_DIFFING = 100
        private const val MAX_DIFF_TIME_MILLIS = 1500L
    }
}
