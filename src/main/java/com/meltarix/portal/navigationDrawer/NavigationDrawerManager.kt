/*
 * Keeps the navigation drawer's selected account, categories mode and selected folder, and
 * publishes each one through a flow. Selecting an account updates the account and its state flow,
 * then works out the categories mode from the ONE_INBOX feature and that account's inbox or
 * general folder. Folder selections go into a shared flow that replays the latest value and is
 * debounced. A force-set folder, stored when the app is opened from outside, replaces the next
 * selected folder once and is then cleared. At construction, the last used account is restored
 * from preferences.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Reusable
class NavigationDrawerManager(
        val preferences: Preferences,
        private val featureManager: FeatureManager,
        private val backgroundDispatcher: CoroutineDispatcher
) : NavigationDrawerManagerInterface {

    /**
     * Nothing is emitted on selectedAccountFlow here. The categoriesMode setter emits null only if
     * a mode was set. Because the account is nulled, a later setSelectedAccount with the previous
     * id runs in full again.
     */
    override fun clearNavDrawer() {
        _selectedAccount = null
        categoriesMode = null
    }

    /**
     * A one-shot override read and cleared by getForceSetFolder, which setSelectedFolder consumes.
     */
    private var _forceSetFolder: Folder? = null
    private var _selectedAccount: Account? = null

    /**
     * Modes are compared with !=, so assigning an equal mode emits nothing and collectors see only
     * real changes.
     */
    private var categoriesMode: CategoriesMode? = null
        set(value) {
            if (field != value) {
                Timber.d("Setting categories mode to $value")
                field = value
                categoriesModeFlow.tryEmit(value)
            }

        }
    override val selectedAccountFlow = MutableStateFlow<Account?>(null)
    /**
     * With replay 1, no extra buffer and DROP_OLDEST, tryEmit never fails and a new collector gets
     * the latest mode at once.
     */
    override val categoriesModeFlow = MutableSharedFlow<CategoriesMode?>(1, 0, BufferOverflow.DROP_OLDEST)
    override val selectedAccount: Account? get() = _selectedAccount
    private val _selectedFolderFlow = MutableSharedFlow<Folder>(1, 0, BufferOverflow.DROP_OLDEST)

    // Debounce so that emits in rapid succession reach listeners only once
    override val selectedFolderFlow = _selectedFolderFlow.debounce(FOLDER_CHANGE_DEBOUNCE_MS)

    /**
     * This must stay below the flow declarations: setSelectedAccount emits into them, and
     * properties initialise in source order.
     */
    init {
        val id = preferences.getLastUsedAccountId(AccountTypes.ACCOUNT_ID_INVALID)
        if (id != AccountTypes.ACCOUNT_ID_INVALID) {
            setSelectedAccount(id)
        }
    }


    /**
     * Read-and-clear, so a stored folder is returned only once; later calls give null until it is
     * set again.
     */
    fun getForceSetFolder(): Folder? {
        val folder = this._forceSetFolder
        this._forceSetFolder = null
        return folder
    }

    fun setForceSetFolder(value: Folder?) {
        this._forceSetFolder = value
    }

    fun arrangeOpeningAppFromOutside(folder: Folder, accountId: Long, setSelectedAccountIdOnDrawer: Boolean) {
        setForceSetFolder(folder)
        if (setSelectedAccountIdOnDrawer) {
            setSelectedAccount(accountId)
        }
    }

    /**
     * Each runBlocking blocks the calling thread while FolderHelper runs on backgroundDispatcher.
     * For example, with ONE_INBOX on and a folder whose id equals the account's inbox id, the
     * general folder is returned. Any other folder, or ONE_INBOX off, returns the input unchanged.
     */
    fun mapToGeneralFolderIfOneInbox(accountId: Long, folderIntentFolder: Folder): Folder {
        val oneInboxActivated = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
        if (oneInboxActivated) {
            // folder type 0 is the inbox, 12 the general folder
            val isInbox = runBlocking(backgroundDispatcher) {
                FolderHelper.getFolderForType(FolderTypes.FOLDER_TYPE_INBOX, accountId).folderId == folderIntentFolder.folderId
            }
            if (isInbox) {
                return runBlocking(backgroundDispatcher) { FolderHelper.getFolderForType(FolderTypes.FOLDER_TYPE_GENERAL, accountId) }
            }
        }
        return folderIntentFolder
    }

    /**
     * This does nothing when the id is already selected. If preferences finds no account for a
     * non-unified id, _selectedAccount keeps its previous value.
     */
    override fun setSelectedAccount(accountId: Long) {
        Timber.d("selecting account, current: ${selectedAccount?.id}, new: $accountId")
        if (selectedAccount?.id != accountId) {
            // -100 stands for the unified account
            if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
                _selectedAccount = null
            } else {
                preferences.getAccount(accountId)?.let { account ->
                    _selectedAccount = account
                }
            }
            // StateFlow ignores a value equal to the current one, so re-emitting the same account
            // does not notify collectors.
            selectedAccountFlow.tryEmit(_selectedAccount)
            determineCategoriesMode(accountId)
        }
    }

    /**
     * The unified-account uuid maps to UNIFIED_ACCOUNT_ID. An unknown uuid gives a null id, and
     * nothing changes.
     */
    override fun setSelectedAccountByUuid(accountUuid: String) {
        val accountId = if (accountUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account") {
            AccountTypes.UNIFIED_ACCOUNT_ID
        } else {
            preferences.getAccount(accountUuid)?.id
        }
        accountId?.let {
            setSelectedAccount(accountId)
        }
    }

    /**
     * This acts only for the selected account's id or the unified id; other ids leave the mode
     * untouched.
     */
    override fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean) {
        val oneInboxActivated = featureManager.isFeatureActivatedForAccount(currentAccountId, FeatureEnum.ONE_INBOX)
        if (selectedAccount?.id == currentAccountId || currentAccountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            val folder = FolderHelper.getFolderForType(if (oneInboxActivated) FolderTypes.FOLDER_TYPE_GENERAL else FolderTypes.FOLDER_TYPE_INBOX, currentAccountId)

            // With ignoreInvalidFolder, an invalid folder keeps the previous mode instead of
            // building one around it.
            if (folder.isInvalidFolder && ignoreInvalidFolder) return

            categoriesMode =
                if (oneInboxActivated) {
                    CategoriesMode.OneInbox(folder)
                } else {
                    // The first flag is true for a real account. The second is true unless the
                    // selected account has its smart inbox folders collapsed; with no account it
                    // is true.
                    CategoriesMode.Classical(
                        currentAccountId != AccountTypes.UNIFIED_ACCOUNT_ID,
                        selectedAccount?.isSmartInboxFoldersCollapsed != true,
                        folder
                    )
                }
        }
    }

    override fun setSelectedFolder(folder: Folder) {
        Timber.d("Selecting new folder: $folder")
        // A pending force-set folder wins over the requested one for this single call.
        _selectedFolderFlow.tryEmit(getForceSetFolder() ?: folder)
    }

    /**
     * Nulling first gets past the same-id check, so the account is reloaded from preferences and
     * the mode is recomputed. With nothing selected, ACCOUNT_ID_INVALID is passed.
     */
    override fun refreshSelectedAccount() {
        val id = this._selectedAccount?.id ?: AccountTypes.ACCOUNT_ID_INVALID
        _selectedAccount = null
        setSelectedAccount(id)
    }

    companion object {
        /**
         * Within 25 ms, only the last emitted folder reaches collectors.
         */
        const val FOLDER_CHANGE_DEBOUNCE_MS = 25L
    }
}
