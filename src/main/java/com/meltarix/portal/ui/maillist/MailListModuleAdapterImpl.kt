/*
 * Acts as the mail list module's single gateway to the host app: each method forwards to an
 * injected repository, preference store, tracker, helper or command and gives the result back in
 * the form the MailListModuleAdapter interface expects. Most collaborators are dagger Lazy
 * wrappers, so they are created only when a method first calls get() on them, and the provide
 * methods hand the wrappers out still unresolved. Storage and network work in suspend methods
 * moves onto backgroundDispatcher. Account data is looked up in preferences by id or uuid. For an
 * unknown account most methods return false, an empty string or null, or do nothing, but
 * updateSpamSetting and startOnBoardingForSmartPermission unwrap the id with !! and throw instead.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.AdPlacementProvider
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.InboxAdPreferences
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialController
import com.meltarix.portal.ads.interstitial.InterstitialFactory
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.InAppRatingManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.AbstractModulesManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailSettingsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.FishyDomainModifier
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment
import com.meltarix.portal.ui.search.FolderNameExtractor
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity
import com.meltarix.portal.util.OpenedFrom
import com.meltarix.portal.util.TimeProvider
import com.meltarix.portal.worker.PacsRequestWorker

import dagger.Lazy

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The constructor is internal, so only code in the same module can build this class. Every
 * withContext and runInterruptible call in the class runs on backgroundDispatcher, which defaults
 * to Dispatchers.IO. The dependencies wrapped in dagger Lazy are not created until a method calls
 * get() on them.
 */
