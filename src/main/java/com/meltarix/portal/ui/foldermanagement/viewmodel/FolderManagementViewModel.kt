/*
 * Backs the folder management screen. The current folder, when assigned, feeds a LiveData whose
 * switchMap re-subscribes to the repository's sub-folder flow for that folder's id. User
 * operations (create, rename, delete, expire days, sync, sorting, positions, refresh) run in
 * viewModelScope and report progress, success and failure through Event-wrapped LiveData. The
 * account must be set through accountId before the current folder is first assigned, because
 * building the sub-folder flow requires the account's uuid. Each folder type is mapped to a list
 * of allowed actions that decides what a folder item offers.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.FolderQuotaExceededException
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction.CAN_HAVE_SUB_FOLDERS
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction.CHANGE_EXPIRE_DAYS
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction.CHANGE_SYNC
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction.DELETE
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction.HAS_OVERFLOW_MENU
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction.RENAME
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.utils.FolderListPersister
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * backgroundDispatcher defaults to Dispatchers.IO and is used only by refreshFolder; the other
 * coroutines run on viewModelScope's default main dispatcher, which the LiveData setValue calls in
 * them need.
 */
class FolderManagementViewModel(
        private val folderManagementRepo: FolderManagementRepo,
        private val folderListPersister: FolderListPersister,
        private val preferences: Preferences,
        private val tracker: Tracker,
        private val mailRefresherProvider: MailRefresherProvider,
        private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Recomputed on every accountId assignment, so it reflects the last account set;
     * loadSubFolders refuses to descend while it is false.
     */
    var subFoldersSupported = false

    /**
     * Has no value until currentFolder is first assigned, because the property initializer of
     * currentFolder writes the backing field without running its setter.
     */
    private val currentFolderLiveData = MutableLiveData<FolderManagementFolderItem>()

    /**
     * switchMap builds a fresh source for each folder set, dropping the previous one, so the
     * screen only receives the parent item paired with its children for the latest folder.
     */
    val folderLiveData: LiveData<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> = currentFolderLiveData.switchMap {
        observeSubFoldersFlow(it.id)
    }

    /**
     * Carries the string resource id describing the running operation; every operation that shows
     * progress clears it in a finally block via hideProgressLiveData.
     */
    val showProgressLiveData = MutableLiveData<Event<Int>>()
    val hideProgressLiveData = MutableLiveData<Event<Any>>()
    val errorMessageLiveData = MutableLiveData<Event<Int>>()
    val successMessageLiveData = MutableLiveData<Event<Int>>()
    val alphabeticSortingLiveData = MutableLiveData<Boolean>()
    val openExpireDaysBottomSheetEvent = MutableLiveData<Event<FolderManagementFolderItem>>()

    /**
     * The setter pushes every assignment, including re-assigning the same folder, into
     * currentFolderLiveData, which restarts the sub-folder observation.
     */
    var currentFolder: FolderManagementFolderItem = ROOT_FOLDER
        set(value) {
            field = value
            currentFolderLiveData.value = value
        }

    val currentFolderType
        get() = currentFolder.type

    var account: Account? = null
    /**
     * The order matters: the account is loaded first because both the sorting flag and the
     * sub-folder support check read it. Stays -1 until set, and every repository call below passes
     * this id.
     */
    var accountId: Long = -1
        set(id) {
            field = id
            account = preferences.getAccount(id)
            checkSortingOption()
            subFoldersSupported = hasSubfolderSupport()
        }

    private fun checkSortingOption() {
        alphabeticSortingLiveData.value = account?.isAlphabeticSortingEnabled ?: false
    }

    /**
     * Assigning ROOT_FOLDER goes through the setter, so it also serves as the first trigger that
     * starts folderLiveData emitting.
     */
    fun observeRootFoldersPlusFavoritesFlow() {
        // We observe again the root folder
        currentFolder = ROOT_FOLDER
    }

    /**
     * A folder is entered only when the account supports sub-folders and its type allows
     * CAN_HAVE_SUB_FOLDERS; otherwise the call does nothing.
     */
    fun loadSubFolders(folder: FolderManagementFolderItem) {
        if (subFoldersSupported && folder.availableActions.contains(CAN_HAVE_SUB_FOLDERS)) {
            currentFolder = folder
        }
    }

    /**
     * Besides emitting the folder to edit, loadFolderToEdit moves currentFolder to that folder's
     * parent, so the list shows the parent while the expire-days sheet is open. An unknown id
     * emits ROOT_FOLDER.
     */
    fun loadParentFolder(folderIdToEdit: Long) {
        viewModelScope.launch {
            val itemToEdit = loadFolderToEdit(folderIdToEdit)
            openExpireDaysBottomSheetEvent.value = Event(itemToEdit)
        }

    }

    /**
     * Only CommandException is turned into an error message; no success message is posted, and the
     * progress is hidden in finally on every path.
     */
    fun changeExpireTime(newExpireTime: Int, folderId: Long) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.folder_operation_change_expire_time)
                folderManagementRepo.changeExpireTime(newExpireTime, accountId, folderId)
            } catch (e: CommandException) {
                Timber.e(e, "Changing expire days for folder %s failed", folderId)
                errorMessageLiveData.value = Event(R.string.folder_expire_time_change_failed)
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if no account or uuid is set yet. The flow is
     * collected in viewModelScope's context, so collection ends when the ViewModel is cleared.
     */
    private fun observeSubFoldersFlow(parentFolderId: Long): LiveData<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> = requireNotNull(account?.uuid).let { accountUuid ->
        FolderManagementViewModelSubFoldersMapper(
                folderManagementRepo.getFoldersWithoutSmartInbox(accountUuid, parentFolderId),
                this
        ).asLiveData(viewModelScope.coroutineContext)
    }

    fun deleteFolder(folderId: Long) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.deletefolder_action)
                folderManagementRepo.deleteFolder(accountId, folderId)
                successMessageLiveData.value = Event(R.string.deletefolder_action_success)
            } catch (e: CommandException) {
                Timber.e(e, "Deleting folder %s failed", folderId)
                errorMessageLiveData.value = Event(R.string.deletefolder_action_failed)
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    /**
     * The new folder is created under whatever folder is currently shown; for the root that is
     * ROOT_FOLDER's id.
     */
    fun createFolder(folderName: String) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.folder_operation_create_folder)
                folderManagementRepo.createFolder(folderName, accountId, currentFolder.id)
                successMessageLiveData.value = Event(R.string.created_folder)
            } catch (e: CommandException) {
                Timber.e(e, "Creating a new folder failed")
                // FolderQuotaExceededException is matched before the generic branch so the quota
                // case gets its own message.
                when (e) {
                    is FolderQuotaExceededException -> errorMessageLiveData.value = Event(R.string.cannot_create_folder_quota_exceeded)
                    else -> errorMessageLiveData.value = Event(R.string.cannot_create_folder)
                }
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    /**
     * Renames the folder unless the name already exists, then sorts the folders alphabetically if that is enabled.
     * @param folderId The id of the folder to be renamed
     * @param newFolderName The new name of the folder
     */
    fun renameFolder(folderId: Long, newFolderName: String) {
        // A duplicate name only posts an error without throwing, so the alphabetic re-sort below
        // still runs in that case when sorting is enabled.
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.folder_operation_renaming_folder)
                if (folderManagementRepo.folderNameExists(folderId, newFolderName)) {
                    errorMessageLiveData.value = Event(R.string.renamefolder_action_failed)
                } else {
                    folderManagementRepo.renameFolder(newFolderName, accountId, folderId)
                    successMessageLiveData.value = Event(R.string.renamefolder_action_success)
                }
                account?.takeIf { it.isAlphabeticSortingEnabled }?.let {
                    // The sorting error handler receives the folder id and this ViewModel so sort
                    // failures can be tied to the renamed folder.
                    folderManagementRepo.sortAllFoldersAlphabeticallyInDatabaseSuspend(it.uuid, FolderManagementViewModelRenameSortingErrorHandler(folderId, this@FolderManagementViewModel))
                }
            } catch (e: CommandException) {
                Timber.e(e, "Renaming folder %s failed", folderId)
                errorMessageLiveData.value = Event(R.string.renamefolder_action_failed)
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    /**
     * Not wrapped in try/catch; any exception from the repository goes to viewModelScope's
     * handling.
     */
    fun updateFolderSyncState(folder: FolderManagementFolderItem, checked: Boolean) {
        viewModelScope.launch {
            folderManagementRepo.updateFolderSyncState(folder.id, checked)
        }
    }

    /**
     * Returns true when a back step was handled and false at the root so the caller can handle
     * back itself. For a folder with parentFolderId 5 it returns true at once while folder 5 loads
     * asynchronously; a top-level folder with PARENT_FOLDER_ID_NONE goes to the root
     * synchronously.
     */
    fun goToParentFolder(): Boolean {
        return if (currentFolder != ROOT_FOLDER) {
            if (currentFolder.parentFolderId != FolderTypes.PARENT_FOLDER_ID_NONE) {
                viewModelScope.launch {
                    loadParentAndObserveSubFoldersFlow(currentFolder.parentFolderId)
                }
            } else {
                currentFolder = ROOT_FOLDER
            }
            true
        } else {
            false
        }
    }

    fun saveFolderPositions(folderList: List<FolderManagementFolderItem>) {
        viewModelScope.launch {
            folderListPersister.saveFolderPositions(folderList)
        }
    }

    /**
     * Acts only when the requested state differs from the account's stored flag, and does nothing
     * without an account. Tracking comes first, the database is re-sorted only on enabling, then
     * the flag is stored on the account and published.
     */
    fun setAlphabeticSorting(isChecked: Boolean) {
        viewModelScope.launch {
            account?.let {
                if (it.isAlphabeticSortingEnabled != isChecked) {
                    tracker.callTracker(accountId, if (isChecked) MailTrackerSections.FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE else MailTrackerSections.FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE)
                    if (isChecked) {
                        folderManagementRepo.sortAllFoldersAlphabeticallyInDatabaseSuspend(it.uuid, FolderManagementViewModelSortingErrorLogger)
                    }
                    it.setAlphabeticFolderSorting(isChecked)
                    alphabeticSortingLiveData.value = isChecked
                }
            }
        }
    }

    /**
     * Maps a database row to a UI item; a null expireDays becomes 0 and the allowed actions are
     * derived from the folder type.
     */
    private fun convertToFolderManagementItem(entityFolder: FolderManagementEntity) =
        entityFolder.folderEntity.let {
            FolderManagementFolderItem(
                id = it.id,
                name = it.name,
                type = it.type,
                isSynced = it.isSyncEnabled,
                parentFolderId = it.parentFolderId,
                resourceId = BaseFolderHelper.getFolderIconRes(it.type),
                expireDays = it.expireDays ?: 0,
                availableActions = getAllowedActionsByType(it.type),
                subfolderCount = entityFolder.subFoldersCount
            )
        }

    internal fun convertToFolderManagementFolder(folderManagementList: List<FolderManagementEntity>) =
            folderManagementList.map { convertToFolderManagementItem(it) }

    /**
     * False when no account is set; otherwise true for every account whose isWEBDE is false.
     */
    private fun hasSubfolderSupport() = account?.isWEBDE?.not() ?: false

    /**
     * Only default and archive folders can be deleted or renamed; inbox, trash, default and
     * archive can hold sub-folders. For example a trash folder gets overflow menu, sync, expire
     * days and sub-folders. The listed non-manageable types throw, while any type not named here
     * gets an empty list.
     */
    private fun getAllowedActionsByType(folderType: Int): List<FolderManagementAction> {
        return when (folderType) {
            FolderTypes.FOLDER_TYPE_INBOX -> {
                listOf(
                        HAS_OVERFLOW_MENU,
                        CAN_HAVE_SUB_FOLDERS,
                        CHANGE_EXPIRE_DAYS
                )
            }
            FolderTypes.FOLDER_TYPE_SENT -> {
                listOf(
                        HAS_OVERFLOW_MENU,
                        CHANGE_EXPIRE_DAYS
                )
            }
            FolderTypes.FOLDER_TYPE_TRASH -> {
                listOf(
                        HAS_OVERFLOW_MENU,
                        CHANGE_SYNC,
                        CHANGE_EXPIRE_DAYS,
                        CAN_HAVE_SUB_FOLDERS
                )
            }
            FolderTypes.FOLDER_TYPE_SPAM -> {
                listOf(
                        HAS_OVERFLOW_MENU,
                        CHANGE_SYNC,
                        CHANGE_EXPIRE_DAYS
                )
            }
            FolderTypes.FOLDER_TYPE_UNKNOWN -> {
                listOf(
                        HAS_OVERFLOW_MENU,
                        CHANGE_EXPIRE_DAYS
                )
            }
            FolderTypes.FOLDER_TYPE_DEFAULT, FolderTypes.FOLDER_TYPE_ARCHIVE -> {
                listOf(
                        HAS_OVERFLOW_MENU,
                        DELETE,
                        RENAME,
                        CHANGE_SYNC,
                        CHANGE_EXPIRE_DAYS,
                        CAN_HAVE_SUB_FOLDERS
                )
            }
            // Folder types that cannot be managed
            FolderTypes.FOLDER_TYPE_UNDEFINED,
            FolderTypes.FOLDER_TYPE_UNIFIED_INBOX,
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_GENERAL,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_SEARCH -> throw IllegalArgumentException("Not a valid folder type for folder management")
            else -> emptyList()
        }
    }

    /**
     * Reads the repository twice: once for the folder and once for its parent. A missing parent
     * falls back to ROOT_FOLDER as current folder; a missing folder sets and returns ROOT_FOLDER.
     */
    private suspend fun loadFolderToEdit(folderId: Long): FolderManagementFolderItem {
        folderManagementRepo.getByIdWithSubFolderCount(folderId)?.let {
            val folderToEdit = convertToFolderManagementItem(it)
            currentFolder = folderManagementRepo.getByIdWithSubFolderCount(folderToEdit.parentFolderId)?.let { parent ->
                return@let convertToFolderManagementItem(parent)
            } ?: ROOT_FOLDER
            return folderToEdit
        }
        currentFolder = ROOT_FOLDER
        return ROOT_FOLDER
    }

    /**
     * An id not found in the repository falls back to the root folder.
     */
    private suspend fun loadParentAndObserveSubFoldersFlow(folderId: Long) {
        currentFolder = folderManagementRepo.getByIdWithSubFolderCount(folderId)?.let {
            return@let convertToFolderManagementItem(it)
        } ?: ROOT_FOLDER
    }

    /**
     * Runs on the background dispatcher and refreshes the folder that currentFolder holds when the
     * coroutine runs, addressed as an IMAP folder by its id and type.
     */
    fun refreshFolder() {
        viewModelScope.launch(backgroundDispatcher) {
            val refresher = mailRefresherProvider.getRefresher(accountId, Folder.ImapFolder(currentFolder.id), currentFolder.type,
                    false, false)
            refresher.refresh()
        }
    }
}
