/*
 * Keeps only the media resources from the list and finds where the selected resource falls in that
 * filtered list.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import kotlinx.coroutines.CoroutineScope

internal class MediaBrowserViewModelMediaListBuilder(
    private val resources: List<ResourceBasic>,
    private val selectedResource: ResourceBasic
) : suspend (CoroutineScope) -> ResourcesWithSelectedPosition {

    override suspend fun invoke(scope: CoroutineScope): ResourcesWithSelectedPosition {
        val resourceMediafiles = mutableListOf<ResourceBasic>()

        var selectedPosition: Int = 0

        resources.forEach { resourceBasic: ResourceBasic ->
            if (resourceBasic.resourceId == selectedResource.resourceId) {
                // The index is read before any add, so it counts only the media items ahead of the
                // match. For example, [photo, doc, video(selected)] gives 1. If nothing matches,
                // the index stays 0. A non-media match gets the index of the next media item.
                selectedPosition = resourceMediafiles.size
            }
            if (resourceBasic.isMedia) {
                resourceMediafiles.add(resourceBasic)
            }
        }
        return ResourcesWithSelectedPosition(resourceMediafiles, selectedPosition)
    }
}
