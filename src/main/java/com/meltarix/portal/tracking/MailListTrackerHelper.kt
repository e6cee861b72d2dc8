package com.meltarix.portal.tracking

import kotlin.jvm.JvmStatic

/**
 * Maps folder type codes to tracking pixel labels; codes missing from the map fall back to the
 * label stored under -100.
 */
object MailListTrackerHelper {
    private val folderTypeToLabelMap =
        mapOf(
            8 to "archive",
            1 to "drafts",
            9 to "favorite",
            10 to "newsletter",
            0 to "inbox",
            4 to "outbox",
            2 to "sent",
            5 to "spam",
            3 to "deleted",
            6 to "unknown",
            7 to "customfolder",
            12 to "general",
            14 to "socialmedia",
            11 to "tnt",
            15 to "search",
            17 to "contract",
            16 to "undefinedsmartfolder",
            -100 to "unknownfoldertype",
            -101 to ""
        )

    /**
     * Account id -100 wins over the folder type, so every folder of that account reports
     * "centralinbox".
     */
    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, accountId: Long): String {
        // Account id -100 is reported as the central inbox
        return if (accountId == -100L) {
            "centralinbox"
        } else {
            // getValue cannot throw here because -100 is always a key of the map.
            folderTypeToLabelMap[folderType] ?: folderTypeToLabelMap.getValue(-100)
        }
    }

    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, isOneInboxActivated: Boolean): String {
        // Only folder type 12 is relabelled when OneInbox is on; every other type keeps its normal
        // label.
        return if (isOneInboxActivated && folderType == 12) {
            "oneinbox"
        } else {
            folderTypeToLabelMap[folderType] ?: folderTypeToLabelMap.getValue(-100)
        }
    }

    /**
     * Same as the OneInbox overload, except that type 16 is first rewritten to -100, so ads report
     * "unknownfoldertype".
     */
    @JvmStatic
    fun folderTypeToAdsPixelLabel(folderType: Int, isOneInboxActivated: Boolean): String {
        // Undefined smart folders are reported as unknown folder type
        val folderTypeForAds =
            if (folderType == 16) {
                -100
            } else {
                folderType
            }
        return folderTypeToPixelLabel(folderTypeForAds, isOneInboxActivated)
    }

    @JvmStatic
    fun contentPositionsForSearchQuery(searchQuery: String): String {
        // Reports the length of each space-separated word, never the words themselves; "foo  ba"
        // gives "3|0|2", because a double space yields an empty word. A blank query gives "0".
        return searchQuery.trim()
            .split(" ")
            .joinToString(separator = "|") { it.length.toString() }
    }

    /**
     * Builds e.g. "count=5&contentposition=3|2" for query "foo ba" and five results.
     */
    @JvmStatic
    fun searchResultsLabel(searchQuery: String, resultSize: Int): String {
        return "count=" + resultSize +
                "&contentposition=" +
                contentPositionsForSearchQuery(searchQuery)
    }
}
