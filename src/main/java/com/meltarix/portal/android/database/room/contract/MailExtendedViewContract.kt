/*
 * Defines columns of the mail extended view and a path-only Uri; isFolderSyncEnabled reads the
 * isSyncEnabled column.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object MailExtendedViewContract {
    const val folderPath = "folderPath"
    const val folderType = "folderType"
    const val isFolderSyncEnabled = "isSyncEnabled"

    internal val MAIL_EXTENDED_URI = Uri.parse("/mail_extended_view")
}
