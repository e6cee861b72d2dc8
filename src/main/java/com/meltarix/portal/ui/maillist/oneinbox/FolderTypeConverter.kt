/*
 * Maps a folder type constant from FolderTypes to the drawable used as its icon in the mail list,
 * through a single static lookup in the companion object.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.R

open class FolderTypeConverter {

    companion object {
        /**
         * Default and archive both map to the generic folder icon, the category types get category
         * icons, and any value not listed here falls back to the unknown-folder icon.
         */
        fun getIconResForFolderType(folderType: Int): Int {
            return when (folderType) {
                FolderTypes.FOLDER_TYPE_INBOX -> R.drawable.ic_mail_navigationdrawer_folder_inbox
                FolderTypes.FOLDER_TYPE_DRAFTS -> R.drawable.ic_mail_navigationdrawer_folder_drafts
                FolderTypes.FOLDER_TYPE_SENT -> R.drawable.ic_mail_navigationdrawer_folder_sent
                FolderTypes.FOLDER_TYPE_TRASH -> R.drawable.ic_mail_navigationdrawer_folder_trash
                FolderTypes.FOLDER_TYPE_OUTBOX -> R.drawable.ic_mail_navigationdrawer_folder_outbox
                FolderTypes.FOLDER_TYPE_SPAM -> R.drawable.ic_mail_navigationdrawer_folder_spam
                FolderTypes.FOLDER_TYPE_DEFAULT -> R.drawable.ic_mail_navigationdrawer_folder_generic
                FolderTypes.FOLDER_TYPE_ARCHIVE -> R.drawable.ic_mail_navigationdrawer_folder_generic
                FolderTypes.FOLDER_TYPE_FAVORITES -> R.drawable.ic_mail_navigationdrawer_folder_favorite
                FolderTypes.FOLDER_TYPE_NEWSLETTER -> R.drawable.ic_mail_navigationdrawer_category_newsletter
                FolderTypes.FOLDER_TYPE_ORDERS -> R.drawable.ic_mail_navigationdrawer_category_orders
                FolderTypes.FOLDER_TYPE_GENERAL -> R.drawable.ic_mail_navigationdrawer_category_general
                FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> R.drawable.ic_mail_navigationdrawer_category_social
                FolderTypes.FOLDER_TYPE_CONTRACTS -> R.drawable.ic_mail_navigationdrawer_folder_contracs
                else -> R.drawable.ic_mail_navigationdrawer_folder_unknown
            }
        }
    }
}
