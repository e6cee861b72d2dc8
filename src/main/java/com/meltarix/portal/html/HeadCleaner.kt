package com.meltarix.portal.html

import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.NodeTraversor

class HeadCleaner {

    /**
     * Removes unsafe nodes from the given HTML head.
     *
     * Only the tags listed in [ALLOWED_TAGS] are kept.
     */
    fun clean(dirtyDocument: Document): Element {
        // The head is filtered in place, so the passed document itself is changed.
        removeUnsafeHeadNodes(dirtyDocument.head())
        // The same head element is returned after filtering, not a copy.
        return dirtyDocument.head()
    }

    private fun removeUnsafeHeadNodes(element: Element) {
        NodeTraversor.filter(HeadNodeFilter(), element)
    }
}
