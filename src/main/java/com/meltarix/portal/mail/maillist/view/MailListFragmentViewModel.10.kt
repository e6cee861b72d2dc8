package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.oneinbox.OneInboxToggleGreenDot
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.tracking.MailListTrackerSections
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MailListFragmentViewModel @Inject constructor(
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val oneInboxToggleGreenDot: OneInboxToggleGreenDot,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val oneInboxHeaderStateRepository: OneInboxHeaderStateRepository,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    internal val trackerHelper: Tracker
) : ViewModel() {

    fun updateCategoriesHeader() {
        viewModelScope.launch {
            val oneInboxSwitchIsVisible = featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)
            val currentMailList = mailList
            // The header shows only for a folder with a non-negative id, with the feature
            // available for the brand and enabled by PACS or COCOS. When the switch is visible,
            // only the one inbox folder type qualifies; otherwise only the plain inbox type does.
            val oneInboxIsVisible =
                (
                    currentMailList is Folder && currentMailList.folderId >= 0L && featureManagerModuleAdapter
                        .isOneInboxFeatureAvailableForBrand()
                    ) &&
                featureManagerModuleAdapter.isOneInboxEnabledByPacsOrCocos(accountId) &&
                (
                    ((oneInboxSwitchIsVisible && (folderType == FOLDER_TYPE_ONEINBOX)) ||
                        (
                            !oneInboxSwitchIsVisible &&
                                folderType == FOLDER_TYPE_INBOX
                            )
                    )
                )
            val hasUsedOneInbox = mailListModuleAdapter.hasUsedOneInbox(accountId)

            // The header visibility is emitted before the green dot state is set. The green dot
            // gets the same visibility value.
            _categoriesHeaderVisible.emit(oneInboxIsVisible)

            val greenDotLastShown = oneInboxHeaderStateRepository.greenDotLastShown
            oneInboxToggleGreenDot.setState(
                oneInboxIsVisible,
                oneInboxSwitchIsVisible,
                hasUsedOneInbox,
                greenDotLastShown
            )
        }
    }

    /** Synchronize mail settings.
     *
     * Synchronizes the one inbox mail settings for the account on the background dispatcher,
     * if the folder type shows the one inbox switch.
     */
    fun synchronizeMailSettings(folderType: Int) {
        if (FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType)) {
            // Synchronize the mail settings and get back whether the one inbox value has changed.
            viewModelScope.launch(backgroundDispatcher) {
                // Read before syncing so the callback can tell whether the sync changed the stored
                // choice.
                val oneInboxWasChosen = mailListModuleAdapter.isOneInboxChosen(accountId)
                mailListModuleAdapter.synchronizeMailSettingsIfNecessary(
                    accountId
                ) { oneInboxChosen ->
                    handleSyncMailSettingsResult(oneInboxChosen, oneInboxWasChosen, folderType)
                }
            }
        }
    }

    /**
     * Decides what to do with the result of synchronization of the mail settings: publishes the one inbox state
     * and, if the value changed remotely, expands the categories header and tracks the change.
     */
    internal fun handleSyncMailSettingsResult(oneInboxChosen: Boolean, oneInboxWasChosenBefore: Boolean, folderType: Int) {
        if (FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH.contains(folderType)) {
            viewModelScope.launch {
                // changedByUser is false here to mark a sync result, unlike
                // enableOneInboxForAccount, which emits true.
                _oneInboxSwitchFlow.emit(
                    OneInboxState(
                        oneInboxChosen = oneInboxChosen,
                        changedByUser = false,
                        accountUUid = getAccountUuid()
                    )
                )
                // Only a change between the value before and after the sync counts as a remote
                // change. The header is expanded only when one inbox gets enabled, but both
                // directions are tracked.
                if (oneInboxChosen != oneInboxWasChosenBefore) {
                    if (oneInboxChosen) {
                        setCategoriesHeaderLayoutIsExpanded(isVisible = true)
                    }
                    val trackingSection = if (oneInboxChosen) {
                        MailListTrackerSections.TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT
                    } else {
                        MailListTrackerSections.TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT
                    }

                    trackerHelper.callTracker(
                        accountId,
                        trackingSection
                    )
                }
            }
        }
    }

    /**
     * Adapts the mail settings for an account to reflect: the account now uses one inbox.
     */
    fun enableOneInboxForAccount(accountUUid: String) {
        viewModelScope.launch {
            _oneInboxSwitchFlow.emit(
                OneInboxState(
                    oneInboxChosen = true,
                    changedByUser = true,
                    accountUUid = accountUUid
                )
            )

            val oneInboxAccountId = mailListModuleAdapter.getAccountId(accountUUid)
            // Throws if the uuid maps to no account id. The tracking and the header expansion both
            // run before the change is persisted.
            trackerHelper.callTracker(oneInboxAccountId!!, MailListTrackerSections.ONEINBOX_ENABLED_BY_UPP_EVENT)

            setCategoriesHeaderLayoutIsExpanded(isVisible = true, accountUUid = accountUUid)

            // Observers already received the new state above, so the UI does not wait for the
            // persistence to finish.
            withContext(backgroundDispatcher) {
                mailListModuleAdapter.enableOneInbox(accountUUid)
            }
        }
    }

    /**
     * Returns the email or null if only one account is configured.
     */
    private fun getEmailOrNull(accountUUid: String): String? {
        // With a single account no lookup is done and null is returned.
        return if (mailListModuleAdapter.getCurrentAccountsCount() == 1) {
            null
        } else {
            val accountId = mailListModuleAdapter.getAccountId(accountUUid)
            // An unknown uuid yields null instead of an email.
            accountId?.let { mailListModuleAdapter.getAccountEmail(it) }
        }
    }

    data class AccountIdAndEmail(val accountUUid: String, val accountEmail: String?)


    data class OneInboxState(val oneInboxChosen: Boolean, val changedByUser: Boolean, val accountUUid: String?)

    fun trackImageClick(measurePoints: List<String>?) {
        /**
         * A null list tracks nothing. Otherwise each measure point is tracked separately.
         */
        measurePoints?.forEach { mailListModuleAdapter.trackCustomUrl(it) }
    }

    fun getLastKnownFolder(): Folder? {
        return mailModuleTracker?.lastKnownFolder
    }

    private fun SavedStateHandle.toMailList(): MailList {
        val accountId = get<Long>("MailListFragment.AccountId")!!
        val selectedMailRemoteUids = get<List<String>>("MailListFragment.SelectedMailRemoteUids")
        val searchQueryTerm = get<String>("MailListFragment.SearchQuery")
        var result: MailList? = get<Folder>("MailListFragment.Folder")

        // Selected mail uids take precedence over a search query, which takes precedence over the
        // saved folder. If none is present, the result is Folder.InvalidFolder. The account id
        // must always be present, or the !! throws.
        if (selectedMailRemoteUids != null) {
            result = Order(selectedMailRemoteUids)
        } else if (searchQueryTerm != null) {
            result = SearchQuery(accountId, searchQueryTerm)
        }

        if (result == null) {
            result = Folder.InvalidFolder
        }

        return result
    }

    fun isAccountUnified(accountId: Long): Boolean {
        return accountId == -100L;
    }

    companion object {
        private const val FOLDER_TYPE_ONEINBOX = 12
        private const val FOLDER_TYPE_INBOX = 0
    }
}
