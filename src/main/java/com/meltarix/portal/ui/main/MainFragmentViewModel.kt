/*
 * Turns account and folder choices into two LiveData streams the main screen observes:
 * accountChangeLiveData carries an account id with the folder to open, and folderChangeLiveData
 * carries each FolderToOpen wrapped in a new Event. Account work runs in viewModelScope on the
 * injected background dispatcher and publishes with postValue. onFolderSelected sets the value
 * directly, so it must be called on the main thread. Folder lookups either suspend through
 * withContext or block the caller with runBlocking.
 */
package com.meltarix.portal.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.util.viewmodel.Event

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MainFragmentViewModel(
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val backgroundDispatcher: CoroutineContext,
    private val navigationDrawerManager: NavigationDrawerManager
) : ViewModel(), AccountUiEvents, FolderSelectedListener {

    var wasAccountOneInbox = false

    private val _accountChangeLiveData = MutableLiveData<Pair<Long, Folder>>()
    val accountChangeLiveData: LiveData<Pair<Long, Folder>>
        get() = _accountChangeLiveData

    private val _folderChangeLiveData = MutableLiveData<Event<FolderToOpen>>()
    val folderChangeLiveData: LiveData<Event<FolderToOpen>>
        get() = _folderChangeLiveData

    /**
     * A null hostAccount, or a uuid that Preferences cannot resolve, falls back to the unified id.
     * That id is still stored as the last used account and sent to the drawer.
     */
    override fun onAccountSelected(hostAccount: HostAccount?) {
        viewModelScope.launch(backgroundDispatcher) {
            // -100 is used when no matching account is found
            val accountId = hostAccount?.uuid?.let { preferences.getAccount(it) }?.id ?: AccountTypes.UNIFIED_ACCOUNT_ID
            val defaultFolder = folderHelperWrapper.getDefaultFolder(accountId)
            preferences.setLastUsedAccountId(accountId)

            navigationDrawerManager.setSelectedAccount(accountId)

            // postValue is needed off the main thread. If several posts land before the main
            // thread runs, observers receive only the last pair.
            _accountChangeLiveData.postValue(Pair(accountId, defaultFolder))
        }
    }

    /**
     * Does the same folder lookup as onAccountSelected, but does not store the last used account
     * or update the drawer.
     */
    fun openDefaultFolderForAccount(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            val defaultFolder = folderHelperWrapper.getDefaultFolder(accountId)
            _accountChangeLiveData.postValue(Pair(accountId, defaultFolder))
        }
    }

    /**
     * A null id is not rejected. It is replaced by the invalid constant and still passed to
     * getDefaultFolder, so the result for a missing account depends on that helper.
     */
    suspend fun getDefaultFolderIdForAccount(accountIdNullable: Long?): Folder {
        return withContext(backgroundDispatcher) {
            // -333 marks an invalid (missing) account id
            val accountId = accountIdNullable ?: AccountTypes.ACCOUNT_ID_INVALID

            folderHelperWrapper.getDefaultFolder(accountId)
        }
    }

    /**
     * Uses setValue rather than postValue, so observers get the change synchronously and the call
     * must come from the main thread.
     */
    override fun onFolderSelected(accountId: Long, newFolder: Folder, folderType: Int) {
        val isSpecialFolder = isSpecialFragment(folderType)
        _folderChangeLiveData.value =
            Event(FolderToOpen(accountId, newFolder, folderType, isSpecialFolder))
    }

    fun openSmartInboxCategory(accountId: Long, folder: Folder, folderType: Int) {
        viewModelScope.launch(backgroundDispatcher) {
            // Ids of zero or below, including the negative unified and invalid constants, post
            // nothing to either stream.
            if (accountId > 0) {
                val isSpecialFolder = isSpecialFragment(folderType)
                // The account pair is posted before the folder event.
                _accountChangeLiveData.postValue(Pair(accountId, folder))
                _folderChangeLiveData.postValue(
                    Event(FolderToOpen(accountId, folder, folderType, isSpecialFolder))
                )
            }
        }
    }

    fun getAccountFromId(accountId: Long): Account? {
        return preferences.getAccount(accountId)
    }

    fun getSmartInboxFolderOrDefault(folder: Folder, accountId: Long): Folder {
        // Blocks the calling thread until the helper finishes on the background dispatcher. A
        // main-thread caller stalls for that whole time.
        return runBlocking(backgroundDispatcher) {
            FolderHelper.getSmartInboxFolderOrDefault(folder, getAccountFromId(accountId))
        }
    }

    fun getFolderType(folder: Folder): Int {
        return runBlocking(backgroundDispatcher) {
            FolderHelper.getFolderType(folder)
        }
    }

    /**
     * Both onFolderSelected and openSmartInboxCategory use this to set isSpecialFolder. No other
     * folder type counts as special.
     */
    internal fun isSpecialFragment(folderType: Int): Boolean {
        // folder type 11 is shown in a special fragment
        return folderType == FolderTypes.FOLDER_TYPE_ORDERS
    }
}
