/*
 * Picks the empty-state content for a mail list that has nothing to show: a raw animation resource
 * plus a title and a body string resource id, and for searches also the query. All instances come
 * from the companion factories, which choose by folder type, by screen (filter, folder management,
 * order mails) or by search state. forOrders reuses fromFolderType when the orders view is not
 * hidden. Because this is a data class, two results built for the same case compare equal.
 */
package com.meltarix.portal.mail.maillist.ui

import android.text.TextUtils
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.R

/**
 * The three Int fields are Android resource ids, not literal values. searchQuery keeps its empty
 * default everywhere except the no-results result of forSearch.
 */
data class EmptyViewData(
    val emptyStateAnimRes: Int,
    val emptyStateTitleTextId: Int,
    val emptyStateContentTextId: Int,
    val searchQuery: String = ""
) {

    companion object {
        // folderType is the numeric folder type code of the mail folder
        @JvmStatic
        fun fromFolderType(folderType: Int, isOneInboxEnabledAndActive: Boolean): EmptyViewData =
            when (folderType) {
                // The unified inbox and a single account inbox deliberately share one animation
                // and one pair of texts.
                FolderTypes.FOLDER_TYPE_UNIFIED_INBOX, FolderTypes.FOLDER_TYPE_INBOX ->
                    EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_inbox_title, R.string.empty_list_inbox_text)
                FolderTypes.FOLDER_TYPE_DRAFTS ->
                    EmptyViewData(R.raw.empty_state_folder_drafts, R.string.empty_list_drafts_title, R.string.empty_list_drafts_text)
                FolderTypes.FOLDER_TYPE_SENT ->
                    EmptyViewData(R.raw.empty_state_folder_sent, R.string.empty_list_sent_title, R.string.empty_list_sent_text)
                FolderTypes.FOLDER_TYPE_TRASH ->
                    EmptyViewData(R.raw.empty_state_folder_trash, R.string.empty_list_trash_title, R.string.empty_list_trash_text)
                FolderTypes.FOLDER_TYPE_OUTBOX ->
                    EmptyViewData(R.raw.empty_state_folder_outbox, R.string.empty_list_outbox_title, R.string.empty_list_outbox_text)
                FolderTypes.FOLDER_TYPE_SPAM ->
                    EmptyViewData(R.raw.empty_state_folder_spam, R.string.empty_list_spam_title, R.string.empty_list_spam_text)
                // Unknown, default and unmatched folder types (this branch, the next and else) all
                // use the default animation but each has its own title and body strings.
                FolderTypes.FOLDER_TYPE_UNKNOWN ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_unknown_title, R.string.empty_list_unknown_text)
                FolderTypes.FOLDER_TYPE_DEFAULT ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_folder_title, R.string.empty_list_folder_text)
                FolderTypes.FOLDER_TYPE_ARCHIVE ->
                    EmptyViewData(R.raw.empty_state_folder_archive, R.string.empty_list_archive_title, R.string.empty_list_archive_text)
                FolderTypes.FOLDER_TYPE_FAVORITES ->
                    EmptyViewData(R.raw.empty_state_folder_favourite, R.string.empty_list_favourites_title, R.string.empty_list_favourites_text)
                // The newsletter case passes the same string id as both title and content, so both
                // slots resolve to the same text.
                FolderTypes.FOLDER_TYPE_NEWSLETTER -> {
                    val text = R.string.empty_list_newsletter_text
                    EmptyViewData(R.raw.empty_state_folder_newsletter, text, text)
                }
                FolderTypes.FOLDER_TYPE_ORDERS ->
                    EmptyViewData(R.raw.empty_state_folder_orders, R.string.empty_list_orders_title, R.string.empty_list_orders_text)
                // This is the only branch that reads isOneInboxEnabledAndActive. When it is true,
                // the general folder is shown with inbox content. For example,
                // (FOLDER_TYPE_GENERAL, true) gives the inbox animation and texts.
                FolderTypes.FOLDER_TYPE_GENERAL ->
                    if (isOneInboxEnabledAndActive) {
                        EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_inbox_title, R.string.empty_list_inbox_text)
                    } else {
                        EmptyViewData(R.raw.empty_state_folder_general, R.string.empty_list_general_title, R.string.empty_list_general_text)
                    }
                FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA ->
                    EmptyViewData(R.raw.empty_state_folder_social_media, R.string.empty_list_social_media_title, R.string.empty_list_social_media_text)
                else ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_fallback_title, R.string.empty_list_fallback_text)
            }

        @JvmStatic
        fun forFolderFilter(): EmptyViewData =
            EmptyViewData(R.raw.empty_state_folder_filter, R.string.empty_list_filter_title, R.string.empty_list_filter_text)

        fun forFolderManagement(): EmptyViewData =
            EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_folder_management_title, R.string.empty_list_folder_management_text)

        /**
         * When isHidden is false, the call delegates to the ORDERS branch, which ignores
         * isOneInboxEnabledAndActive. The flag therefore never changes the result here.
         */
        @JvmStatic
        fun forOrders(isHidden: Boolean, isOneInboxEnabledAndActive: Boolean): EmptyViewData =
            if (isHidden) {
                EmptyViewData(R.raw.empty_state_folder_orders, R.string.my_orders_empty_view_headline_hidden, R.string.my_orders_empty_view_text_hidden)
            } else {
                fromFolderType(FolderTypes.FOLDER_TYPE_ORDERS, isOneInboxEnabledAndActive)
            }

        /**
         * An empty query yields the search prompt with no query stored. Any non-empty query, even
         * a single space such as " ", yields the nothing-found content and carries the query along
         * for display.
         */
        @JvmStatic
        fun forSearch(searchQuery: String): EmptyViewData =
            if (TextUtils.isEmpty(searchQuery)) {
            EmptyViewData(R.raw.empty_state_folder_search, R.string.empty_list_search_title, R.string.empty_list_search_text)
            } else {
            EmptyViewData(R.raw.empty_state_folder_search_no_results, R.string.empty_list_search_nothing_found_title, R.string.empty_list_search_nothing_found_text, searchQuery)
            }

        /**
         * This is meant for the order-specific mail list: it keeps the orders animation but uses
         * its own title and body texts.
         */
        @JvmStatic
        fun forOrderMails(): EmptyViewData =
            EmptyViewData(R.raw.empty_state_folder_orders, R.string.empty_list_specific_order_mails_title, R.string.empty_list_specific_order_mails_text)
    }
}