class MailListModuleAdapterImpl internal constructor(
    private val mailDatabase: Lazy<MailDatabase>,
    private val inboxAdRoomDatabase: Lazy<InboxAdRoomDatabase>,
    private val inboxAdsRepository: Lazy<InboxAdsRepository>,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxRepo: Lazy<OutboxRepo>,
    private val folderRepo: FolderRepository,
    private val trustedDialogRepo: Lazy<TrustedDialogRepo>,
    private val oneInboxMailListRepo: Lazy<OneInboxMailListRepo>,
    private val tracker: Lazy<MailModuleTracker>,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val mailRefresherProvider: Lazy<MailRefresherProvider>,
    private val preferences: Preferences,
    private val mailListActionProvider: Lazy<MailListActionProvider>,
    private val deleteNotUndoableSwipesPreferences: DeleteNotUndoableSwipesPreferences,
    private val mailComposeStarter: MailComposeStarter,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val context: Context,
    private val inboxAdPreferences: InboxAdPreferences,
    private val inAppPurchaseApi: Lazy<IapWrapper>,
    private val crashManager: CrashManager,
    private val inboxAdTrackerHelper: Lazy<InboxAdTrackerHelper>,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val restUiController: RestUiController,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val ratingManager: InAppRatingManager,
    private val mailPclMessageProvider: Lazy<MailPclMessageProvider>,
    private val actionModeMenuActions: Lazy<ActionModeMenuActions>,
    private val adPlacementProvider: AdPlacementProvider,
    private val configHandler: ConfigHandler,
    private val loadMoreMailsCommand: Lazy<LoadMoreMailsCommand>,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val virtualFolderRepo: Lazy<VirtualFolderRepository>,
    private val adManagerBuilderExtension: Lazy<AdManagerBuilderExtensionInterface>,
    private val loginWizardHelper: Lazy<LoginWizardHelper>,
    private val trustedDialogPromotionProvider: TrustedDialogPromotionProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val productMediaHelper: Lazy<CriteoProductMediaHelper>,
    private val mailSettingsRepository: MailSettingsRepository,
    private val timeProvider: TimeProvider,
    private val addressParser: AddressParser,
    private val folderNameExtractor: FolderNameExtractor,
    private val searchRepo: SearchRepo,
    private val mailApplication: MailApplication,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val featureManagerProvider: FeatureManagerModuleAdapter
) : MailListModuleAdapter {

    // Passes the folder's subfolder flow to MailListModuleAdapterImplSubFolderCountMapper, which
    // yields an Int flow. distinctUntilChanged then drops repeated neighbours, so upstream counts
    // 3, 3, 4 reach a collector as 3, 4.
    override fun getSubFoldersCountForFolder(folder: Folder.ImapFolder): Flow<Int> {
        return MailListModuleAdapterImplSubFolderCountMapper(folderRepo.getSubFoldersFlow(folder.folderId))
            .distinctUntilChanged()
    }

    // This and the other provide methods return the Lazy wrapper itself, not the instance, so the
    // caller decides when the object gets created. A dagger Lazy returns the same instance on
    // every get().
    override fun provideTrustedDialogRepo(): Lazy<TrustedDialogRepo> {
        return trustedDialogRepo
    }

    override fun provideMailDatabase(): Lazy<MailDatabase> {
        return mailDatabase
    }

    override fun provideInboxAdDatabase(): Lazy<InboxAdRoomDatabase> {
        return inboxAdRoomDatabase
    }

    override fun provideDraftRepo(): Lazy<DraftRepo> {
        return draftRepo
    }

    override fun provideOutboxRepo(): Lazy<OutboxRepo> {
        return outboxRepo
    }

    // The deprecation warning is silenced for this function only.
    @Suppress("Deprecation")
    override fun provideInboxAdsRepository(): Lazy<InboxAdsRepository> {
        return inboxAdsRepository
    }

    // Unlike the provide methods around it, this resolves its Lazy immediately, so the tracker is
    // created on the first call.
    override fun provideTracker(): MailModuleTracker = tracker.get()

    override fun provideAdManagerBuilderExtension(): Lazy<AdManagerBuilderExtensionInterface> {
        return adManagerBuilderExtension
    }

    override fun provideCriteoProductMediaHelper(): Lazy<CriteoProductMediaHelper> = productMediaHelper

    // refreshFolder reaches this through type() for IMAP folders, and the int it returns is what
    // selects the refresher and the unified-inbox branch there.
    override suspend fun getFolderType(imapFolder: Folder.ImapFolder): Int = folderHelperWrapper.getFolderServiceType(imapFolder)

    // The whole refresh runs on backgroundDispatcher, and the method returns whatever refresh()
    // reports. A refreshing flag is written only after a successful refresh, and it goes to the
    // repository that owns the folder kind. For example, with folder null the type becomes the
    // unified inbox constant, so the flag is set through updateUnifiedInboxRefreshing(true).
    override suspend fun refreshFolder(accountId: Long, folder: Folder?): Boolean {
        return withContext(backgroundDispatcher) {
            // The type is resolved once, before the refresher is built. The same value then picks
            // the unified inbox branch below.
            // Without a folder (the unified inbox) the unified inbox's type -1 is used.
            val folderType: Int = folder?.let { type(it) } ?: FolderTypes.FOLDER_TYPE_UNIFIED_INBOX
            // Not triggered by a push; errors are shown to the user.
            val refreshed = mailRefresherProvider.get().getRefresher(
                accountId,
                folder,
                folderType,
                false,
                true
            ).refresh()

            // When refresh() returns false, no repository is touched and false is returned.
            if (refreshed) {
                // Virtual folders keep their refreshing state in virtualFolderRepo, not in
                // folderRepo.
                if (folder is Folder.VirtualFolder) {
                    virtualFolderRepo.get().updateFolderIsRefreshing(folder, true)
                } else if (folder == null || folder is Folder.ImapFolder) {
                    // -1 is the folder type of the unified inbox
                    if (folderType == FolderTypes.FOLDER_TYPE_UNIFIED_INBOX) {
                        // The type is compared before the instance is checked, so an IMAP folder
                        // whose resolved type equals the unified inbox constant also lands here
                        // instead of on its own folder row.
                        folderRepo.updateUnifiedInboxRefreshing(true)
                    } else if (folder is Folder.ImapFolder) {
                        folderRepo.updateFolderIsRefreshing(folder, true)
                    }
                }
            }
            return@withContext refreshed
        }
    }

    // Runs on backgroundDispatcher. The account must exist: getAccountId returns null for an
    // unknown uuid, and the !! then throws NullPointerException, which propagates to the caller.
    override suspend fun updateSpamSetting(accountUuid: String) {
        withContext(backgroundDispatcher) {
            val accountId = getAccountId(accountUuid)!!
            // The command runs synchronously inside the dispatcher block, and nothing it returns
            // is read here.
            GetSpamSettingCommand(accountId, true).doCommand()
        }
    }

    // Turns a folder into the int type that refreshFolder hands to the refresher. IMAP folders
    // defer to getFolderType. Any other Folder subclass throws NoWhenBranchMatchedException, so
    // refreshFolder fails before it builds a refresher.
    private suspend fun type(folder: Folder): Int {
        if (folder is Folder.VirtualFolder) {
            // virtual folders always report type 16
            return 16
        } else if (folder is Folder.ImapFolder) {
            return this.getFolderType(folder)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    // No dispatcher switch happens here, so the command runs in the caller's coroutine context.
    override suspend fun loadMoreMails(accountId: Long, folder: Folder) {
        loadMoreMailsCommand.get().loadMoreMails(accountId, folder)
    }

    // The delete handler is chosen by folderType. undoDeletion picks its handler the same way, so
    // passing it the same folderType reaches the same handler.
    override suspend fun deleteMails(folderType: Int, mailIds: Set<Long>, accountId: Long) {
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType).deleteMails(mailIds, accountId)
    }

    // The handler receives its arguments as mailIds, folderId, starredMails, which is a different
    // order from this method's parameters.
    override suspend fun undoDeletion(folderType: Int, folderId: Long, mailIds: List<Long>, starredMails: List<Long>) {
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType).undoDeletion(mailIds, folderId, starredMails)
    }

    // Writes the flag that directlyDeleteNotUndoableSwipes reads back, and both go through the
    // same preferences object.
    override fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        deleteNotUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes = directlyDelete
    }

    override suspend fun getDefaultFolder(accountId: Long): Folder {
        // withContext takes MailListModuleAdapterImplDefaultFolderLookup(accountId) as its block,
        // so that object is a suspend CoroutineScope function returning Folder, and the lookup
        // runs on backgroundDispatcher.
        return withContext(backgroundDispatcher, MailListModuleAdapterImplDefaultFolderLookup(accountId))
    }

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet()

    override fun directlyDeleteNotUndoableSwipes(): Boolean = deleteNotUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes

    override fun startMailCompose(activity: Activity, accountId: Long) {
        mailComposeStarter.startCompose(activity, accountId)
    }

    override fun trackMailAction(section: TrackerSection, folderType: Int, mailIds: Set<Long>, accountId: Long) {
        tracker.get().trackMailAction(section, folderType, mailIds, accountId)
    }

    // Returns false when no account has this id, so a missing account looks the same as a
    // collapsed navigation.
    override fun isCategoryNavigationExpanded(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return if (account != null) account.isCategoryNavigationExpanded else false
    }

    // Looks the account up by uuid, not by id like the getter above. The change is persisted only
    // by account.save, and an unknown uuid makes the call a no-op.
    override fun setCategoryNavigationExpanded(accountUuid: String, isExpanded: Boolean) {
        val account = preferences.getAccount(accountUuid)
        if (account != null) {
            account.isCategoryNavigationExpanded = isExpanded
            account.save(preferences)
        }
    }

    // Builds an explicit intent for the gallery from the injected context and puts the extras
    // under fixed string keys, which the gallery must read under the same keys. The encrypted flag
    // is always false from this entry point, and starting the intent is left to the caller.
    override fun getAttachmentGalleryIntent(attachmentId: Long, mailId: Long, currentAccountId: Long): Intent {
        val bundle = Bundle()
        bundle.putLong("mail_id", mailId)
        bundle.putLong("account_id", currentAccountId)
        bundle.putLong("selected_attachment_id", attachmentId)
        bundle.putBoolean("is_mail_encrypted", false)
        val intent = Intent(context, AttachmentGalleryActivity::class.java)
        intent.putExtras(bundle)
        return intent
    }

    override fun enableListInsertionTimeout(currentAccountId: Long) {
        inboxAdPreferences.enableListInsertionTimeout(currentAccountId)
    }

    // Returns false for an unknown account id.
    override fun isGMXCom(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return if (account != null) account.isGMXCom else false
    }

    // Uses the swipe-to-delete entry point, in the variant chosen by the flag passed in. @Throws
    // exposes InterruptedException to Java callers as a checked exception.
    @Throws(InterruptedException::class)
    override fun isEntryPointAvailableBlocking(isGMXCom: Boolean): Boolean {
        return inAppPurchaseApi.get().isEntryPointAvailableBlocking(
            EntryPoint.getEntryPointForAccount(isGMXCom, EntryPoint.MAIL_SWIPE_TO_DELETE)
        )
    }

    override fun submitHandledCrash(e: Exception?, s: String) {
        // The crash manager always gets a non-null exception. When e is null, a new Exception
        // carrying s is created here, so the stack trace in that report points at this method and
        // not at the original failure.
        crashManager.submitHandledCrash(e ?: Exception(s), s)
    }

    // An unknown id gives the empty string, not null. shouldShowLoginWizardReminder and
    // onShowLoginWizardClicked pass this value on unchanged, so for a missing account they work
    // with an empty uuid.
    override fun getAccountUUID(accountId: Long): String {
        val account = preferences.getAccount(accountId)
        return account?.uuid.orEmpty()
    }

    // Only hands the toggle to the persistent command enqueuer, and changes no state in this
    // class.
    override fun toggleStar(accountId: Long, mailId: Long, starred: Boolean) {
        persistentCommandEnqueuer.toggleStar(accountId, mailId, starred)
    }

    override fun getListOfSupportedActions(folderType: Int, accountId: Long): List<String> {
        // Maps each event to its name and keeps the provider's order and any duplicates.
        val events = mailListActionProvider.get().getListOfSupportedActions(folderType, accountId)
        return events.map { it.name }
    }

    override fun onFolderListItemClick(mailListContentItem: MailListContentItem, folderType: Int, activity: Activity, snackbarContainer: View, filters: Set<MailFilter>) {
        mailListActionProvider.get()
            .executeMailItemClickAction(mailListContentItem, folderType, activity, snackbarContainer, filters)
    }

    // Opens the mail with its parent folder built as Folder.ImapFolder from the item's own
    // folderId, and passes along the search query and the uuid list of the search results.
    override fun onSearchListItemClick(activity: Activity, accountId: Long, mailListMailItem: MailListContentItem, searchMailUuids: List<String>, searchQuery: String) {
        startMailViewActivity(activity, accountId, mailListMailItem, Folder.ImapFolder(mailListMailItem.folderId), searchQuery, searchMailUuids)
    }

    // The item's folderId is not used here. The parent folder is the account's orders folder,
    // looked up by type, and no search query is passed.
    override fun onOrdersListItemClick(activity: Activity, mailListMailItem: MailListContentItem, mailUuids: List<String>) {
        // 11 is the orders folder type
        val orderFolder = FolderHelper.getFolderForType(FolderTypes.FOLDER_TYPE_ORDERS, mailListMailItem.accountId)
        startMailViewActivity(activity, mailListMailItem.accountId, mailListMailItem, orderFolder, null, mailUuids)
    }

    // Shared by the search and orders click handlers. Both callers get openedFrom SEARCH, and
    // accountUuid is left null while accountId is set.
    private fun startMailViewActivity(
        activity: Activity,
        accountId: Long,
        mailListMailItem: MailListContentItem,
        folder: Folder,
        searchQuery: String?,
        searchMailUuids: List<String>
    ) {
        val mailViewActivityIntent = MailViewActivity.createIntent(
            context = activity,
            accountId = accountId,
            messageId = mailListMailItem.id,
            parentFolder = folder,
            accountUuid = null,
            searchQuery = searchQuery,
            mailUuids = searchMailUuids,
            openedFrom = OpenedFrom.SEARCH
        )
        // Request code 1234 is also the one startSearchActivity uses, so the activity's result
        // handler receives both under one code.
        activity.startActivityForResult(mailViewActivityIntent, 1234)
    }

    override fun emptyFolder(accountId: Long, folderType: Int) {
        persistentCommandEnqueuer.emptyFolder(accountId, folderType)
    }

    // Returns null for an unknown uuid, and updateSpamSetting and
    // startOnBoardingForSmartPermission unwrap it with !!.
    override fun getAccountId(accountUuid: String): Long? = preferences.getAccount(accountUuid)?.id

    override fun getAccountUuid(accountId: Long): String = preferences.getAccount(accountId)?.uuid.orEmpty()

    // Ad items go through the same click path as mails, with an empty filter set.
    override fun handleAdClick(mailListInboxAdItem: MailListContentItem, folderType: Int, activity: FragmentActivity, mailListSnackbarContainer: View) {
        mailListActionProvider.get()
            .executeMailItemClickAction(
                mailListMailItem = mailListInboxAdItem,
                folderType = folderType,
                activity = activity,
                snackbarContainer = mailListSnackbarContainer,
                mailFilter = setOf()
            )
    }

    override suspend fun track(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int) {
        // Only the three inbox-ad item types are tracked, and any other list item is ignored.
        // Because the types share one branch, there is no smart cast, so the helper receives the
        // item typed as MailListItem.
        when (mailListItem) {
            is MailListInboxAdItem,
            is MailListGoogleInboxAdItem,
            is MailListCriteoInboxAdItem -> inboxAdTrackerHelper.get().track(mailListItem, trackerType, imagePosition)
            else -> Unit
        }
    }

    override fun track(accountId: Long, trackerSection: TrackerSection, trackingLabels: String, mediaCode: String) {
        inboxAdTrackerHelper.get().track(accountId, trackerSection, trackingLabels, mediaCode)
    }

    override fun trackCustomUrl(url: String?) {
        tracker.get().trackCustomUrl(url)
    }

    override fun getTrackingLabelsForSwipeToDeleteEntryPoint(gmxCom: Boolean): String {
        return inAppPurchaseApi.get().getTrackingLabelsForEntryPoint(gmxCom, EntryPoint.MAIL_SWIPE_TO_DELETE)
    }

    // This and the IAP user id getter return the empty string for an unknown account.
    override fun getAccountEmail(accountId: Long): String = preferences.getAccount(accountId)?.email.orEmpty()

    override fun getObfuscatedUserIdForIAP(accountId: Long): String = preferences.getAccount(accountId)?.obfuscatedUserIdForIAP.orEmpty()

    override fun setAdvertisementStatusHideAds(accountId: Long) {
        // 2 marks the advertisement status "hide ads"
        featureManagerProvider.setAdvertisementStatus(accountId, 2)
    }

    override fun getPersonalizedAdsBundle(): Bundle {
        return googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle()
    }

    // Does nothing for an unknown uuid. Otherwise the inserter refreshes ads for the account
    // object it is given.
    override fun refreshInboxAds(accountUuid: String) {
        preferences.getAccount(accountUuid)?.let { account ->
            inboxAdDbInserter.refreshInboxAds(account)
        }
    }

    // The !! throws NullPointerException for an unknown uuid before anything is tracked or
    // started. Otherwise the click is tracked first and the settings screen is launched after it.
    override fun startOnBoardingForSmartPermission(context: Context, accountUUid: String) {
        tracker.get().callTracker(
            getAccountId(accountUUid)!!,
            MailListTrackerSections.SMARTINBOX_PERMISSION_SNACKBAR_CLICKED_UPP_EVENT
        )
        context.startActivity(SmartInboxSettingsActivity.getIntent(context, accountUUid))
    }

    override fun getCurrentAccountsCount(): Int {
        // Counts every account stored in preferences, whether selected or not.
        return preferences.accounts.size
    }

    override fun extractFolderNameFromId(accountId: Long, imapFolder: Folder.ImapFolder): String {
        return folderNameExtractor.extractFromIds(accountId, imapFolder)
    }

    override fun markInboxAdAsRead(nmaUid: String) {
        restUiController.markInboxAdAsRead(nmaUid)
    }

    // Enqueues two workers: one for the given account, with true as the second argument, and one
    // through enqueueDelayed, which takes no account.
    override fun onUpsellingSuccess(accountId: Long) {
        PacsRequestWorker.Enqueuer(context = context).enqueue(accountId, true)
        RequestPCLWorker.Enqueuer(context).enqueueDelayed()
    }

    override fun shouldStartInAppFlow(): Boolean {
        return ratingManager.canRequestInAppReviewFlow()
    }

    override fun getSmartInboxMailListFolders(selectedAccountId: Long): Flow<List<MailListVirtualFolderItem>> {
        return oneInboxMailListRepo.get().getMailListFoldersFlow(selectedAccountId)
    }

    override fun setComingFrom(hostActivity: HostActivityApi?, isSmartInboxFolderType: Boolean) {
        // The hamburger is hidden only for smart inbox folder types, and this method makes no
        // hamburger call for other types.
        if (isSmartInboxFolderType) {
            hostActivity?.showHamburger(false)
        }
        (hostActivity as? HostActivity)?.let {
            it.setComingFrom(
                if (isSmartInboxFolderType) {
                    "HostActivity.COMING_FROM_ONE_INBOX"
                } else {
                    "HostActivity.COMING_FROM_OTHER"
                }
            )
        }
    }

    override fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder) {
        folderLastVisitDateUpdater.update(accountId, folder)
    }

    override fun getFolderManagementActivityIntent(activity: Activity, accountId: Long, folder: Folder?): Intent {
        // Folder management only edits real folders, so a virtual folder fails with
        // IllegalArgumentException. Without a folder (the drawer's manage-folders action) it opens
        // at the account's root folders.
        require(folder?.isVirtual != true)
        // The account id extra is always set, and the edit-folder id is added only when a folder
        // is given.
        return Intent(activity, FolderManagementActivity::class.java)
            .putExtra("FolderManagementActivity.accountId", accountId)
            .apply { folder?.let { putExtra("FolderManagementActivity.editFolderId", it.folderId) } }
    }

    // Acts only when the host's current main fragment is a MainFragment that returns a listener.
    // In every other case the call ends without effect or error.
    override fun onFolderSelected(hostActivityApi: HostActivityApi?, accountId: Long, folder: Folder, folderType: Int) {
        (hostActivityApi?.currentMainFragment as? MainFragment)?.getFolderSelectedListener()?.onFolderSelected(accountId, folder, folderType)
    }

    override fun trackMailListSmartCategoryClick(accountId: Long, folderType: Int, mailCount: Int) {
        tracker.get().trackMailListSmartCategoryClick(accountId, folderType, mailCount)
    }

    // This and the executor getter resolve mailPclMessageProvider on first use and return its
    // members.
    override fun getPclProvider(): PCLProvider = mailPclMessageProvider.get().pclProvider

    override fun getMailPclActionExecutor(): PCLActionExecutor = mailPclMessageProvider.get().mailPclActionExecutor

    // Reads for the PclLocation.MAIL_LIST location through the provider's local database method.
    override suspend fun loadMailListPclFromLocalDatabase(accountId: Long): Optional<PCLMessage> =
        mailPclMessageProvider.get().loadPclFromLocalDatabase(accountId, PclLocation.MAIL_LIST)

    override fun startSearchActivity(activity: Activity, accountId: Long) {
        // Uses request code 1234, like startMailViewActivity.
        activity.startActivityForResult(
            SearchMailActivity.createIntentForManualSearch(
                context = activity,
                accountId = accountId
            ),
            1234
        )
    }

    override fun prepareMenu(mailSelector: MailSelectorInterface, accountId: Long, folderType: Int, menu: Menu?) {
        // A null menu is passed through unchanged to the menu actions.
        actionModeMenuActions.get().prepareMenu(mailSelector, accountId, folderType, menu)
    }

    // A null item returns false without resolving actionModeMenuActions, because &&
    // short-circuits. Otherwise the delegate's result says whether the click was handled.
    override fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder,
        folderType: Int,
        item: MenuItem?
    ): Boolean =
        item != null && actionModeMenuActions.get().onActionItemClicked(actionHandler, mailSelector, accountId, folder, folderType, item)

    // Same null guard as above. This passes 15 and false to the shared onSearchActionItemClicked,
    // while onOrderActionItemClicked calls the same method with 11 and true, so these two trailing
    // values are what separate the two cases.
    override fun onSearchActionItemClicked(
        fragmentActivity: FragmentActivity,
        mailSelector: MailSelectorInterface,
        mailListActionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem?
    ): Boolean =
        item != null && actionModeMenuActions.get().onSearchActionItemClicked(
            fragmentActivity,
            mailSelector,
            mailListActionMode,
            accountId,
            item,
            15,
            false
        )

    // Differs from the search variant only by its two trailing arguments and by taking a non-null
    // action mode.
    override fun onOrderActionItemClicked(
        fragmentActivity: FragmentActivity,
        mailSelector: MailSelectorInterface,
        mailListActionMode: MailListActionMode,
        accountId: Long,
        item: MenuItem?
    ): Boolean =
        item != null && actionModeMenuActions.get().onSearchActionItemClicked(
            fragmentActivity,
            mailSelector,
            mailListActionMode,
            accountId,
            item,
            11,
            true
        )

    override fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        persistentCommandEnqueuer.moveMessages(selectedIds, targetFolderId)
    }

    // Returns at once for an unknown uuid. The steps run in this order: chosen flag, has-used flag
    // (only when the feature is active for the account), toggle time from timeProvider, settings
    // repository, and finally account.save. If setOneInboxActive throws, save is never reached and
    // the changes on the account object stay unsaved.
    override suspend fun onOneInboxChange(accountUuid: String, isOneInboxChosen: Boolean) {
        val account = preferences.getAccount(accountUuid) ?: return
        account.setOneInboxChosen(isOneInboxChosen)
        if (featureManagerProvider.isOneInboxFeatureActivatedForAccount(account.id)) {
            account.setHasUsedOneInbox()
        }
        account.lastTimeUserToggledOneInbox = timeProvider.currentTimeMillis
        mailSettingsRepository.setOneInboxActive(account.uuid, isOneInboxChosen)
        account.save(preferences)
    }

    // For an unknown id nothing is synchronized and onFinished is never invoked, so a caller
    // waiting on that callback gets none.
    override suspend fun synchronizeMailSettingsIfNecessary(accountId: Long, onFinished: suspend () -> Unit) {
        preferences.getAccount(accountId)?.let { account ->
            mailSettingsRepository.synchronizeIfNecessary(account, onFinished)
        }
    }

    override suspend fun selectCorrectFolderInDrawer(fragment: Fragment, accountId: Long, isOneInboxActive: Boolean) {
        navigationDrawerManager.determineCategoriesMode(accountId)
    }

    // This and the permission and PGP getters below report false for an unknown account, the same
    // as a disabled flag.
    override fun isAccountNewsletterPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSmartInboxNewsletterActive ?: false
    }

    override fun isAccountShoppingPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOrdersCategoryActive ?: false
    }

    override fun isAccountSocialMediaPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSocialMediaCategoryActive ?: false
    }

    override fun isPGPEnabled(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isPgpEnabled ?: false
    }

    override fun isPGPPossible(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isPgpPossible ?: false
    }

    override fun showActivatePGPOnMobileDialogFragment(
        accountId: Long,
        mailId: Long,
        folder: Folder,
        context: Context,
        fragmentManager: FragmentManager
    ) {
        // The dialog is created with the context passed in and shown under a fixed tag, which any
        // lookup through the fragment manager has to use.
        val activatePGPOnMobileDialogFragment = ActivatePGPOnMobileDialogFragment.newInstance(
            accountId,
            mailId,
            folder,
            context
        )
        activatePGPOnMobileDialogFragment.show(
            fragmentManager,
            "ActivatePGPOnMobileDialogFragment"
        )
    }

    override fun isCurrentFragmentMailMainFragment(fragment: Fragment): Boolean {
        return fragment is MainFragment
    }

    override fun getAdPlacement(placement: AdPlacementLocation): AdPlacement {
        return adPlacementProvider.getAdPlacement(placement)
    }

    // Returns null for an unknown account. Otherwise a new AdvertisementHelper is built on each
    // call, keyed by the account uuid; getAdTargeting below works the same way.
    override fun createAdConfiguration(activity: FragmentActivity, adPlacement: AdPlacement, accountId: Long): AdConfiguration? {
        return preferences.getAccount(accountId)?.uuid?.let { accountUuid ->
            AdvertisementHelper(accountUid = accountUuid).createAdConfiguration(
                activity = activity,
                adPlacement = adPlacement
            )
        }
    }

    override fun getAdTargeting(adTrackerSource: String, tagId: String, categoryType: String, accountId: Long): AdTargeting? {
        return preferences.getAccount(accountId)?.uuid?.let { accountUuid ->
            AdvertisementHelper(accountUid = accountUuid).getAdTargeting(
                adTrackerSource,
                tagId,
                categoryType
            )
        }
    }

    override fun isInterstitialAllowed(accountId: Long): Boolean {
        // A new InterstitialFactory is created on every call.
        return InterstitialFactory().isInterstitialAllowed(accountId)
    }

    override fun displayInterstitial(
        interstitialActivity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback?,
        accountId: Long,
        adPlacementLocation: AdPlacementLocation
    ): Boolean? {
        // Returns null when the factory has no interstitial. It also returns null when the
        // callback is null, because the elvis return exits the whole method before
        // displayInterstitial runs. Once displayInterstitial has been invoked, the method returns
        // false. The ad placement is resolved only after an interstitial exists.
        return InterstitialFactory().getInterstitial()?.run {
            val adPlacement = adPlacementProvider.getAdPlacement(adPlacementLocation)
            displayInterstitial(
                interstitialActivity,
                doubleClickInterstitialCallback ?: return null,
                adPlacement,
                accountId
            )
            return false
        }
    }

    // This and the timestamp setter are called on InterstitialController itself, not on an
    // instance held by this adapter.
    override fun incrementInterstitialShownCount() {
        InterstitialController.incrementInterstitialShownCount()
    }

    override fun setInterstitialShownTimestamp(currentTimeMillis: Long) {
        InterstitialController.setInterstitialShownTimestamp(currentTimeMillis)
    }

    override fun isInterstitialEnabledAndNotAdFree(): Boolean {
        // Both must hold: interstitials enabled in config, and the app not ad-free. The ad-free
        // check is skipped when the config flag is off.
        return configHandler.isInterstitialEnabled && !AdController.isAdfree()
    }

    override suspend fun isTrashFolder(folder: Folder): Boolean {
        // runInterruptible runs the blocking helper on backgroundDispatcher and interrupts its
        // thread if the coroutine is cancelled, turning the interruption into cancellation.
        // isSpamFolder below works the same way.
        return runInterruptible(backgroundDispatcher) { folderHelperWrapper.isTrashFolder(folder) }
    }

    override suspend fun isSpamFolder(folder: Folder): Boolean {
        return runInterruptible(backgroundDispatcher) { folderHelperWrapper.isSpamFolder(folder) }
    }

    // Returns false for an unknown account.
    override fun isOneInboxSpotLightExpandIconShown(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.let { account -> account.isOneInboxSpotLightExpandIconShown }
            ?: false
    }

    override fun setOneInboxSpotLightExpandIconShown(accountId: Long) {
        // The first also sets the flag to true and the second saves it, so an unknown id skips
        // both. The flag is only ever set to true here.
        preferences.getAccount(accountId)?.also { account -> account.setOneInboxSpotLightExpandIconShown(true) }
            ?.also { account -> account.save(preferences) }
    }

    override fun getWebDe3WayCheckedFolderName(accountId: Long, folderType: Int): String {
        val account = preferences.getAccount(accountId)
        // Takes the first locale of the current configuration. When that list is empty, get(0)
        // returns null and Locale.getDefault() is used instead.
        val currentLocale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        // The account may be null and is passed on as it is, and a null folder name becomes the
        // empty string.
        return folderHelperWrapper.getFolderNameByType(context, folderType, account, currentLocale ?: Locale.getDefault()).orEmpty()
    }

    override fun setSelectedFolderAndAccountInDrawer(selectedFolder: Folder, accountId: Long) {
        // The selected account is set before the selected folder.
        navigationDrawerManager.setSelectedAccount(accountId)
        navigationDrawerManager.setSelectedFolder(selectedFolder)
    }

    override fun updateReminderShownTime(accountId: Long) {
        // The reminder time is updated without an account, while the tracking call that follows
        // records the event for the given account.
        loginWizardHelper.get().updateReminderShownTime()
        tracker.get().callTracker(accountId, MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN)
    }

    override fun shouldShowLoginWizardReminder(accountId: Long): Boolean {
        // An unknown id reaches the helper as an empty uuid, via getAccountUUID.
        return loginWizardHelper.get().shouldShowLoginWizardReminder(getAccountUUID(accountId))
    }

    override fun onShowLoginWizardClicked(context: Context, accountId: Long) {
        // The click is tracked before the wizard is started, and the wizard gets the empty uuid
        // for an unknown id.
        tracker.get().callTracker(accountId, MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED)
        context.startActivity(LoginWizardActivity.getIntent(context, Source.SNACKBAR, getAccountUUID(accountId)))
    }

    override suspend fun shouldShowTrustedImageInFolder(folderName: String): Boolean {
        return trustedDialogPromotionProvider.shouldShowTrustedImageInFolder(folderName)
    }

    override suspend fun shouldShowTrustedDiscountOffersInFolder(folderName: String): Boolean {
        return trustedDialogPromotionProvider.shouldShowTrustedDiscountOffersInFolder(folderName)
    }

    override suspend fun getMinDistanceBetweenTrustedImageMails(): Int {
        return trustedDialogPromotionProvider.getMinDistance()
    }

    override suspend fun getMaxAgeInDaysTrustedImageMails(): Int {
        return trustedDialogPromotionProvider.getMaxAgeInDays()
    }

    // This and isOneInboxChosen return false for an unknown account.
    override suspend fun hasUsedOneInbox(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.hasUsedOneInbox() ?: false
    }

    override suspend fun isOneInboxChosen(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOneInboxChosen ?: false
    }

    override fun parseMailId(uuid: String): String {
        return MailUriHelper.parseMailId(uuid)
    }

    override fun getDefaultAccountId(): Long? {
        return preferences.defaultAccount?.id
    }

    override fun modifyAddressDomainsIfNeeded(addressList: String): String {
        // Parses the list with parseUnencoded, builds each address's copy from
        // FishyDomainModifier.modifyDomainIfNeeded, and joins the results with ", ". If the copy
        // cannot be turned into a string, the original address is tried. If that also yields null,
        // mapNotNull drops the entry. Example: with two parsed addresses where the second fails
        // both ways, the result holds only the first one's string.
        return addressParser.parseUnencoded(addressList, false)
            .mapNotNull { address ->
                address.copy(FishyDomainModifier.modifyDomainIfNeeded(address.address)).let { modifiedAddress ->
                    addressParser.parseToString(modifiedAddress) ?: addressParser.parseToString(address)
                }
            }
            .joinToString(", ")
    }

    // The local new-message count is cleared first, and clearNewMails is then only enqueued, so
    // the count is already reset before that command runs.
    override suspend fun removeNewFlagsFor(accountId: Long, virtualFolder: Folder.VirtualFolder) {
        virtualFolderRepo.get().clearFolderNewMessagesCount(virtualFolder)
        persistentCommandEnqueuer.clearNewMails(accountId, virtualFolder.folderId)
    }

    // Always uses Locale.ENGLISH, whatever the device locale, and returns null when the helper
    // finds no name.
    override fun getFolderEnglishName(folderType: Int, accountId: Long): String? {
        val account = preferences.getAccount(accountId)
        return folderHelperWrapper.getFolderNameByType(context, folderType, account, Locale.ENGLISH)
    }

    // Returns true only when the account exists, a permission record for SI_SMART_INBOX is stored,
    // and that record's type is SI_SMART_INBOX with state VALID. A record in any other state, or
    // no account at all, gives false.
    override suspend fun isSmartFolderFeatureActivatedForAccount(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid)
        val permissionData = if (account != null) {
            smartInboxPermissionStore.readPermission(account.uuid, PermissionType.SI_SMART_INBOX)
        } else {
            null
        }
        return permissionData != null &&
                permissionData.type.equals(PermissionType.SI_SMART_INBOX) &&
                permissionData.state.equals(PermissionStatus.VALID)
    }

    override fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean {
        return searchRepo.isFullTextSearchFeatureEnabled(accountId)
    }

    // A negative tab index for the online storage module means it is not enabled, and null is
    // returned. The index from getIndexOfTab is used as a position in orderedEnabledModules. The
    // as cast throws ClassCastException if that entry is not a ModulesAdapter. A missing or
    // differently typed AUTOUPLOAD feature gives null.
    override fun provideAutoUploadModuleFeature(): AutoUploadModuleFeature? {
        val modulesManager: AbstractModulesManager = mailApplication.getModulesManager()
        val indexOfCloudModule = modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE)
        if (indexOfCloudModule >= 0) {
            val module = modulesManager.orderedEnabledModules[indexOfCloudModule] as ModulesAdapter
            val autoUploadModuleFeature = module.moduleFeatures[CloudModuleFeatures.AUTOUPLOAD]

            if (autoUploadModuleFeature is AutoUploadModuleFeature) {
                return autoUploadModuleFeature
            }
        }
        return null
    }
}
