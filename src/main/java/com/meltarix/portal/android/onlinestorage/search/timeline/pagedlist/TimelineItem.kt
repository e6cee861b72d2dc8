/*
 * A sealed set of row kinds for the timeline list, each exposing a timestamp. Declaring equals and
 * hashCode abstract again forces every subclass to supply them, which the data classes do by
 * generating them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

sealed class TimelineItem {

    abstract val timestamp: Long

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Section(
        override val timestamp: Long
    ) : TimelineItem()

    data class Placeholder(
        override val timestamp: Long
    ) : TimelineItem()

    data class Resource(
        val resource: ResourceLight
    ) : TimelineItem() {

        /**
         * Read from the resource's creation time each time, not stored.
         */
        override val timestamp: Long
            get() = resource.creationMillis
    }

    data class Footer(
        override val timestamp: Long,
        val itemsCount: Int
    ) : TimelineItem()
}
