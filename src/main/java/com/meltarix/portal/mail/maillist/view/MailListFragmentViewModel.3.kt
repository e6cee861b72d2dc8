package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.repository.MailListRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    internal val mailListRepo: MailListRepository
) : ViewModel() {
    /**
     * -333 means no account has been saved yet.
     */
    private val selectedAccountId: StateFlow<Long> = savedStateHandle.getStateFlow(SAVED_ACCOUNT_KEY, -333L)
    /**
     * Kept in SavedStateHandle, so the update must be storable in a Bundle to survive process
     * recreation.
     */
    private val _mailsUpdateLiveData = savedStateHandle.getLiveData<MailListAdapterUpdate?>(SAVED_DATA_KEY, null)
    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()
    private val _adConfigurationPairLiveData = SingleLiveData<MailListAdConfiguration>()

    private var folderExpiryDaysFromMailList: Int? = null
    private var isPclFolderChanged = false
    private var setFolderJob: Job? = null

    val accountId: Long
        get() = selectedAccountId.value

    val folderType: Int
        get() = getCurrentMailList().let { representation ->
            when {
                representation is FolderRepresentation && !representation.isVirtual -> representation.type
                // 16 is used when no mail list is set
                else -> representation?.type ?: 16
            }
        }

    /**
     * Only folders get an ad configuration; other lists post nothing and the previous one stays.
     */
    internal suspend fun setAdPlacement(mailList: MailListRepresentation) {
        if (mailList is FolderRepresentation) {
            val adConfig = createAdConfiguration(mailList, accountId)
            _adConfigurationPairLiveData.postValue(adConfig)
        }
    }

    private fun saveExpiryDaysIfChanged(folder: FolderRepresentation) {
        val mailsUpdateLiveData = getMailsUpdateLiveData().value

        if (mailsUpdateLiveData != null && folder.expiryDays?.toInt() != null) {
            val adapterUpdateFolderExpiryDays: Int = folder.expiryDays.toInt()

            // Stored only for the folder the current update belongs to, and only when its expiry
            // days differ.
            if (mailsUpdateLiveData.folderUpdate.folderId == folder.id &&
                mailsUpdateLiveData.folderUpdate.folderExpiryDays != adapterUpdateFolderExpiryDays
            ) {
                this@MailListFragmentViewModel.folderExpiryDaysFromMailList =
                    adapterUpdateFolderExpiryDays
            }
        }
    }

    private fun isSameFolder(trustedMailData: TrackingData.TrustedMailData): Boolean {
        return trustedMailData.folderId
            ?.toLong()
            ?.let { folderIDFromMailData ->
                val currentFolderId = (this.getCurrentMailList() as? FolderRepresentation)?.id
                // If the current list is not a folder, or the mail data has no folder id, the
                // check falls back to comparing folder types.
                currentFolderId?.let { folderId -> folderIDFromMailData == folderId }
            } ?: (trustedMailData.folderType == this.getCurrentMailList()?.type)
    }

    private fun isOtherAccountOrFolder(accountId: Long, folder: Folder): Boolean =
        accountId != this.accountId || folder != mailList

    /**
     * Folders load on a background coroutine; other lists are set up at once.
     */
    fun setList(accountId: Long, list: MailList, accountChanged: Boolean = false) {
        if (list is Folder) {
            setFolder(list, accountChanged)
        } else {
            setupFlows(accountId, list)
        }
    }

    private fun setFolder(folder: Folder, accountChanged: Boolean) {
        val previousFolder = getCurrentMailList() as? FolderRepresentation
        // && binds tighter than ||, so with the same account and an existing previous folder this
        // is true only when both the id and the virtual flag differ.
        isPclFolderChanged = accountChanged ||
            previousFolder == null ||
            previousFolder.id != folder.folderId && previousFolder.isVirtual != folder.isVirtual
        // Each call cancels the previous load so an older folder cannot overwrite the newer one;
        // the cancelled job's CancellationException is caught and logged below.
        setFolderJob?.cancel()
        setFolderJob = viewModelScope.launch(backgroundDispatcher) {
            try {
                val accountId = mailListRepo.getAccountIdOfFolder(folder).toLong()
                // ids <= 0 other than -200 are replaced by the account's default folder
                val targetFolder = if (folder.folderId > 0L || folder.folderId == -200L) {
                    folder
                } else {
                    getDefaultFolder(accountId)
                }
                if (shouldSetFolderInDrawer(targetFolder) || accountChanged) {
                    mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(targetFolder, accountId)
                }
                ensureActive() // stop here if a newer setFolder call cancelled this job
                setupFlows(accountId, targetFolder)
                // Refresh only when there was no previous folder or the target differs from it by
                // id or virtual flag; re-selecting the same folder skips it.
                if (previousFolder !is FolderRepresentation ||
                    targetFolder.folderId != previousFolder.id ||
                    targetFolder.isVirtual != previousFolder.isVirtual
                ) {
                    refreshFolder(accountId, targetFolder)
                }
                // Runs on every successful call, including re-selecting the current folder.
                mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, targetFolder)
            } catch (e: Exception) {
                Timber.w(e, "couldn't load folder")
            }
        }
    }

    private fun shouldSetFolderInDrawer(folder: Folder): Boolean =
        !featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId) ||
            !folder.isVirtual

    val mailList: MailList
        get() = getCurrentMailList()?.let { mailListRepresentation ->
            when (mailListRepresentation) {
                is FolderRepresentation -> Folder.withFolderId(
                    mailListRepresentation.id,
                    mailListRepresentation.isVirtual
                )

                is SearchQueryRepresentation -> SearchQuery(
                    mailListRepresentation.accountId,
                    mailListRepresentation.query
                )

                is OrderRepresentation -> Order(mailListRepresentation.remoteMailUids)
            }
        } ?: toMailList(savedStateHandle)

    fun setAccountIdAndMailListGroup(accountId: Long, list: MailList) {
        val accountIsChanging = this.selectedAccountId.value != accountId
        // leaving the placeholder account id -333 does not count as an account change
        val accountChanged = accountIsChanging && this.selectedAccountId.value != -333L
        if (accountIsChanging) {
            this.shouldDisplaySpotLight()
        }
        setList(accountId, list, accountChanged)

        if (list is Folder) {
            viewModelScope.launch {
                mailModuleTracker?.setAccountAndFolder(accountId, list)
            }
        }
    }

    /**
     * Called from background work and from setCategoriesHeaderLayoutIsExpanded, so the stale
     * check, state update and expiry override run one caller at a time.
     */
    @Synchronized
    internal fun postAdapterUpdate(adapterUpdate: MailListAdapterUpdate) {
        // Drops updates that still belong to a previously selected account or folder; non-folder
        // lists are never filtered.
        if (
            adapterUpdate.mailList is Folder &&
            isOtherAccountOrFolder(adapterUpdate.accountId, adapterUpdate.mailList)
        ) {
            return
        }

        updatePclState(
            folderType,
            accountId
        )
        // Once set, the stored expiry days replace those of every later update; nothing here
        // resets them to null.
        val updateWithExpiryDays = this.folderExpiryDaysFromMailList?.let {
            adapterUpdate.copy(
                folderUpdate = adapterUpdate.folderUpdate.copy(folderExpiryDays = it),
            )
        } ?: adapterUpdate

        // postValue works from any thread; several posts before the main thread runs deliver only
        // the last one.
        this._mailsUpdateLiveData.postValue(updateWithExpiryDays)
    }

    fun getAccountUuid(accountId: Long = this.accountId): String =
        mailListModuleAdapter.getAccountUuid(accountId)

    fun setCategoriesHeaderLayoutIsExpanded(isVisible: Boolean, accountUUid: String = this.getAccountUuid()) {
        mailListModuleAdapter.setCategoryNavigationExpanded(accountUUid, isVisible)

        // The setting is saved for any account, but the screen is updated only for the shown one.
        if (accountUUid == this.getAccountUuid()) {
            this._categoriesHeaderLayoutIsExpanded.postValue(isVisible)
            // Re-posts the last update so the list is rebuilt with the new header state.
            getMailsUpdateLiveData().value?.let { postAdapterUpdate(it) }
        }
    }

    /**
     * Drops null entries and sets contact colours on the same item objects in place.
     */
    fun List<MailListItem?>.style(): List<MailListItem> {
        return filterNotNull().onEach { item ->
            when (item) {
                is MailListMailItem -> {
                    item.contactColor = contactBadgeHelper.generateContactColor(item.from)
                }

                is MailListInboxAdItem -> {
                    item.contactColor = contactBadgeHelper.generateContactColor(item.sender)
                }
            }
        }
    }

    companion object {
        /**
         * These keys are read back from saved state; renaming one loses previously saved values.
         */
        const val SAVED_DATA_KEY = "mailsUpdateLiveDataKey"
        const val SAVED_ACCOUNT_KEY = "accountId"
        const val SAVED_FOLDER_KEY = "folderId"
        const val SAVED_VIRTUAL_FOLDER_KEY = "virtualFolder"
        const val SAVED_EXPIRY_DAYS_KEY = "folderExpiryDays"
        const val SAVED_SEARCH_QUERY_KEY = "query"
        const val SAVED_ARE_CATEGORIES_EXPANDED_KEY = "isCategoriesExpanded"
        const val SAVED_MAIL_LIST_KEY = "mailList"
    }
}
