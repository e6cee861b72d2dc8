package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.mail.maillist.R

open class FolderTypeConverter {

    companion object {
        /**
         * Maps a numeric folder type to its drawer icon; 7 and 8 share the generic icon, and 6,
         * 13, 15, 16 or any unlisted type fall back to the unknown icon.
         */
        fun getIconResForFolderType(folderType: Int): Int {
            return when (folderType) {
                0 -> R.drawable.ic_mail_navigationdrawer_folder_inbox
                1 -> R.drawable.ic_mail_navigationdrawer_folder_drafts
                2 -> R.drawable.ic_mail_navigationdrawer_folder_sent
                3 -> R.drawable.ic_mail_navigationdrawer_folder_trash
                4 -> R.drawable.ic_mail_navigationdrawer_folder_outbox
                5 -> R.drawable.ic_mail_navigationdrawer_folder_spam
                7 -> R.drawable.ic_mail_navigationdrawer_folder_generic
                8 -> R.drawable.ic_mail_navigationdrawer_folder_generic
                9 -> R.drawable.ic_mail_navigationdrawer_folder_favorite
                10 -> R.drawable.ic_mail_navigationdrawer_category_newsletter
                11 -> R.drawable.ic_mail_navigationdrawer_category_orders
                12 -> R.drawable.ic_mail_navigationdrawer_category_general
                14 -> R.drawable.ic_mail_navigationdrawer_category_social
                17 -> R.drawable.ic_mail_navigationdrawer_folder_contracs
                else -> R.drawable.ic_mail_navigationdrawer_folder_unknown
            }
        }
    }
}
