/*
 * Backs the smart inbox header by publishing whether the account's smart inbox permission is valid
 * and by forwarding header and mail-action events to the tracker. Permission lookups run in
 * viewModelScope on the IO dispatcher. Folder-type resolution runs inside suspend calls on the
 * injected background dispatcher, so callers wait for its result.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartInboxHeaderViewModel(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker
) : ViewModel() {

    /**
     * Holds no value until the first lookup that finds both an account and a record; later lookups
     * that find neither leave the last value unchanged.
     */
    private var _isSIPermissionsGivenLiveData = MutableLiveData<Boolean>()

    val isSIPermissionsGivenLiveData: LiveData<Boolean>
        get() = _isSIPermissionsGivenLiveData

    /**
     * Observers get true only when the stored record for the account's uuid has type
     * SI_SMART_INBOX and state VALID; any other record gives false.
     */
    fun checkSIPermission(accountId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val account = preferences.getAccount(accountId)

            account?.let {
                val data = smartInboxPermissionStore.readPermission(account.uuid, PermissionType.SI_SMART_INBOX)

                data?.let {
                    // Uses postValue because this runs on an IO thread; quick repeated posts may
                    // merge into the latest value.
                    _isSIPermissionsGivenLiveData.postValue(data.type == PermissionType.SI_SMART_INBOX
                            && data.state == PermissionStatus.VALID)
                }
            }
        }
    }

    @Suppress("LongParameterList")
    suspend fun trackSingleMailAction(
        smartServiceShown: HostTrackerSection,
        folder: Folder?,
        mailId: Long,
        accountId: Long,
        headerShownTrackingLabel: String
    ) {
        // Resolves the folder type and calls the tracker off the caller's thread; the function
        // returns only after the tracker call finishes.
        withContext(backgroundDispatcher) {
            val folderType = FolderHelper.getFolderType(folder)

            tracker.trackSingleMailAction(
                smartServiceShown,
                folderType,
                mailId,
                accountId,
                headerShownTrackingLabel
            )
        }
    }

    suspend fun getFolderType(folder: Folder?) = withContext(backgroundDispatcher) { FolderHelper.getFolderType(folder) }

    /**
     * Calls the tracker directly on the caller's thread with a folder type that has already been
     * resolved.
     */
    fun onSmartHeaderClicked(folderType: Int) {
        tracker.onSmartHeaderClicked(folderType)
    }
}
