package com.meltarix.portal.adapter

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.network.responses.RestFolderResponse

/**
 * Result of comparing local folders with server folders; foldersInCommon holds server data for
 * folders that already exist locally.
 */
class SyncingFoldersLists(
  val foldersToDelete: List<FolderEntity> = ArrayList(),
  val foldersInCommon: List<RestFolderResponse> = ArrayList(),
  val foldersToAdd: List<RestFolderResponse> = ArrayList(),
) {

  /**
   * Returns true if all folders are new, i.e. no local folder matches a
   * server folder and no local folder has to be deleted.
   *
   * @return True if there are no folders in common and there are no folders
   * that should be deleted, false otherwise.
   */
  fun allFoldersAreNew(): Boolean {
    // True also for an empty local database, which selects default sorting paths for the initial
    // insert.
    return foldersInCommon.isEmpty() && foldersToDelete.isEmpty()
  }
}
