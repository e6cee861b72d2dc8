/*
 * Closed set of latest-creation-date search outcomes, so a when can cover every case; each shares
 * a nullable eTag.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class SearchResponseLatestCreationDate {
    abstract val eTag: String?

    class EmptyResponse constructor(override val eTag: String?) : SearchResponseLatestCreationDate()
    class NotModifiedResponse constructor(override val eTag: String?) : SearchResponseLatestCreationDate()
    /**
     * Only this outcome holds the newest resource and a hit count.
     */
    class TimelineResponse constructor(override val eTag: String?, val newestResource: Resource, val hitCount: Int)
        : SearchResponseLatestCreationDate()
}
