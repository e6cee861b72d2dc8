package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.util.MailListTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val trackerHelper: Tracker,
    private val inboxAdsRepository: InboxAdsRepository,
    private val timeProvider: MailListTimeProvider,
) : ViewModel() {

    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()

    internal val _pclMessage = MutableLiveData<PCLMessage>()

    private val pclMessage: LiveData<PCLMessage> = _pclMessage

    private var shouldIncreaseCountIfPclPresent: Boolean = false // PCL DISPLAY RULES

    private var isPclFolderChanged = false // PCL DISPLAY RULES

    private var deviceRotation: Int = 0

    fun trackInboxAd(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int) {
        // Tracking failures are logged rather than crashing the app.
        val trackInboxAdExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAdExceptionHandler) {
            mailListModuleAdapter.track(mailListItem, trackerType, imagePosition)
        }
    }

    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) {
        val trackPixelsForUpsellBottomSheetExceptionHandler =
            CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackPixelsForUpsellBottomSheetExceptionHandler) {
            if (featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(getAccountId())) {
                mailListModuleAdapter.track(
                    mActiveAccountId = getAccountId(),
                    trackingSection = trackerSection,
                    trackingLabels =
                        mailListModuleAdapter.getTrackingLabelsForSwipeToDeleteEntryPoint(
                            gmxCom =
                                mailListModuleAdapter
                                    .isGMXCom(getAccountId()),
                        ),
                    mailOrDomain = mediaCode,
                )
            }
        }
    }

    /**
     * The default time is read when the method is called, not when the coroutine runs.
     */
    fun trackInboxAdDisplayed(
        mailItemUuid: String,
        currentTime: Long = timeProvider.getCurrentTimeMillis(),
    ) {
        val trackInboxAdDisplayedExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        viewModelScope.launch(backgroundDispatcher + trackInboxAdDisplayedExceptionHandler) {
            inboxAdsRepository
                .getInboxAdByUuid(mailItemUuid)
                ?.takeIf {
                    // display pixels are tracked at most once per day
                    it.lastTracked + 24 * 60 * 60 * 1000L < currentTime
                }?.run {
                    displayTrackingUrls.forEach { url -> mailListModuleAdapter.trackCustomUrl(url) }
                    lastTracked = currentTime
                    inboxAdsRepository.updateSuspend(this)
                }
            // Logged even when the ad is missing or was tracked within the last day.
            Timber.d("tracked DisplayPixel of IBAs")
        }
    }

    fun trackVisibleTrustedMail(trustedMailData: TrackingData.TrustedMailData): Boolean {
        if (trackerHelper is MailModuleTrackerInterface && isSameFolder(trustedMailData)) {
            (trackerHelper as MailModuleTrackerInterface).trackingTrustedMail(
                trustedMailData.trustedLogoId,
                trustedMailData.trustedCheckId,
                MailListTrackerSections.MAILLIST_TRUSTED,
                getFolderType(),
                getAccountId(),
            )
            // True only when the tracker supports trusted-mail tracking and the mail belongs to
            // the current folder.
            return true
        }
        return false
    }

    fun trackVisiblePGAMail(pgaMailData: TrackingData.PGAMailData): Boolean {
        if (trackerHelper is MailModuleTrackerInterface) {
            (trackerHelper as MailModuleTrackerInterface).trackingPGAMail(
                pgaMailData,
                MailListTrackerSections.PGA_MAILLIST,
            )
            return true
        }
        return false
    }

    fun trackDiscountOfferClickInPGAMail(pgaMailData: TrackingData.PGAMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            (trackerHelper as MailModuleTrackerInterface).trackingPGAMail(
                pgaMailData,
                MailListTrackerSections.PGA_MAILLIST_DISCOUNT_OFFER_CLICKED,
            )
        }
    }

    fun isOneInboxFeatureActivatedForAccount(): Boolean =
        featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(getAccountId())

    internal suspend fun isSmartFolderFeatureActivatedForAccount(accountUUid: String = getAccountUuid()): Boolean =
        mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountUUid)

    fun mailListFolderItemClicked(
        hostActivity: HostActivityApi?,
        item: MailListVirtualFolderItem,
    ) {
        // The click is tracked even when no host activity is available for navigation.
        mailListModuleAdapter.trackMailListSmartCategoryClick(
            getAccountId(),
            item.folderType,
            item.newMailsSenders.size,
        )
        hostActivity?.let { activity ->
            run {
                mailListModuleAdapter.onFolderSelected(
                    activity,
                    getAccountId(),
                    Folder.VirtualFolder(item.folderId),
                    item.folderType,
                )
                mailListModuleAdapter.setComingFrom(
                    activity,
                    FolderTypes.isSmartInboxFolderType(item.folderType),
                )
            }
        }
    }

    fun updatePclState(
        folderType: Int,
        accountId: Long,
    ) {
        // Clears the one-shot flags only after this evaluation, so a rotation or folder change
        // counts toward at most one display increment.
        viewModelScope.launch {
            val message = getPclMessageOrNull(folderType, accountId)
            // A database message is shown when nothing is displayed yet, when it has the displayed
            // id, or when it is due a counted display. Otherwise the banner already on screen
            // stays.
            if (!shouldAcceptDBPclMessage(message) &&
                !isValidStateForDisplayCounterIncrement(
                    message,
                )
            ) {
                // A differing message never replaces the displayed one; the banner is cleared only
                // when the folder disallows PCL or the database holds none.
                if (!BaseFolderHelper.isPclAllowedInFolder(folderType) || message == null) {
                    _pclMessage.postValue(null)
                }
            } else {
                _pclMessage.postValue(message)
                // The delegate fires and the counter rises only for counted displays, so
                // re-posting the same message on other starts does not count again.
                if (isValidStateForDisplayCounterIncrement(message)) {
                    _pclActionDelegateLiveData.postValue(message)
                    // This mutates the instance just posted; as postValue delivers later,
                    // observers can already see the raised counter.
                    message?.let { it.displayCounter++ }
                }
            }
            isPclFolderChanged = false
            shouldIncreaseCountIfPclPresent = false
        }
    }

    private suspend fun getPclMessageOrNull(
        folderType: Int,
        accountId: Long,
    ): PCLMessage? = if (!BaseFolderHelper.isPclAllowedInFolder(folderType)) {
        null
    } else {
        mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId).let { optional ->
            if (optional.isPresent) optional.value else null
        }
    }

    /** PCL DISPLAY RULES
     * PCL Messages can be pushed by backend at anytime,
     * so we handle it using flags shouldIncreaseCountIfPclPresent and isPclFolderChanged
     * shouldIncreaseCountIfPclPresent is raised when a start event without rotation change occurs
     */
    fun shouldAcceptDBPclMessage(newPclMessage: PCLMessage?): Boolean =
        (pclMessage.value == null) || (newPclMessage != null && pclMessage.value?.id == newPclMessage.id)

    fun isValidStateForDisplayCounterIncrement(currentMessage: PCLMessage?): Boolean {
        if (currentMessage == null) {
            return false
        }
        // A message never displayed before (counter 0) always counts, even without a start event
        // or folder change.
        return isPclFolderChanged || currentMessage.displayCounter == 0 || shouldIncreaseCountIfPclPresent
    }

    /** PCL DISPLAY RULES
     * The handleStartAfterRotation event will be raised in two cases
     *
     * 1) Quick app switch - device rotation state will remain same
     * 2) Device rotation - device rotation state will not remain same
     *
     * On a quick app switch (state is same) we set shouldIncreaseCountIfPclPresent = true,
     * on a rotation change we only update deviceRotation.
     */
    fun handleStartAfterRotation(rotation: Int?) {
        // A null rotation leaves both the stored rotation and the flag untouched.
        rotation ?: return
        // The stored rotation starts at 0, so a first start reporting rotation 0 is treated as an
        // app switch.
        if (deviceRotation == rotation) {
            shouldIncreaseCountIfPclPresent = true
        } else {
            deviceRotation = rotation
        }
    }

    fun onPCLClosed() {
        // With no message held, the next database message is accepted regardless of id.
        _pclMessage.postValue(null)
    }

    companion object
}
