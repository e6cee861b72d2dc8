/*
 * Flattens a tree of Folders into one list of RestFolderResponse, copying each folder's
 * identifier, quota counts and attributes. The recursion is depth-first, so a parent comes before
 * its subfolders and they come before the parent's next sibling.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.network.responses.RestFolderResponse
import dagger.Reusable

@Reusable
class FolderToRestFolderResponseConverter {

    fun convertToFlatMap(remoteFolderList: List<Folders>): List<RestFolderResponse> {
        return remoteFolderList.flatMap { folder -> convertToRestFolderResponse(folder) }
    }

    /**
     * For A with children B (which has child C) and D, the result is A, B, C, D.
     */
    private fun convertToRestFolderResponse(folders: Folders): List<RestFolderResponse> {
        val restFolders = mutableListOf<RestFolderResponse>()

        val newFolder = with(folders) {
            RestFolderResponse(
                folderIdentifier = folderIdentifier,
                quota = RestFolderResponse.FolderQuota(quota.unreadMessages, quota.totalMessages),
                attribute = RestFolderResponse.FolderAttribute(attribute.folderName, attribute.folderFullname, attribute.folderType, attribute.systemFolder, attribute.expireDays)
            )
        }
        restFolders.add(newFolder)

        // A null or empty subFolders list ends the recursion here, and the !! below depends on
        // this check.
        if (!folders.subFolders.isNullOrEmpty()) {
            // subfolders and their subfolders...
            val subFolders = folders.subFolders!!.flatMap { subFolder -> convertToRestFolderResponse(subFolder) }
            restFolders.addAll(subFolders)
        }
        return restFolders
    }
}
