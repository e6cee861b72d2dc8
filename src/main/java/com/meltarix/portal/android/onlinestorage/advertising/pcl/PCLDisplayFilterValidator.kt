/*
 * Decides whether a PCL message may be shown at the location this validator was built for. It
 * bases this on the message's display filter and on how often the message has been shown.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator

class PCLDisplayFilterValidator(private val pclLocation: PclLocation) :
    DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {
    /**
     * A null filter rejects the message. Otherwise the location must match and, when
     * maxDisplayCount is set, displayCount must stay below it; max 3 allows counts 0 to 2.
     */
    override suspend fun isValid(displayFilter: PCLDisplayFilter?, displayCount: Int, tag: String?): Boolean {
        val filter = displayFilter ?: return false
        return when {
            !isLocationMatching(filter) -> false
            filter.maxDisplayCount != null && displayCount >= filter.maxDisplayCount -> false
            else -> true
        }
    }

    /**
     * Location holds comma-separated names that are trimmed before comparing, so "a, b" matches
     * both a and b. A null location matches only the resource list.
     */
    private fun isLocationMatching(displayFilter: PCLDisplayFilter) =
        displayFilter.location?.split(",")
            ?.map(String::trim)
            ?.contains(pclLocation.locationName)
            ?: (pclLocation == PclLocation.RESOURCE_LIST)

    /**
     * Equality and hash depend only on pclLocation, so validators for the same location compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PCLDisplayFilterValidator
        return pclLocation == other.pclLocation
    }

    override fun hashCode() = pclLocation.hashCode()
}
