/*
 * Backs the host activity by exposing LiveData for module badges, the smart inbox wizard,
 * sent-mail events and unverified-login obligations, and by running checks in viewModelScope. It
 * registers itself as the attention-message preferences listener in init and unregisters in
 * onCleared, where it also disposes the Rx subscription held in compositeDisposable. An attention
 * message enters through setAttentionMessage, which caps its expiry, saves it and posts a
 * show-badge value. Clearing reads the stored type before removing it, so the matching badge can
 * be cleared. Folder lookups block the caller until they finish on backgroundDispatcher.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.modules.AttentionMessageSharedPreferencesListener
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.util.viewmodel.Event

import io.reactivex.disposables.CompositeDisposable

import kotlin.coroutines.CoroutineContext
import kotlin.math.min

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HostActivityViewModel(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    internal val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
    private val featureManager: FeatureManager,
    val backgroundDispatcher: CoroutineContext,
    private val mailSentEventDispatcher: MailSentEventDispatcher,
    private val mailQuotaHelper: MailQuotaHelper,
    private val preferences: Preferences,
    private val unverifiedLoginUseCase: UnverifiedLoginUseCase
) : ViewModel(), AttentionMessageSharedPreferencesListener {

    val shouldShowSmartInboxWizard = MutableLiveData<Event<String>>()

    val showBadgeLiveData = MutableLiveData<ModuleType>()
    val clearBadgeLiveData = MutableLiveData<ModuleType>()
    val compositeDisposable = CompositeDisposable()
    private val _mailSentEventSingleLiveData = SingleLiveData<MailSentEvent>()
    private val _unverifiedLoginObligationLiveData = SingleLiveData<UnverifiedLoginObligation>()

    fun getMailSentEventSingleLiveData(): LiveData<MailSentEvent> = _mailSentEventSingleLiveData
    fun getUnverifiedLoginObligationLiveData(): LiveData<UnverifiedLoginObligation> = _unverifiedLoginObligationLiveData

    private val isAccountChanged = MutableLiveData<Boolean>()

    init {
        // The listener is set to null again in onCleared, so preference callbacks stop once the
        // view model is cleared.
        attentionMessageSharedPreferences.listener = this
    }

    fun isAccountClicked(): LiveData<Boolean> {
        return isAccountChanged
    }

    fun toggleAccountChangeValue() {
        // A null value counts as false, so the first call sets true and each later call flips the
        // value.
        isAccountChanged.value = !(isAccountChanged.value ?: false)
    }

    internal fun isHighlightModuleFeatureEnabled(): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.HIGHLIGHT_MODULE)

    fun subscribeToMailSentEventDispatcher(accountId: Long) {
        // The account id is set on the dispatcher before subscribing to it.
        mailSentEventDispatcher.setAccountId(accountId)
        compositeDisposable.add(
            mailSentEventDispatcher.subscribe().subscribe(
                { _mailSentEventSingleLiveData.postValue(it) },
                HostActivityViewModelMailSentErrorLogger
            )
        )
    }

    fun checkForAttentionMessageInModules(
        orderedEnabledModules: List<ModulesAdapter>,
        hostAccount: HostAccount?,
        currentModuleType: ModuleType
    ) {
        // The block runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(
            block = HostActivityViewModelAttentionMessageChecker(
                hostAccount,
                this@HostActivityViewModel,
                currentModuleType,
                orderedEnabledModules
            )
        )
    }

    fun triggerSmartInboxWizard(accountUuid: String) =
        viewModelScope.launch(backgroundDispatcher + NonCancellable) {
            val showSmartInbox = smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(
                accountUuid
            )

            // Nothing is posted when the store returns false, so observers see no event.
            if (showSmartInbox) {
                shouldShowSmartInboxWizard.postValue(Event(accountUuid))
            }
        }

    fun dismissAttentionMessageForModule(moduleType: ModuleType): Boolean {
        if (isDismissingCurrentAttentionType(moduleType.toAttentionMessageType())) {
            clearAttentionMessage()
            return true
        }
        return false
    }

    private fun isDismissingCurrentAttentionType(moduleTypeToDismiss: AttentionMessage.Type?): Boolean {
        val currentAttentionMessageType = attentionMessageSharedPreferences.getCurrentAttentionMessageType()
        // The null check matters because a module type with no attention type would otherwise
        // match an empty store (null == null) and trigger a dismissal.
        return moduleTypeToDismiss != null && moduleTypeToDismiss == currentAttentionMessageType
    }

    fun clearAttentionMessage() {
        // If no message is stored, this returns early, so nothing is cleared and no badge update
        // is posted.
        val currentAttentionMessageType = attentionMessageSharedPreferences.getCurrentAttentionMessageType() ?: return
        attentionMessageSharedPreferences.clearAttentionMessage()
        // The type is read before the clear so that the badge for that type can still be posted.
        clearBadgeLiveData.postValue(currentAttentionMessageType.toModuleType())
    }

    fun setAttentionMessage(newAttentionMessage: AttentionMessage) {
        // The saved expiry is the earlier of the two values. For example, an expiration of 5000
        // against a maximum of 3000 saves 3000, while 2000 stays 2000.
        val expirationTimeToApply =
            min(newAttentionMessage.expirationDate, getMaxAttentionMessageExpirationTime())
        val messageToSave = AttentionMessage(
            newAttentionMessage.priority,
            newAttentionMessage.type,
            newAttentionMessage.id,
            expirationTimeToApply
        )

        attentionMessageSharedPreferences.saveAttentionMessage(messageToSave)
        // The badge uses the incoming message's type, which matches the type that was saved.
        showBadgeLiveData.postValue(newAttentionMessage.type.toModuleType())
    }

    /**
     * Dismiss requests from the preferences take the same path as clearAttentionMessage, including
     * its early return.
     */
    override fun onAttentionMessageDismissRequired() = clearAttentionMessage()

    override fun onCleared() {
        attentionMessageSharedPreferences.listener = null
        // Disposing ends the mail-sent subscription, and RxJava disposes anything added to a
        // disposed CompositeDisposable right away.
        compositeDisposable.dispose()

        super.onCleared()
    }

    fun checkMailQuota() = viewModelScope.launch {
        // Accounts are checked one after another inside a single coroutine.
        preferences.accounts.forEach { account ->
            mailQuotaHelper.showUpsellNotificationOnLowQuota(account)
        }
    }

    private var checkUnverifiedLoginObligationJob: Job? = null

    fun checkForUnverifiedLogin() {
        // Cancelling the previous job keeps only the latest check running, so repeated calls don't
        // pile up posts.
        checkUnverifiedLoginObligationJob?.cancel()
        checkUnverifiedLoginObligationJob = viewModelScope.launch {
            val obligation = unverifiedLoginUseCase.getObligationFromAllSources()
            // A null obligation posts nothing.
            if (obligation != null) {
                _unverifiedLoginObligationLiveData.postValue(obligation)
            }
        }
    }

    fun getDefaultFolder(accountId: Long): Folder =
        runBlocking(backgroundDispatcher, HostActivityViewModelDefaultFolderLookup(accountId))

    fun getFolderForType(folderType: Int, accountId: Long): Folder =
        runBlocking(backgroundDispatcher, HostActivityViewModelFolderForTypeLookup(folderType, accountId))
}
