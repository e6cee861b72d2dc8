package com.meltarix.portal.html

import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

import timber.log.Timber

/**
 * This NodeFilter should remove everything that is not an allowed Element.
 *
 * It uses a white-list so only Tags listed in [ALLOWED_TAGS] will be kept.
 */
class HeadNodeFilter : NodeFilter {
    /**
     * The filter is applied starting at the head element, so the head node itself must return
     * CONTINUE or all its children would be removed with it.
     */
    override fun head(node: Node?, depth: Int): NodeFilter.FilterResult {
        Timber.d("head: node %s, depth %s", node?.nodeName(), depth)
        // The name match for "head" is case-sensitive, unlike the checks for allowed tags.
        return if (node == null) {
            // Immediately abort, when no node was passed.
            NodeFilter.FilterResult.SKIP_ENTIRELY
        } else if (node.nodeName().equals(other = "head", ignoreCase = false)) {
            // The <head> tag shouldn't be touched itself, just continue on its children
            NodeFilter.FilterResult.CONTINUE
        } else if (isSafeTag(node)) {
            // The node is safe to keep, so we just make sure any children of it are preserved
            NodeFilter.FilterResult.SKIP_CHILDREN
        } else {
            // Don't include this node in the output
            NodeFilter.FilterResult.REMOVE
        }
    }

    /**
     * A node is removed when either head or tail returns REMOVE, so tail repeats the same decision
     * as head.
     */
    override fun tail(node: Node?, depth: Int): NodeFilter.FilterResult {
        Timber.d("tail: node %s, depth %s", node?.nodeName(), depth)
        return if (node == null) {
            NodeFilter.FilterResult.CONTINUE
        } else if (node.nodeName().equals(other = "head", ignoreCase = false)) {
            // The <head> tag shouldn't be touched itself, just continue on its children
            NodeFilter.FilterResult.CONTINUE
        } else if (isSafeTag(node)) {
            NodeFilter.FilterResult.SKIP_CHILDREN
        } else {
            NodeFilter.FilterResult.REMOVE
        }
    }

    /**
     * Meta refresh and Content-Type metas are rejected before the allowed list is checked, so an
     * allowed "meta" tag cannot override this.
     */
    private fun isSafeTag(node: Node): Boolean {
        // Whenever this tag is used inside a <head> element it is dangerous and we should remove it
        if (isMetaRefresh(node) || isContentType(node)) {
            return false
        }

        // Text and comment nodes have names like "#text" and are never in the list, so they are
        // removed.
        return ALLOWED_TAGS.contains(node.nodeName().lowercase())
    }

    private fun isMetaRefresh(node: Node): Boolean {
        if (!"meta".equals(node.nodeName(), true)) {
            return false
        }

        // A missing attribute reads as an empty string, so it matches neither check.
        val httpEquiv = node.attributes().getIgnoreCase("http-equiv")

        // The value is trimmed and compared ignoring case, so " REFRESH " also counts as a
        // refresh.
        return "refresh".equals(httpEquiv.trim(), true)
    }

    private fun isContentType(node: Node): Boolean {
        if (!"meta".equals(node.nodeName(), true)) {
            return false
        }

        val httpEquiv = node.attributes().getIgnoreCase("http-equiv")

        return "Content-Type".equals(httpEquiv.trim(), true)
    }
}
