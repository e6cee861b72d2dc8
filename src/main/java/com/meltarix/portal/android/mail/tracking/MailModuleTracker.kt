/*
 * Builds pixel labels for mail lists, mail actions, smart categories and trusted mails, and sends
 * them through a delegate Tracker that it also exposes by delegation. Lifecycle callbacks from the
 * mail list and orders screens update a last known account and folder. A few one-shot flags decide
 * whether a resume or tab selection tracks again. Folder types are resolved on a background
 * dispatcher, while label building that reads repositories runs as tasks on one single-thread
 * executor, so queued pixels keep their submission order. Whether an account opted out decides
 * whether counts, mail ids, dates and trusted identifiers enter a label.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.util.MailDataTrackingUtil
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.OneInboxTrackerSections
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Returns null for a null entity; otherwise copies its unread and total mail counts, widened to
 * Long.
 */
internal fun VirtualFolderEntity?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? = this?.let {
    FolderTrackingRepresentation(it.unreadCount.toLong(), it.totalMailCount.toLong())
}

/**
 * Null-safe like the virtual-folder variant; the IMAP folder counts are already Long.
 */
internal fun MailFolder?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? = this?.let {
    FolderTrackingRepresentation(it.unreadCount, it.messageCount)
}

/**
 * Every Tracker call not overridden here goes to delegateTracker, so the unqualified submitPixel
 * calls below reach the delegate's implementation.
 */
