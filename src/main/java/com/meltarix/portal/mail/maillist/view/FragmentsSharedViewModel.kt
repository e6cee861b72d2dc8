/*
 * Passes events between fragments that share this ViewModel: each on... method posts a value to a
 * LiveData that the fragments observe. postValue may be called from any thread and delivers on the
 * main thread, and several posts before delivery can collapse into the last one. The account and
 * folder pair uses a plain MutableLiveData, while the other streams use SingleLiveData. The layer
 * visibility flag is plain state, set by onPPPVisible and onPPPClosed and read synchronously.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.model.Folder

class FragmentsSharedViewModel : ViewModel() {

    private val _mailSentEventLiveData = SingleLiveData<MailSentEvent>()
    val mailSentEventLiveData: LiveData<MailSentEvent> = _mailSentEventLiveData

    private val _localPCLWorkLiveData = SingleLiveData<Boolean>()
    val localPCLWorkLiveData: LiveData<Boolean> = _localPCLWorkLiveData

    /**
     * A regular MutableLiveData keeps its last value, so observers that attach later still receive
     * the latest account id and folder pair.
     */
    private val _accountIdLiveData = MutableLiveData<Pair<Long, Folder>>()
    val accountIdLiveData: LiveData<Pair<Long, Folder>> = _accountIdLiveData

    private val _folderClearedLiveData = SingleLiveData<Unit>()
    val folderClearedLiveData: LiveData<Unit> = _folderClearedLiveData

    private val _accountUuidActivatedByUUP = SingleLiveData<String>()
    val accountUuidActivatedByUUP: LiveData<String> = _accountUuidActivatedByUUP

    private val _uppLayerMadeVisible = SingleLiveData<Unit>()
    val uppLayerMadeVisible: LiveData<Unit> = _uppLayerMadeVisible

    private val _threeWaySpamRemoved = SingleLiveData<String>()
    val threeWaySpamRemoved: LiveData<String> = _threeWaySpamRemoved

    /**
     * Not LiveData, so callers read it through isUppLayerVisible(); only onPPPVisible posts an
     * event, and closing the layer notifies no observer.
     */
    private var isUppLayerVisible = false

    fun onMailSentEvent(mailSentEvent: MailSentEvent) {
        _mailSentEventLiveData.postValue(mailSentEvent)
    }

    fun onLocalPClWorkFinished(isLocalPclWorkFinished: Boolean) {
        _localPCLWorkLiveData.postValue(isLocalPclWorkFinished)
    }

    fun onAccountChange(accountId: Long, folder: Folder) {
        _accountIdLiveData.postValue(accountId to folder)
    }

    fun onFolderCleared() {
        _folderClearedLiveData.postValue(Unit)
    }

    fun onOneInboxActivatedByUUPForAccountId(accountUUID: String) {
        _accountUuidActivatedByUUP.postValue(accountUUID)
    }

    fun onThreeWaySpamRemoved(accountUuid: String) {
        _threeWaySpamRemoved.postValue(accountUuid)
    }

    /**
     * The flag is set before posting, so any observer that reacts to the event already sees
     * isUppLayerVisible() return true.
     */
    fun onPPPVisible() {
        isUppLayerVisible = true
        _uppLayerMadeVisible.postValue(Unit)
    }

    fun onPPPClosed() {
        isUppLayerVisible = false
    }

    fun isUppLayerVisible(): Boolean = isUppLayerVisible
}
