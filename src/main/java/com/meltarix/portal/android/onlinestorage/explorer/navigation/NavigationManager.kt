/*
 * Keeps the folder navigation history as a stack of segments. The head of the deque is the folder
 * currently shown, and the tail is the root. goDown pushes at the head and goUp pops there, but
 * goUp never removes the last segment. backToRoot keeps only the tail, so the path, scroll
 * position and root check all read the same head-to-tail order.
 */
package com.meltarix.portal.android.onlinestorage.explorer.navigation

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import java.util.Deque
import java.util.LinkedList

class NavigationManager {

    val navigationSegments: Deque<NavigationSegment> = LinkedList()

    constructor(rootSegment: NavigationSegment) {
        navigationSegments.add(rootSegment)
    }

    constructor(navigationSegments: Deque<NavigationSegment>) {
        // Copies in the given deque's iteration order, so its head stays the current segment,
        // while later pushes and pops change only this manager's own list.
        this.navigationSegments.addAll(navigationSegments)
    }

    // Falls back to a fresh root segment when the stack is empty
    val currentNavigationSegment: NavigationSegment
        get() = navigationSegments.peek() ?: NavigationManagerFactory.createRootSegment()

    /**
     * Walks from the root (tail) to the current segment (head) and adds "/name" for each segment
     * with a non-empty name that is not the root alias. For root "/", then "A", then current "B",
     * the result is "/A/B". A single-segment stack returns that segment's own name instead, e.g.
     * "/" for a root made by the factory.
     */
    val navigationSegmentPath: String
        get() {
            val sb = StringBuilder()
            return if (navigationSegments.size == 1) {
                navigationSegments.last.resource.name
            } else {
                val it = navigationSegments.descendingIterator()
                while (it.hasNext()) {
                    val resource = it.next().resource
                    if (!StringUtils.isEmpty(resource.name)
                        && resource.resourceId != SmartDriveCommunicator.getAliases().root
                    ) {
                        sb.append("/").append(resource.name)
                    }
                }
                sb.toString()
            }
        }

    var currentScrollPosition: ScrollPosition?
        get() = currentNavigationSegment.scrollPosition
        set(scrollPosition) {
            currentNavigationSegment.scrollPosition = scrollPosition
        }

    /**
     * Compared with ==. On an empty stack peekLast is null while the getter yields a new root
     * segment, so the result is then false.
     */
    fun isRoot() = navigationSegments.peekLast() == currentNavigationSegment

    fun goUp(): Boolean {
        return if (navigationSegments.size > 1) {
            navigationSegments.pop()
            true
        } else {
            false
        }
    }

    fun goDown(newNavigationSegment: NavigationSegment) = navigationSegments.push(newNavigationSegment)

    /**
     * Needs at least one segment, since last() throws on an empty deque. The kept root keeps its
     * stored scroll position.
     */
    fun backToRoot() {
        val rootSegment = navigationSegments.last()
        navigationSegments.clear()
        navigationSegments.add(rootSegment)
    }

    val isEmpty get() = navigationSegments.isEmpty()
}
