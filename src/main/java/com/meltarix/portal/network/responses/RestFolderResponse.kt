/*
 * Folder response pairing a nullable identifier with nested quota counts and attributes.
 */
package com.meltarix.portal.network.responses

data class RestFolderResponse(
        val folderIdentifier: String?,
        val quota: FolderQuota,
        val attribute: FolderAttribute
) {

    /**
     * Among the attributes, only folderFullname may be null.
     */
    data class FolderAttribute(
            val folderName: String,
            val folderFullname: String?,
            val folderType: String,
            val isSystemFolder: Boolean,
            val expireDays: Int
    )

    /**
     * Unread and total message counts for the folder.
     */
    data class FolderQuota(
            val unreadMessages: Int,
            val totalMessages: Int
    )
}