@Suppress("LargeClass", "TooManyFunctions")
class MailModuleTracker(
    private val delegateTracker: Tracker,
    private val trackerModulePlugin: TrackingModulePlugin,
    private val featureManager: FeatureManager,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val categoryNavigationHelper: CategoryNavigationHelper,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Tracker by delegateTracker, MailModuleTrackerInterface {

    companion object {
        private const val MAILCATEGORY_DIVIDER = "|"

        /**
         * Computed once. The Boolean argument selects the one-inbox variant of the
         * general-category label, and the label builders below compare against these values.
         */
        private val LABEL_CATEGORY_GENERAL = MailListTrackerHelper.folderTypeToPixelLabel(FolderTypes.FOLDER_TYPE_GENERAL, false)
        private val LABEL_CATEGORY_ONEINBOX = MailListTrackerHelper.folderTypeToPixelLabel(FolderTypes.FOLDER_TYPE_GENERAL, true)

        private val LABEL_CATEGORY_UNDEFINED_SMART_FOLDER =
            MailListTrackerHelper.folderTypeToPixelLabel(FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER, false)

        /**
         * Pairs a folder with the type resolved for it when it was stored.
         */
        data class FolderAndType(val folder: Folder, val folderType: Int)
    }

    /**
     * Set from outside while a mail is shown. createLabel then takes the read state from here
     * instead of from the mail's current flag.
     */
    var displayedMailState: DisplayedMailState? = null

    /**
     * Set by onResumeOrders and consumed by the next onResumeMaillist, so returning to the list
     * after the orders screen is not tracked twice.
     */
    private var isLastFolderOrders = false
    /**
     * Set by onMainFragmentDestroyed when the last folder was orders, and consumed by the next
     * afterMailtabJumpToOrders.
     */
    private var skipOnTabSelected = false

    /**
     * True until the first non-smart folder pixel; it is read and cleared on the executor thread.
     */
    private var isFirstStart = true

    /**
     * A single thread, so label building and pixel calls submitted here run strictly in submission
     * order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private var lastKnownAccountId: Long = AccountTypes.ACCOUNT_ID_INVALID
    private var lastKnownFolder: FolderAndType = FolderAndType(Folder.InvalidFolder, FolderTypes.FOLDER_TYPE_UNKNOWN)

    /**
     * Holds the folder type of a pending smart header click, or FOLDER_TYPE_UNDEFINED when none is
     * pending.
     */
    @Suppress("ConstructorParameterNaming")
    private var smartHeaderLabelFolderType: Int = FolderTypes.FOLDER_TYPE_UNDEFINED

    // maps PGA-mail-IDs to their tracker-data
    private val idPGATrackingDataMap: MutableMap<Long, TrackingData.PGAMailData> = mutableMapOf()

    private val trackExceptionMessage = "Exception while calling tracker."

    /**
     * The folder pixel is queued before the pull-to-refresh pixel, and the single-thread executor
     * keeps that order.
     */
    override suspend fun onPullToRefresh() {
        trackMailListForCurrentFolder("pull to refresh")

        trackPullToRefresh()
    }

    override suspend fun afterMailtabJumpToOrders() {
        // A tab selection right after the main fragment was destroyed on the orders folder is
        // skipped once, and the flag is reset.
        if (skipOnTabSelected) {
            skipOnTabSelected = false
            return
        }
        trackMailListForCurrentFolder("back to orders via tab")
    }

    /**
     * Marks orders as last shown so that the following onResumeMaillist returns early. A changed
     * folder is stored and tracked through onFolderChange; the same folder is tracked directly.
     */
    suspend fun onResumeOrders(folder: Folder) {
        isLastFolderOrders = true
        if (lastKnownFolder.folder != folder) {
            onFolderChange(folder)
            return
        }
        trackMailListForCurrentFolder("warm start|rotation|back from (mail view/settings/search)")
    }

    suspend fun onMailFiltersApplied() {
        trackMailListForCurrentFolder("set filter in orders")
    }

    fun onMainFragmentDestroyed() {
        if (lastKnownFolder.folderType == FolderTypes.FOLDER_TYPE_ORDERS) {
            // the next tab selection must not be tracked again
            skipOnTabSelected = true
        }
    }

    fun onSmartHeaderClicked(folderType: Int) {
        smartHeaderLabelFolderType = folderType
    }

    /**
     * Consumes the pending smart header click and returns true only when its folder type differs
     * from the type of the last known folder. Once a click was pending, the type is reset either
     * way. Example: a header click for orders while the general folder is last known returns true,
     * so onResumeMaillist sends no pixel of its own.
     */
    private suspend fun userMovedViaSmartHeaderLabel(): Boolean {
        if (smartHeaderLabelFolderType == FolderTypes.FOLDER_TYPE_UNDEFINED) return false

        val previousFolderType = resolveFolderType(lastKnownFolder.folder)
        val result = previousFolderType != smartHeaderLabelFolderType

        smartHeaderLabelFolderType = FolderTypes.FOLDER_TYPE_UNDEFINED

        return result
    }

    private suspend fun trackMailListForCurrentFolder(usecaseInNewMaillist: String) {
        Timber.d("track for: $usecaseInNewMaillist")
        val folder = lastKnownFolder.folder
        val folderType = resolveFolderType(folder) // update folder type in case it changed
        trackMailList(folder, folderType, lastKnownAccountId)
    }

    /**
     * Switches to backgroundDispatcher for the folder-service lookup and suspends the caller until
     * it returns.
     */
    private suspend fun resolveFolderType(folder: Folder): Int = withContext(backgroundDispatcher) {
        folderHelperWrapper.getFolderServiceType(folder)
    }

    /**
     * The folder is always stored as last known; passing isTracked as false only skips the pixel.
     */
    private suspend fun onFolderChange(toFolder: Folder, isTracked: Boolean = true) {
        val toFolderType = resolveFolderType(toFolder)

        lastKnownFolder = FolderAndType(toFolder, toFolderType)

        if (!isTracked) return

        trackMailListForCurrentFolder("folder change into orders")
    }

    private suspend fun trackPullToRefresh() {
        // Folder type and account id are captured before submitting, so the task uses the values
        // from call time even if setAccountAndFolder changes them meanwhile.
        val folderType = resolveFolderType(lastKnownFolder.folder)
        val accountId = lastKnownAccountId
        executor.submit {
            // Example: a smart-inbox folder type gives smartcategory= followed by the folder's
            // pixel label; any other type gives foldername= followed by it.
            val folderTypeMarker: CharSequence = if (FolderTypes.isSmartInboxFolderType(folderType)) {
                "smartcategory="
            } else {
                "foldername="
            }

            val folderLabel = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
            delegateTracker.callTracker(
                accountId,
                MailTrackerSections.MAILLIST_PULL_TO_REFRESH,
                "$folderTypeMarker$folderLabel"
            )
        }
    }

    @Suppress("LongMethod")
    fun trackMailList(folder: Folder, folderType: Int, accountId: Long) {
        // Unknown accounts are dropped before anything is queued; only the unified account id is
        // let through without a stored account.
        if (preferences.getAccount(accountId) == null && accountId != AccountTypes.UNIFIED_ACCOUNT_ID) return

        executor.submit {
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
            // A missing account info or a permission that is not true counts as opted out.
            val optedOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            val oneInboxEnabled = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            // The when covers both Folder kinds. A folder the repository cannot find becomes null
            // and is counted as 0|0 below.
            val mailFolder = when (folder) {
                is Folder.VirtualFolder -> virtualFolderRepository.getVirtualFolder(folder).toFolderTrackingRepresentation()
                is Folder.ImapFolder -> folderRepository.getMailFolder(folder).toFolderTrackingRepresentation()
            }
            // Opted-out accounts get no counts. Otherwise the label gains a counts field, for
            // example &unreadtotalcount=3|10 for 3 unread mails out of 10.
            val totalAndUnreadCountLabel = if (!optedOut) {
                "&${createUnreadAndTotalCountLabel(mailFolder)}"
            } else {
                ""
            }

            trackPIPerFolderType(folderType, accountId, totalAndUnreadCountLabel, folder, oneInboxEnabled)
        }
    }

    /**
     * Smart category folders and the general folder send SMART_INBOX_CATEGORY_SHOWN with a
     * smartcategory label, the counts and, when one inbox is on, a UI variant. Every other type
     * goes to trackNonSmartFolders.
     */
    private fun trackPIPerFolderType(
        folderType: Int,
        accountId: Long,
        unreadTotalCountLabel: String,
        folder: Folder,
        oneInboxEnabled: Boolean,
    ) {
        when (folderType) {
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER,
            FolderTypes.FOLDER_TYPE_CONTRACTS -> {
                delegateTracker.callTracker(
                    accountId,
                    MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                    "smartcategory=" + MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId) + unreadTotalCountLabel +
                        getOneInboxCategoryNavigationUIVariant(folder, oneInboxEnabled)
                )
            }
            FolderTypes.FOLDER_TYPE_GENERAL -> {
                // The general folder uses the precomputed constants rather than the per-account
                // helper lookup of the branch above.
                val smartInboxLabel = if (oneInboxEnabled) LABEL_CATEGORY_ONEINBOX else LABEL_CATEGORY_GENERAL
                delegateTracker.callTracker(
                    accountId,
                    MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                    "smartcategory=" + smartInboxLabel + unreadTotalCountLabel +
                        getOneInboxCategoryNavigationUIVariant(folder, oneInboxEnabled)
                )
            }
            else -> trackNonSmartFolders(accountId, folderType, unreadTotalCountLabel)
        }
    }

    /**
     * Only the first non-smart folder pixel after this object is created uses MAILLIST_FIRST;
     * later ones use MAILLIST. The label is foldername= plus the folder's pixel label and the
     * counts suffix.
     */
    private fun trackNonSmartFolders(accountId: Long, folderType: Int, unreadTotalCountLabel: String) {
        val trackerSection = if (isFirstStart) {
            isFirstStart = false
            MailTrackerSections.MAILLIST_FIRST
        } else {
            MailTrackerSections.MAILLIST
        }

        submitPixel(
            accountId,
            trackerSection,
            "foldername=" +
                MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId) + unreadTotalCountLabel
        )
    }

    /**
     * Takes the first category in the pipe-joined list that is not the undefined smart folder. A
     * general category becomes the one-inbox label when one inbox is on. Example: categories
     * undefined|general give &smartcategory= plus LABEL_CATEGORY_GENERAL, or plus
     * LABEL_CATEGORY_ONEINBOX with one inbox on. An empty string, or one equal to the undefined
     * label alone, gives an empty string.
     */
    private fun getSmartCategoryLabelFromMailCategory(mailCategoryLabel: String, oneInboxEnabled: Boolean): String {
        return if (mailCategoryLabel.isEmpty() || mailCategoryLabel == LABEL_CATEGORY_UNDEFINED_SMART_FOLDER) {
            ""
        } else {
            var smartCategoryLabel: String? = mailCategoryLabel.split(MAILCATEGORY_DIVIDER).first {
                it != LABEL_CATEGORY_UNDEFINED_SMART_FOLDER
            }
            if (smartCategoryLabel == LABEL_CATEGORY_GENERAL && oneInboxEnabled) smartCategoryLabel = null
            return "&smartcategory=" + (smartCategoryLabel ?: LABEL_CATEGORY_ONEINBOX)
        }
    }

    /**
     * Only clicks on smart-inbox folders of a real account are tracked; the unified account and
     * all other folder types return without a pixel.
     */
    suspend fun trackVirtualFolderClick(folder: Folder, accountId: Long) {
        if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) return
        val folderType = resolveFolderType(folder)

        if (!FolderTypes.isSmartInboxFolderType(folderType)) return

        val oneInboxEnabled = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
        require(folderType in FolderTypes.SMART_INBOX_FOLDER_TYPES) { "Unexpected folderType: $folderType" }
        delegateTracker.callTracker(
            accountId,
            MailTrackerSections.VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK,
            "smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, oneInboxEnabled)}"
        )
    }

    /**
     * JvmOverloads gives Java callers an overload without additionalLabels; the single id is
     * wrapped in a one-element set.
     */
    @JvmOverloads
    fun trackSingleMailAction(trackerSection: HostTrackerSection, folderType: Int, mailId: Long, accountId: Long, additionalLabels: String = ""): Unit =
        trackMailAction(trackerSection, folderType, setOf(mailId), accountId, additionalLabels)

    fun trackMailAction(trackerSection: HostTrackerSection, folderType: Int, mailIds: Set<Long>, accountId: Long): Unit =
        trackMailAction(trackerSection, folderType, mailIds, accountId, "")

    @Suppress("LongParameterList")
    override fun trackMailAction(trackerSection: HostTrackerSection, folderType: Int, mailIds: Set<Long>, accountId: Long, additionalLabels: String) {
        val selectedIdCount = mailIds.size
        executor.submit {
            // Search results and orders can hold mails from different folders, so their folder
            // type comes from the selected mails themselves.
            val usedFolderType = if (folderType in listOf(FolderTypes.FOLDER_TYPE_SEARCH, FolderTypes.FOLDER_TYPE_ORDERS)) {
                getTrackingFolderType(mailIds)
            } else {
                folderType
            }

            val querifiedAdditionalLabels = getQuerifiedAdditionalLabels(additionalLabels)
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
            val optedOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            val oneInboxEnabled = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            // The mail is loaded only for a single selection; with several ids the label carries
            // no mail-specific fields.
            val mail = if (selectedIdCount == 1) mailRepository.getMailBlocking(mailIds.first()) else null
            val label = createLabel(mail, usedFolderType, oneInboxEnabled, optedOut, accountId, selectedIdCount, additionalLabels)
            // Additional labels are appended last, with a leading ampersand added when it is
            // missing.
            submitPixel(accountId, trackerSection, label + querifiedAdditionalLabels)
        }
    }

    /**
     * Returns the folder type when the repository reports exactly one; otherwise, including for an
     * empty result, it returns FOLDER_TYPE_MULTIPLE_SELECTED.
     */
    private fun getTrackingFolderType(
        selectedIds: Set<Long>,
    ) = mailRepository.getFolderTypesForMailIds(selectedIds).let { folderTypes ->
        if (folderTypes.size == 1) folderTypes[0] else FolderTypes.FOLDER_TYPE_MULTIPLE_SELECTED
    }

    /**
     * Builds the query in a fixed order: foldername, smartcategory, mailcategory, status, mailid,
     * mailinternaldate, count. Example for one unread mail, not opted out:
     * foldername=F&smartcategory=S&mailcategory=C&status=unread&mailid=H&mailinternaldate=D&count=1.
     * Opting out drops mailcategory, mailid and mailinternaldate. Having no mail also drops
     * status, and smartcategory then comes from the folder type.
     */
    @Suppress("LongParameterList")
    private fun createLabel(
        mail: Mail?,
        folderType: Int,
        oneInboxEnabled: Boolean,
        optedOut: Boolean,
        accountId: Long,
        numberOfSelectedIds: Int,
        additionalLabels: String,
    ): String {
        val folderTypeLabel = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
        val folderNameString = "foldername=$folderTypeLabel"
        val mailCategoryLabel = mail?.let { createMailCategoryLabelValue(it) } ?: ""
        val mailCategoryString = if (mail != null && !optedOut) {
            "&mailcategory=$mailCategoryLabel"
        } else {
            ""
        }
        // Skipped when the caller's additional labels already contain smartcategory, so the key
        // does not appear twice. Otherwise it comes from the mail's categories or, without a mail,
        // from the folder type.
        val smartCategoryString = if ("smartcategory" in additionalLabels) {
            ""
        } else if (mail != null) {
            getSmartCategoryLabelFromMailCategory(mailCategoryLabel, oneInboxEnabled)
        } else {
            getSmartCategoryLabelFromFolder(folderType, oneInboxEnabled)
        }
        // While a mail is displayed, its read status is taken from the state recorded before it
        // was opened.
        val unreadString = if (displayedMailState != null) {
            tryGetUnreadLabelFromBeforeMailWasDisplayed(mail)
        } else {
            getUnreadLabel(mail)
        }
        val hashedId = getHashedIdLabel(mail, optedOut)
        val internalDateString = getInternalDate(mail, optedOut)
        val countString = "&count=$numberOfSelectedIds"
        return folderNameString + smartCategoryString + mailCategoryString + unreadString + hashedId +
            internalDateString + countString
    }

    private fun getInternalDate(mail: Mail?, optedOut: Boolean): String {
        return if (mail == null) {
            ""
        } else if (!optedOut) {
            "&mailinternaldate=${mail.internalDate}"
        } else {
            ""
        }
    }

    private fun getHashedIdLabel(mail: Mail?, optedOut: Boolean): String {
        return if (mail == null) {
            ""
        } else if (!optedOut) {
            "&mailid=${MailDataTrackingUtil.createMailId(mail.uid)}"
        } else {
            ""
        }
    }

    private fun getUnreadLabel(mail: Mail?): String {
        return if (mail != null) {
            "&status=${createReadUnreadLabel(mail.isUnread)}"
        } else {
            ""
        }
    }

    private fun tryGetUnreadLabelFromBeforeMailWasDisplayed(mail: Mail?): String {
        return if (mail == null) {
            ""
        } else {
            // Copied to a local so the field is read once, and the null check and the mailId
            // comparison see the same value.
            val displayedMailState = displayedMailState
            // Uses the stored state only when it belongs to this mail; otherwise it falls back to
            // the mail's current unread flag and logs an error.
            val wasUnreadBeforeOpened = displayedMailState?.wasUnreadBeforeOpened
                ?.takeIf { displayedMailState.mailId == mail.id }
                ?: mail.isUnread.also {
                    Timber.e("lastKnownReadStateBeforeMailWasOpened was null or not set for the mail we currently track.So we fall back to isUnread-flag of currently tracked mail object.")
                }

            "&status=${createReadUnreadLabel(wasUnreadBeforeOpened)}"
        }
    }

    /**
     * Example: foo=1 becomes &foo=1, while &foo=1 and blank input stay as they are.
     */
    private fun getQuerifiedAdditionalLabels(additionalLabels: String): String {
        return if (!additionalLabels.startsWith("&") && additionalLabels.isNotBlank()) {
            "&$additionalLabels"
        } else {
            additionalLabels
        }
    }

    /**
     * Non-smart folder types and the undefined smart folder give no smartcategory field.
     */
    private fun getSmartCategoryLabelFromFolder(folderType: Int, oneInboxEnabled: Boolean): String {
        return if (folderType !in FolderTypes.SMART_INBOX_FOLDER_TYPES ||
            folderType == FolderTypes.FOLDER_TYPE_UNDEFINED_SMART_FOLDER
        ) {
            ""
        } else {
            "&smartcategory=" + MailListTrackerHelper.folderTypeToPixelLabel(folderType, oneInboxEnabled)
        }
    }

    /**
     * Runs on the caller's thread. smartcategory is always the one-inbox label, and the clicked
     * category is added as mailcategory only when the account has not opted out.
     */
    fun trackMailListSmartCategoryClick(
        accountId: Long,
        clickedFolderType: Int,
        mailCount: Int,
    ) {
        val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
        val optedOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
        val categoryValueLabel = "smartcategory=$LABEL_CATEGORY_ONEINBOX"
        val mailCategoryValue = if (!optedOut) {
            "&mailcategory=${MailTrackerHelper.folderTypeToPixelLabel(
                clickedFolderType,
                accountId
            )}"
        } else {
            ""
        }
        val countValueLabel = "&count=$mailCount"

        delegateTracker.callTracker(
            accountId,
            OneInboxTrackerSections.MAIL_LIST_SMART_CATEGORY_CLICK,
            "$categoryValueLabel$mailCategoryValue$countValueLabel"
        )
    }

    /**
     * Joins the pixel labels of every virtual folder holding the mail with a pipe; a mail in no
     * virtual folder gives an empty string. The mapper rejects unified-account folders.
     */
    private fun createMailCategoryLabelValue(mail: Mail): String {
        return virtualFolderRepository.getVirtualFoldersForMail(mail.id).joinToString(
            separator = MAILCATEGORY_DIVIDER,
            transform = MailModuleTrackerFolderPixelLabelMapper
        )
    }

    /**
     * Negative or missing counts become 0. Example: 3 unread out of 10 gives
     * unreadtotalcount=3|10, and a null folder gives unreadtotalcount=0|0.
     */
    private fun createUnreadAndTotalCountLabel(folder: FolderTrackingRepresentation?): String =
        "unreadtotalcount=${folder?.unreadCount?.takeIf { it >= 0 } ?: 0}|${folder?.messageCount?.takeIf { it >= 0 } ?: 0}"

    override fun trackingTrustedMail(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long
    ) {
        // Queued on the executor, so it is ordered with the other tracking tasks.
        executor.submit {
            performTrustedMailTracking(
                trustedLogoId,
                trustedSenderCheckId,
                section,
                folderType,
                accountId
            )
        }
    }

    override fun trackingPGAMail(pgaMailData: TrackingData.PGAMailData, section: TrackerSection) {
        // The data is cached by mail id so that the id-only overload can track the same mail
        // later; a second call with the same id replaces the entry.
        idPGATrackingDataMap[pgaMailData.mailId] = pgaMailData
        executor.submit { performPGAMailTracking(pgaMailData, section) }
    }

    override fun trackingPGAMail(mailId: Long, section: TrackerSection) {
        // Does nothing for an id that the other overload never cached.
        val pgaMailData = idPGATrackingDataMap[mailId]
        pgaMailData?.let {
            executor.submit { performPGAMailTracking(it, section) }
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other PGA and trusted-mail methods.
     */
    override fun trackingPGAMailLinkClick(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        mailId: String,
        accountId: Long
    ) {
        val section = MailTrackerSections.MAILVIEW_CLICK_PGA_BODY_LINK
        performPGAMailLinkClickTracking(
            trustedLogoId,
            trustedSenderCheckId,
            mailId,
            section,
            accountId
        )
    }

    /**
     * Sends only when both trusted ids are non-blank. uuid and cid are blanked for opted-out
     * accounts, while the other fields are always sent. Uses the delegate's account-independent
     * submitPixel, and exceptions are logged and dropped.
     */
    private fun performPGAMailTracking(
        pgaMailData: TrackingData.PGAMailData,
        section: HostTrackerSection
    ) {
        try {
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(pgaMailData.accountId)
            val optedOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            var uuid = ""
            var cid = ""
            if (!optedOut) {
                uuid = pgaMailData.uuid
                cid = pgaMailData.cid
            }
            if (pgaMailData.trustedLogoId.isNotBlank() && pgaMailData.trustedSenderCheckId.isNotBlank()) {
                submitPixel(
                    section,
                    "mailid=" + pgaMailData.mailUID +
                        "&schemaorgproperties=" + pgaMailData.schemaOrgProperties +
                        "&schemaorgpropertiesdisplayed=" + pgaMailData.schemaOrgPropertiesDisplayed +
                        "&foldername=" + pgaMailData.folderName +
                        "&eventposition=" + pgaMailData.eventPosition +
                        "&uuid=" + uuid +
                        "&cid=" + cid
                )
            }
        } catch (exception: Exception) {
            Timber.w(exception, trackExceptionMessage)
        }
    }

    private fun performPGAMailLinkClickTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        mailId: String,
        section: HostTrackerSection,
        accountId: Long
    ) {
        try {
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)

            val optedOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            var uuid = ""
            var cid = ""
            if (!optedOut) {
                uuid = trustedLogoId
                cid = trustedSenderCheckId
            }
            // The pixel also requires that the account has not opted out, so uuid and cid always
            // carry the trusted ids when it is sent.
            if (trustedLogoId.isNotBlank() && trustedSenderCheckId.isNotBlank() && !optedOut) {
                submitPixel(section, "mailid=$mailId&uuid=$uuid&cid=$cid")
            }
        } catch (exception: Exception) {
            Timber.w(exception, trackExceptionMessage)
        }
    }

    private fun performTrustedMailTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long
    ) {
        try {
            if (trustedLogoId.isNotBlank() && trustedSenderCheckId.isNotBlank()) {
                val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)

                val optedOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
                val uuid = if (optedOut) "" else trustedLogoId
                val cid = if (optedOut) "" else trustedSenderCheckId

                // Example: when not opted out this is uuid=L&cid=C, and when opted out it is
                // uuid=&cid=. The plugin receives it with the folder type and account id, and its
                // returned string is what gets sent.
                val string = "uuid=$uuid&cid=$cid"
                val enrichedPixelString = trackerModulePlugin.enrichTrustedMailTrackingParameters(folderType, accountId, string)
                submitPixel(section, enrichedPixelString)
            }
        } catch (exception: Exception) {
            Timber.w(exception, trackExceptionMessage)
        }
    }

    /**
     * Reads the expanded state of the account in lastKnownAccountId, not of the account being
     * tracked. Example with one inbox on: expanded with a visible new badge gives
     * &uivariant=inlinenav_open|newbadge, and collapsed gives &uivariant=inlinenav_closed. With
     * one inbox off the result is empty.
     */
    private fun getOneInboxCategoryNavigationUIVariant(folder: Folder?, isOneInboxEnabled: Boolean): String {
        return if (isOneInboxEnabled) {
            val account = preferences.getAccount(lastKnownAccountId)

            var label = if (account?.isCategoryNavigationExpanded == true) {
                if (folder != null && categoryNavigationHelper.getNewLabelVisibility(folder)) {
                    "inlinenav_open|newbadge"
                } else {
                    "inlinenav_open"
                }
            } else {
                "inlinenav_closed"
            }
            "&uivariant=$label"
        } else {
            ""
        }
    }

    @Suppress("unused")
    override suspend fun setAccountAndFolder(accountId: Long, folder: Folder) {
        lastKnownAccountId = accountId
        val folderType = resolveFolderType(folder) // update folder type in case it changed
        lastKnownFolder = FolderAndType(folder, folderType)
    }

    @Suppress("unused")
    override suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, usecase: String) {
        setAccountAndFolder(accountId, folder)
        trackMailListForCurrentFolder(usecase)
    }

    /**
     * The orders flag is checked first and consumed even on a config-change start. After that, a
     * config change or a pending smart header click each suppresses the pixel.
     */
    override suspend fun onResumeMaillist(isFirstStartSinceConfigChange: Boolean) {
        if (isLastFolderOrders) {
            isLastFolderOrders = false
            return
        }

        // this is because of config changes (i.e. rotation of the device)
        if (isFirstStartSinceConfigChange) return

        if (userMovedViaSmartHeaderLabel()) return

        trackMailListForCurrentFolder("warm start|back from (mailview/settings/search)")
    }

    override fun getLastKnownFolder(): Folder {
        return lastKnownFolder.folder
    }

    /**
     * Every tab selection stores the folder and account and tracks immediately.
     */
    override suspend fun onTabSelectedMaillist(folder: Folder, accountId: Long) {
        setAccountAndFolderAndTrack(accountId, folder, "cold start|rotation|return via tab|first login|dark mode change")
    }

    private fun createReadUnreadLabel(isUnread: Boolean): String {
        return if (isUnread) "unread" else "read"
    }
}
