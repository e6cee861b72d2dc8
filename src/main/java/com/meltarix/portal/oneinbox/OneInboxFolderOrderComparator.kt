/*
 * Orders drawer folders by the rank OneInboxSortOrder gives each folder type. Each lookup also
 * passes whether the folder's sorting path starts with the inbox path.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import kotlin.comparisons.compareValues

class OneInboxFolderOrderComparator(
    val inboxFolderSortingPath: String
) : Comparator<DrawerFolder> {

    override fun compare(o1: DrawerFolder, o2: DrawerFolder): Int {
        val o1Rating = OneInboxSortOrder.getFolderOrder(
            o1.type,
            o1.sortingPath.startsWith(inboxFolderSortingPath)
        )
        val o2Rating = OneInboxSortOrder.getFolderOrder(
            o2.type,
            o2.sortingPath.startsWith(inboxFolderSortingPath)
        )

        // Lower ranks come first; equal ranks compare as equal, so a stable sort keeps their
        // earlier order.
        return compareValues(o1Rating, o2Rating)
    }
}
