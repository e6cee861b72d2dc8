/*
 * Prefixes smart-inbox folder names with '#' and leaves names already starting with it unchanged,
 * so a second call adds nothing.
 */
package com.meltarix.portal.util

import com.meltarix.portal.android.mail.types.FolderTypes

const val SMARTINBOX_FOLDER_PREFIX = '#'

fun addHashtagIfSmartInboxType(folderName: String, folderType: Int): String {
    return if (FolderTypes.isSmartInboxFolderType(folderType) && !folderName.startsWith(SMARTINBOX_FOLDER_PREFIX)) {
        "$SMARTINBOX_FOLDER_PREFIX$folderName"
    } else folderName
}
