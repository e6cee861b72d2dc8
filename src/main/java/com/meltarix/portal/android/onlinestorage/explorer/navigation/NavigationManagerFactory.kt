/*
 * Builds NavigationManager instances and their segments, and saves or restores a navigation stack
 * through a Bundle. The stack is stored as two parallel parcelable arrays, one of resources and
 * one of scroll positions. storeNavigationSegments writes both arrays from head to tail, and
 * restoreOrCreate appends them back in that index order, so the current folder returns to the
 * head. Root and trash segments are made from the server aliases, each wrapped in an
 * alias-container Resource built here.
 */
package com.meltarix.portal.android.onlinestorage.explorer.navigation

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import java.util.Deque
import java.util.LinkedList
import kotlin.jvm.JvmStatic

object NavigationManagerFactory {

    const val EXTRA_NAVIGATION_RESOURCES = "EXTRA_NAVIGATION_RESOURCES"
    const val EXTRA_NAVIGATION_SCROLL_POSITIONS = "EXTRA_NAVIGATION_SCROLL_POSITIONS"

    /**
     * Returns a NavigationManager from the given Bundle.
     * If nothing is found a new one will be returned with the given root segment.
     */
    fun restoreOrCreate(args: Bundle?, rootSegment: NavigationSegment): NavigationManager {
        // Appending with add keeps index 0 at the head, matching the order in which
        // storeNavigationSegments filled the arrays.
        val navigationSegments: Deque<NavigationSegment> = LinkedList()
        val resources = args?.getParcelableArray(EXTRA_NAVIGATION_RESOURCES)
        val scrollPositions = args?.getParcelableArray(EXTRA_NAVIGATION_SCROLL_POSITIONS)
        // Both arrays must be present. If either is missing, or args is null, nothing is read from
        // the bundle and a one-segment manager holding rootSegment is returned.
        if (resources != null && scrollPositions != null) {
            val max = resources.size
            // The loop count comes from the resources array alone, so the scroll position array
            // must have at least as many entries. Each cast assumes the arrays were written by
            // storeNavigationSegments.
            for (i in 0 until max) {
                navigationSegments.add(
                    NavigationSegment(
                        resources[i] as Resource,
                        scrollPositions[i] as ScrollPosition
                    )
                )
            }
            return NavigationManager(navigationSegments)
        }
        return NavigationManager(rootSegment)
    }

    /**
     * Checks the same two keys as restoreOrCreate, so true here means restoreOrCreate will rebuild
     * from the bundle rather than fall back to the given root.
     */
    fun isRestorableFromBundle(args: Bundle?): Boolean {
        return args?.getParcelableArray(EXTRA_NAVIGATION_RESOURCES) != null &&
            args.getParcelableArray(EXTRA_NAVIGATION_SCROLL_POSITIONS) != null
    }

    /**
     * Puts a [Deque] navigationSegments together with its current scroll position into the bundle.
     */
    fun storeNavigationSegments(
        targetBundle: Bundle,
        navigationSegments: Deque<NavigationSegment>
    ) {
        // Both arrays get one slot per segment and the loop fills every slot. A slot stays null
        // only where a segment's own scroll position is null.
        val resources: Array<Resource?> = arrayOfNulls(navigationSegments.size)
        val scrollPositions: Array<ScrollPosition?> = arrayOfNulls(navigationSegments.size)
        val iterator = navigationSegments.iterator()
        for (i in resources.indices) {
            val navigationSegment = iterator.next()
            resources[i] = navigationSegment.resource
            scrollPositions[i] = navigationSegment.scrollPosition
        }
        targetBundle.putParcelableArray(EXTRA_NAVIGATION_RESOURCES, resources)
        targetBundle.putParcelableArray(EXTRA_NAVIGATION_SCROLL_POSITIONS, scrollPositions)
    }

    /**
     * Named "/" so that a single-segment path reads "/". In deeper paths this segment is skipped
     * because of its root alias id.
     */
    fun createRootSegment(): NavigationSegment {
        return createSegment(SmartDriveCommunicator.getAliases().root, "/")
    }

    fun createTrashSegment(localizedName: String): NavigationSegment {
        return createSegment(SmartDriveCommunicator.getAliases().trash, localizedName)
    }

    /**
     * Without an explicit scroll position, the segment starts at ScrollPosition(0, 0); passing
     * null is also accepted.
     */
    @JvmStatic
    fun createSegment(resourceId: String, name: String, scrollPosition: ScrollPosition? = ScrollPosition(0, 0)): NavigationSegment {
        val resource = getResource(resourceId, name)
        return NavigationSegment(resource, scrollPosition)
    }

    fun createSegment(resource: Resource, scrollPosition: ScrollPosition?): NavigationSegment {
        return NavigationSegment(resource, scrollPosition)
    }

    /**
     * Only the id, display name, normalized name and the ALIASCONTAINER type carry information.
     * Every other field is set to null, zero, false or an empty string.
     */
    private fun getResource(resourceId: String, name: String): Resource {
        val normalizedFileName = ResourceHelper.normalizeFileName(name)
        return Resource(
            resourceId,
            name,
            normalizedFileName,
            null,
            ResourceType.ALIASCONTAINER,
            null,
            null,
            0,
            false,
            null,
            null,
            0,
            null,
            "",
            false,
            0,
            false,
            null,
            0,
            0,
            null
        )
    }
}
