/*
 * Brings the locally stored folders of an account in line with the folder list from the REST
 * backend and keeps a virtual favourites folder next to them. The public updateFoldersStructure
 * drives a fixed pipeline: it diffs the remote list against local rows, deletes, updates and
 * inserts rows, relinks parents by path, recomputes sorting paths, then creates or refreshes the
 * favourites folder. Every step reads and writes the folder DAO directly, so each later step sees
 * what the earlier ones stored. SyncingFoldersLists carries the diff from the comparison step to
 * the database step.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.network.responses.RestFolderResponse
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister
import de.web.mobile.android.mail.R
import timber.log.Timber
import java.util.TreeMap

/**
 * Syncs the local folder structure with the folders received from the REST backend
 * and maintains the virtual favourites folder.
 */
class RestUiController(
  private val folderRepository: FolderRepository,
  private val mailApplication: MailApplication,
  private val folderListPersister: FolderListPersister,
  private val folderManagementRepo: dagger.Lazy<FolderManagementRepo>,
  private val mailDatabase: dagger.Lazy<MailDatabase>,
  private val folderToRestFolderResponseConverter: FolderToRestFolderResponseConverter,
  private val mailRepository: MailRepository,
) {

  /**
   * Delegates straight to the mail repository; no folder state is touched.
   */
  fun markInboxAdAsRead(inboxAdUid: String) {
    mailRepository.updateInboxAdAsRead(inboxAdUid)
  }

  fun updateFoldersStructure(account: Account, remoteFolderList: List<Folders>) {
    // Accounts with a negative id are left untouched and no sync step runs.
    if (account.id < 0) {
      return
    }
    val syncingFoldersLists = syncFolders(
      folderToRestFolderResponseConverter.convertToFlatMap(remoteFolderList),
      account.uuid,
    )
    applySyncChangesInDatabase(account, syncingFoldersLists)
    // Must run after the inserts, because addFoldersInDatabase only finds parents already stored,
    // so a new subfolder of a new parent is inserted without its parent id until this pass.
    refreshParentIdsByPath(account.uuid)
    fixSortingPathInAllFolders(account)
    setupFavoritesFolder(account)
  }

  private fun applySyncChangesInDatabase(
    account: Account,
    syncingFoldersLists: SyncingFoldersLists,
  ) {
    deleteFoldersInDatabase(syncingFoldersLists.foldersToDelete)
    updateFoldersInDatabase(account, syncingFoldersLists.foldersInCommon)
    addFoldersInDatabase(account, syncingFoldersLists.foldersToAdd, syncingFoldersLists.allFoldersAreNew())
  }

  /**
   * With alphabetic sorting the repo re-sorts every folder; otherwise the current root-level order
   * (subfolders excluded) is persisted again as sorting paths.
   */
  private fun fixSortingPathInAllFolders(account: Account) {
    if (account.isAlphabeticSortingEnabled) {
      folderManagementRepo.get().sortAllFoldersAlphabeticallyInDatabase(account.uuid)
    } else {
      folderListPersister.updateSortingPathForList(
        getAllFoldersSortedBySortingPath(
          account.uuid,
          false,
        ),
      )
    }
  }

  /**
   * Diffs by remote uid. For example, remote {a, b, c} and local {a, d} give delete [d], common
   * [a's remote response], add [b, c] sorted by full name. Virtual local folders are skipped so
   * the favourites folder is never deleted here.
   */
  private fun syncFolders(
    remoteFolderList: List<RestFolderResponse>,
    accountUuid: String,
  ): SyncingFoldersLists {
    // The nullsFirst comparator lets entries with a null identifier be stored; with duplicate
    // identifiers the last entry in the list wins.
    val remoteFoldersMap = TreeMap<String?, RestFolderResponse>(nullsFirst<String>())
    for (remoteFolder in remoteFolderList) {
      remoteFoldersMap[remoteFolder.folderIdentifier] = remoteFolder
    }
    val foldersToDelete: MutableList<FolderEntity> = ArrayList()
    val foldersInCommon: MutableList<RestFolderResponse> = ArrayList()
    val localFolders = getAllFoldersSortedBySortingPath(accountUuid, true)
    for (localFolder in localFolders) {
      if (isVirtual(localFolder)) {
        continue
      }
      val serverFolder = remoteFoldersMap[localFolder.remoteFolderUid]
      if (serverFolder == null) {
        foldersToDelete.add(localFolder)
      } else {
        foldersInCommon.add(serverFolder)
        // Removing the match leaves only unmatched remote folders in the map, which become the
        // folders to add.
        remoteFoldersMap.remove(localFolder.remoteFolderUid)
      }
    }
    val foldersToAdd = sortFoldersByName(remoteFoldersMap.values.toList())
    return SyncingFoldersLists(foldersToDelete, foldersInCommon, foldersToAdd)
  }

  /**
   * Kotlin's sortedBy puts null full names first; those entries are skipped later when adding.
   */
  private fun sortFoldersByName(
    unsortedFolderList: List<RestFolderResponse>,
  ) = unsortedFolderList.sortedBy { it.attribute.folderFullname }

  /**
   * Builds a root-level, non-synced folder whose path uses the virtual prefix, so
   * refreshParentIdsByPath, which sees no slash, keeps it at depth 0.
   */
  private fun addFavoriteFolder(account: Account, localizedName: String, unreadCount: Int, totalCount: Int) {
    val favoriteFolder = FolderEntity.fromValues(
      accountId = account.id,
      accountUuid = account.uuid,
      name = localizedName,
      path = "${VIRTUAL_FOLDER_PATH_PREFIX}Favorites",
      unreadCount = unreadCount.toLong(),
      messageCount = totalCount.toLong(),
      // 9 is the favourites folder type
      type = FolderTypes.FOLDER_TYPE_FAVORITES,
      isSyncEnabled = false,
      parentFolderId = FolderTypes.PARENT_FOLDER_ID_NONE,
      lastSynced = -1L,
      depth = 0,
      sortingPath = SORTING_PATH,
      expireDays = 0,
    )
    folderRepository.insertFolder(favoriteFolder)
  }

  /**
   * Inserts the favourites folder if missing; otherwise writes only when the localized name or
   * either count changed, so a locale change renames it and an unchanged state costs no write.
   */
  fun setupFavoritesFolder(account: Account, unreadCount: Int, totalCount: Int) {
    // 9 is the favourites folder type
    val favoritesFolderLocal = mailDatabase.get().folderDao().getFolder(account.uuid, FolderTypes.FOLDER_TYPE_FAVORITES)
    val localizedName = mailApplication.getString(R.string.special_mailbox_name_favorite_fmt)

    if (favoritesFolderLocal == null) {
      addFavoriteFolder(account, localizedName, unreadCount, totalCount)

      // After insertion the root-level list is reloaded, the favourites folder is moved to index 0
      // and the whole list's sorting paths are rewritten so it shows first.
      val sortedFolderList = getAllFoldersSortedBySortingPath(account.uuid, false).toMutableList()
      sortedFolderList.find { it.type == FolderTypes.FOLDER_TYPE_FAVORITES }?.let {
        sortedFolderList.remove(it)
        sortedFolderList.add(0, it)
        folderListPersister.updateSortingPathForList(sortedFolderList)
      }
    } else if (favoritesFolderLocal.name != localizedName ||
      favoritesFolderLocal.unreadCount != unreadCount ||
      favoritesFolderLocal.totalMailCount != totalCount
    ) {
      mailDatabase.get().folderDao().updateFolder(
        folderId = favoritesFolderLocal.id,
        name = localizedName,
        unreadCount = unreadCount,
        totalMailCount = totalCount,
      )
    }
  }

  private fun setupFavoritesFolder(account: Account) {
    // The unread count filters on unread = true only; the total passes both values so read and
    // unread favourites are counted.
    val unreadFavouriteMailCount = mailRepository.getFavouriteMailsCount(
      accountUid = account.uuid,
      isUnread = setOf(true),
    )
    val totalFavouriteMailCount = mailRepository.getFavouriteMailsCount(
      accountUid = account.uuid,
      isUnread = setOf(true, false),
    )
    setupFavoritesFolder(account, unreadFavouriteMailCount, totalFavouriteMailCount)
  }

  private fun deleteFoldersInDatabase(foldersToDelete: List<FolderEntity>) {
    mailDatabase.get().folderDao().deleteList(foldersToDelete)
  }

  private fun updateFoldersInDatabase(
    account: Account,
    backendFoldersToUpdate: List<RestFolderResponse>,
  ) {
    val folderDao = mailDatabase.get().folderDao()
    val foldersToUpdate = ArrayList<FolderEntity>()
    // Remote entries with a null identifier, or without a stored row, are dropped without error;
    // the rest are written in one batch update.
    for (folderFromMap in backendFoldersToUpdate) {
      val folderUid = folderFromMap.folderIdentifier
      val folderFromDb = if (folderUid != null) {
        folderDao.getByAccountAndRemoteUid(account.uuid, folderUid)
      } else {
        null
      }
      if (folderFromDb != null) {
        folderFromDb.name = FolderHelper.getDisplayableFolderNameByType(folderFromMap, account, mailApplication)
        // Falls back to the short folder name when the backend sends no full name.
        folderFromDb.path = folderFromMap.attribute.folderFullname ?: folderFromMap.attribute.folderName
        folderFromDb.unreadCount = folderFromMap.quota.unreadMessages
        folderFromDb.totalMailCount = folderFromMap.quota.totalMessages
        folderFromDb.type = FolderHelper.getFolderTypeFromRestFolderType(folderFromMap.attribute.folderType)
        folderFromDb.expireDays = folderFromMap.attribute.expireDays
      }
      if (folderFromDb != null) {
        foldersToUpdate.add(folderFromDb)
      }
    }
    folderDao.updateList(foldersToUpdate)
  }

  /**
   * Inserts new folders in list order, which is sorted by full name. Depth is the number of
   * slashes, e.g. "A/B/C" gives depth 2 and parent path "A/B".
   */
  private fun addFoldersInDatabase(
    account: Account,
    backendFoldersToAdd: List<RestFolderResponse>,
    allFoldersAreNew: Boolean,
  ) {
    val foldersInMap: MutableList<FolderEntity> = ArrayList()
    val folderDao = mailDatabase.get().folderDao()
    var position = 0
    var lastFolderDepth = 0
    var lastSortingPathSuffix = ""
    for (foldersetsElement in backendFoldersToAdd) {
      // Entries lacking an identifier or full name are not inserted.
      val folderUid = foldersetsElement.folderIdentifier ?: continue
      val folderPath = foldersetsElement.attribute.folderFullname ?: continue
      val type = FolderHelper.getFolderType(folderPath, account)
      val currentDepth = folderPath.split("/").size - 1
      val parentPath = if (currentDepth > 0) {
        folderPath.substring(0, folderPath.lastIndexOf("/"))
      } else {
        null
      }
      // The parent is searched in the database only; rows collected in foldersInMap are not stored
      // until the end, so a parent added in the same batch is not found and the parent id falls
      // back to none.
      val parentFolder =
        parentPath?.let { folderDao.getByAccountAndPath(account.uuid, it) }
      val sortingPathParentId = parentFolder?.id ?: FolderTypes.PARENT_FOLDER_ID_NONE
      val sortingPathParentPath = parentFolder?.sortingPath
      lateinit var currentSortingPathSuffix: String
      // On a first sync (nothing in common, nothing deleted) the default sorting path depends on
      // the previous folder's depth and suffix and on a position that only root user folders
      // advance, so the input order matters; otherwise the path is derived from the parent's id
      // and sorting path.
      if (allFoldersAreNew) {
        currentSortingPathSuffix = FolderHelper.getDefaultSortingPath(
          type,
          currentDepth,
          lastFolderDepth,
          lastSortingPathSuffix,
          position,
        )
        if (isRootUserFolder(type, currentDepth)) {
          position++
        }
      } else {
        currentSortingPathSuffix =
          FolderHelper.getSortingPath(sortingPathParentId, sortingPathParentPath)
      }
      Timber.d("${FolderHelper.printSortingPath(currentSortingPathSuffix)} : $folderPath")
      // Types 0 and 6 (inbox and unknown) are the folder types that are synced
      val newFolder = FolderEntity(
        0L,
        folderUid,
        account.uuid,
        account.id,
        FolderHelper.getDisplayableFolderNameByType(foldersetsElement, account, mailApplication),
        folderPath,
        type,
        foldersetsElement.quota.unreadMessages,
        foldersetsElement.quota.totalMessages,
        (type == FolderTypes.FOLDER_TYPE_INBOX || type == FolderTypes.FOLDER_TYPE_UNKNOWN),
        sortingPathParentId,
        0L,
        currentDepth,
        false,
        currentSortingPathSuffix,
        null,
        foldersetsElement.attribute.expireDays,
        0L,
      )
      foldersInMap.add(newFolder)
      // Carried into the next iteration as the "previous folder" state for getDefaultSortingPath.
      lastFolderDepth = currentDepth
      lastSortingPathSuffix = currentSortingPathSuffix
    }
    // Insert-or-replace means an existing row with the same key is overwritten rather than failing
    // the batch.
    folderDao.insertOrReplaceList(foldersInMap)
  }

  /**
   * Recomputes parent id and depth from each folder's path and writes every folder back one by
   * one, changed or not.
   */
  private fun refreshParentIdsByPath(accountUuid: String) {
    for (localFolder in getAllFoldersSortedBySortingPath(accountUuid, true)) {
      val folderPath = localFolder.path
      if (folderPath.contains("/")) {
        val parentFolder = queryParentFolder(accountUuid, folderPath)
        // When no parent with the cut-off path exists, parent id and depth keep their stored
        // values.
        parentFolder?.let {
          localFolder.parentFolderId = parentFolder.id
          localFolder.depth = folderPath.split("/").size - 1
        }
      } else {
        localFolder.run {
          parentFolderId = FolderTypes.PARENT_FOLDER_ID_NONE
          depth = 0
        }
      }
      mailDatabase.get().folderDao().updateNonSuspend(localFolder)
    }
  }

  /**
   * Requires a path containing a slash; without one lastIndexOf returns -1 and substring throws,
   * so the caller checks first.
   */
  private fun queryParentFolder(
    accountUuid: String,
    folderPath: String,
  ): FolderEntity? {
    val parentPath = folderPath.substring(0, folderPath.lastIndexOf("/"))
    return mailDatabase.get().folderDao().getByAccountAndPath(accountUuid, parentPath)
  }

  /**
   * The flag selects between the DAO query that includes subfolders and the one limited to
   * root-level folders; both return rows ordered by sorting path.
   */
  private fun getAllFoldersSortedBySortingPath(
    accountUuid: String,
    includeSubFolders: Boolean,
  ): List<FolderEntity> {
    return mailDatabase.get().folderDao().run {
      if (includeSubFolders) {
        getAllByAccountSorted(accountUuid)
      } else {
        getAllWithoutSubFoldersByAccountSorted(accountUuid)
      }
    }
  }

  private fun isVirtual(folderEntity: FolderEntity): Boolean {
    return FolderTypes.isVirtualFolderType(folderEntity.type)
  }

  companion object {

    /**
     * Prepended to the favourites folder's path to build it.
     */
    private const val VIRTUAL_FOLDER_PATH_PREFIX = "VIRTUALFOLDER+"
    /**
     * Initial sorting path of a newly inserted favourites folder, before setupFavoritesFolder
     * moves it to the front of the list.
     */
    private val SORTING_PATH = 0xFF.toChar().toString()

    // 7 is the type of user created folders
    private fun isRootUserFolder(folderType: Int, depth: Int): Boolean {
      // Only these folders advance the position counter used for first-sync default sorting paths.
      return (depth == 0 && folderType == FolderTypes.FOLDER_TYPE_DEFAULT)
    }
  }
}
