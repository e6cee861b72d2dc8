/*
 * Turns integer folder types into the short lowercase labels attached to tracking pixels, with
 * special cases for the unified account and for the general folder when one-inbox is active. Both
 * folderTypeToPixelLabel overloads read one private map and fall back to the FOLDER_TYPE_UNDEFINED
 * entry for any type missing from it. The ads variant remaps undefined smart folders and then
 * delegates to the Boolean overload. The search helpers build a label holding the result count and
 * the length of each query word.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import kotlin.jvm.JvmStatic

object MailListTrackerHelper {
    /**
     * Shared lookup for every label function. FOLDER_TYPE_MULTIPLE_SELECTED maps to an empty
     * string, so callers get "" and not the fallback. The FOLDER_TYPE_UNDEFINED key must stay
     * here, because getValue throws NoSuchElementException when a key is absent.
     */
    private val folderTypeToLabelMap =
        mapOf(
            FolderTypes.FOLDER_TYPE_ARCHIVE to "archive",
            FolderTypes.FOLDER_TYPE_DRAFTS to "drafts",
            FolderTypes.FOLDER_TYPE_FAVORITES to "favorite",
            FolderTypes.FOLDER_TYPE_NEWSLETTER to "newsletter",
            FolderTypes.FOLDER_TYPE_INBOX to "inbox",
            FolderTypes.FOLDER_TYPE_OUTBOX to "outbox",
            FolderTypes.FOLDER_TYPE_SENT to "sent",
            FolderTypes.FOLDER_TYPE_SPAM to "spam",
            FolderTypes.FOLDER_TYPE_TRASH to "deleted",
            FolderTypes.FOLDER_TYPE_UNKNOWN to "unknown",
            FolderTypes.FOLDER_TYPE_DEFAULT to "customfolder",
            FolderTypes.FOLDER_TYPE_GENERAL to "general",
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA to "socialmedia",
            FolderTypes.FOLDER_TYPE_ORDERS to "tnt",
            FolderTypes.FOLDER_TYPE_SEARCH to "search",
            FolderTypes.FOLDER_TYPE_CONTRACTS to "contract",
            FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER to "undefinedsmartfolder",
            FolderTypes.FOLDER_TYPE_UNDEFINED to "unknownfoldertype",
            FolderTypes.FOLDER_TYPE_MULTIPLE_SELECTED to ""
        )

    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, accountId: Long): String {
        // Account id -100 is reported as the central inbox
        return if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            "centralinbox"
        } else {
            // The account check comes first, so every folder of the unified account yields
            // "centralinbox" whatever its type. A type absent from the map yields
            // "unknownfoldertype".
            folderTypeToLabelMap[folderType] ?: folderTypeToLabelMap.getValue(FolderTypes.FOLDER_TYPE_UNDEFINED)
        }
    }

    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, isOneInboxActivated: Boolean): String {
        // Only the general folder is relabelled, so the inbox with the flag set still gives
        // "inbox". Unlike the accountId overload, there is no unified-account check here.
        return if (isOneInboxActivated && folderType == FolderTypes.FOLDER_TYPE_GENERAL) {
            "oneinbox"
        } else {
            folderTypeToLabelMap[folderType] ?: folderTypeToLabelMap.getValue(FolderTypes.FOLDER_TYPE_UNDEFINED)
        }
    }

    @JvmStatic
    fun folderTypeToAdsPixelLabel(folderType: Int, isOneInboxActivated: Boolean): String {
        // Undefined smart folders are reported as unknown folder type
        val folderTypeForAds =
            if (folderType == FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER) {
                FolderTypes.FOLDER_TYPE_UNDEFINED
            } else {
                folderType
            }
        // Delegating to the Boolean overload means the general folder still becomes "oneinbox" for
        // ads when one-inbox is active.
        return folderTypeToPixelLabel(folderTypeForAds, isOneInboxActivated)
    }

    @JvmStatic
    fun contentPositionsForSearchQuery(searchQuery: String): String {
        // Only word lengths are emitted, never the words. Outer whitespace is trimmed and the
        // split is on single spaces, so a run of spaces produces empty tokens counted as 0: "  foo
        // ba " becomes "3|0|2". An empty or blank query gives "0".
        return searchQuery.trim()
            .split(" ")
            .joinToString(separator = "|") { it.length.toString() }
    }

    @JvmStatic
    fun searchResultsLabel(searchQuery: String, resultSize: Int): String {
        // Example: the query "red car" with 4 results gives "count=4&contentposition=3|3".
        return "count=" + resultSize +
                "&contentposition=" +
                contentPositionsForSearchQuery(searchQuery)
    }
}
