/*
 * Defines column names for virtual folders: local id, remote uid, account UUID.
 */
package com.meltarix.portal.android.database.room.contract

object VirtualFoldersContract {
    const val id = "_id"
    const val remoteVirtualFolderUid = "remoteVirtualFolderUid"
    const val accountUuid = "accountUuid"
}
