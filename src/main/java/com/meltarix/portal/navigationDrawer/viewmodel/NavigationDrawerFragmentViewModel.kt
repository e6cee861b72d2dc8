package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The navigation drawer fragment's own state: the account it shows and the folder selected in it,
 * both kept in the saved state so they survive the process being recreated.
 */
class NavigationDrawerFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: Preferences,
    private val trackerHelper: MailModuleTracker,
    private val iapWrapper: IapWrapper,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** Without a saved account the last used account is shown. */
    var accountId: Long
        get() = savedStateHandle.get<Long>(NavigationDrawerFragment.ACCOUNT_ID_KEY) ?: preferences.getLastUsedAccountId()
        private set(value) {
            savedStateHandle[NavigationDrawerFragment.ACCOUNT_ID_KEY] = value
        }

    var selectedFolder: Folder?
        get() = savedStateHandle.get<Folder>(NavigationDrawerFragment.FOLDER_KEY)
        set(value) {
            savedStateHandle[NavigationDrawerFragment.FOLDER_KEY] = value
        }

    fun getAccount(): Account? = preferences.getAccount(accountId)

    fun updateAfterAccountChange(newAccountId: Long) {
        accountId = newAccountId
    }

    /** The type of the selected folder, or -1 when none is selected. */
    suspend fun getFolderType(): Int = withContext(backgroundDispatcher) {
        selectedFolder?.let { folderHelperWrapper.getFolderType(it) } ?: -1
    }

    fun trackIapEntryPoint(section: TrackerSection, mediaCodeKey: String) {
        val account = getAccount() ?: return
        viewModelScope.launch(backgroundDispatcher) {
            val trackingInfo = iapWrapper.getTrackingInfoForEntryPoint(account, EntryPoint.MAIL_NAV_DRAWER)
            trackerHelper.callTracker(account.id, section, "campaign=${trackingInfo?.campaign}&mc=$mediaCodeKey")
        }
    }
}
