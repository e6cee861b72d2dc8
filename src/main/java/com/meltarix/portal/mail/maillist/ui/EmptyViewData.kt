package com.meltarix.portal.mail.maillist.ui

import android.text.TextUtils
import com.meltarix.portal.mail.maillist.R

/**
 * Holds the resource IDs for an empty list: a raw animation and two strings. searchQuery stays
 * empty except in the search no-results state.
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
                -1, 0 ->
                    EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_inbox_title, R.string.empty_list_inbox_text)
                1 ->
                    EmptyViewData(R.raw.empty_state_folder_drafts, R.string.empty_list_drafts_title, R.string.empty_list_drafts_text)
                2 ->
                    EmptyViewData(R.raw.empty_state_folder_sent, R.string.empty_list_sent_title, R.string.empty_list_sent_text)
                3 ->
                    EmptyViewData(R.raw.empty_state_folder_trash, R.string.empty_list_trash_title, R.string.empty_list_trash_text)
                4 ->
                    EmptyViewData(R.raw.empty_state_folder_outbox, R.string.empty_list_outbox_title, R.string.empty_list_outbox_text)
                5 ->
                    EmptyViewData(R.raw.empty_state_folder_spam, R.string.empty_list_spam_title, R.string.empty_list_spam_text)
                6 ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_unknown_title, R.string.empty_list_unknown_text)
                7 ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_folder_title, R.string.empty_list_folder_text)
                8 ->
                    EmptyViewData(R.raw.empty_state_folder_archive, R.string.empty_list_archive_title, R.string.empty_list_archive_text)
                9 ->
                    EmptyViewData(R.raw.empty_state_folder_favourite, R.string.empty_list_favourites_title, R.string.empty_list_favourites_text)
                10 -> {
                    // Newsletter is the only type that reuses one string for both title and
                    // content, so the view shows the same text twice.
                    val text = R.string.empty_list_newsletter_text
                    EmptyViewData(R.raw.empty_state_folder_newsletter, text, text)
                }
                11 ->
                    EmptyViewData(R.raw.empty_state_folder_orders, R.string.empty_list_orders_title, R.string.empty_list_orders_text)
                // Type 12 depends on the OneInbox flag: when it is enabled and active, the inbox
                // visuals replace the general ones.
                12 ->
                    if (isOneInboxEnabledAndActive) {
                        EmptyViewData(R.raw.empty_state_folder_inbox, R.string.empty_list_inbox_title, R.string.empty_list_inbox_text)
                    } else {
                        EmptyViewData(R.raw.empty_state_folder_general, R.string.empty_list_general_title, R.string.empty_list_general_text)
                    }
                14 ->
                    EmptyViewData(R.raw.empty_state_folder_social_media, R.string.empty_list_social_media_title, R.string.empty_list_social_media_text)
                else ->
                    EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_fallback_title, R.string.empty_list_fallback_text)
            }

        @JvmStatic
        fun forFolderFilter(): EmptyViewData =
            EmptyViewData(R.raw.empty_state_folder_filter, R.string.empty_list_filter_title, R.string.empty_list_filter_text)

        fun forFolderManagement(): EmptyViewData =
            EmptyViewData(R.raw.empty_state_folder_default, R.string.empty_list_folder_management_title, R.string.empty_list_folder_management_text)

        @JvmStatic
        fun forOrders(isHidden: Boolean, isOneInboxEnabledAndActive: Boolean): EmptyViewData =
            if (isHidden) {
                EmptyViewData(R.raw.empty_state_folder_orders, R.string.my_orders_empty_view_headline_hidden, R.string.my_orders_empty_view_text_hidden)
            } else {
                // Delegates to type 11 so that visible orders match the orders folder. The
                // OneInbox flag is passed through but has no effect for type 11.
                fromFolderType(11, isOneInboxEnabledAndActive)
            }

        @JvmStatic
        fun forSearch(searchQuery: String): EmptyViewData =
            if (TextUtils.isEmpty(searchQuery)) {
            EmptyViewData(R.raw.empty_state_folder_search, R.string.empty_list_search_title, R.string.empty_list_search_text)
            } else {
            EmptyViewData(R.raw.empty_state_folder_search_no_results, R.string.empty_list_search_nothing_found_title, R.string.empty_list_search_nothing_found_text, searchQuery)
            }

        @JvmStatic
        fun forOrderMails(): EmptyViewData =
            EmptyViewData(R.raw.empty_state_folder_orders, R.string.empty_list_specific_order_mails_title, R.string.empty_list_specific_order_mails_text)
    }
}
