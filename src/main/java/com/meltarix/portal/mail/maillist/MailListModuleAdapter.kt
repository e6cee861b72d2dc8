/*
 * Defines what the mail list module needs from its host app: account lookups, folder and mail
 * operations, ad and interstitial handling, tracking, menus, navigation intents, and shared
 * repositories and databases. Members come in four kinds. Plain calls return at once. Suspend
 * functions must run inside a coroutine. Flow-returning members are collected to get updates over
 * time. Providers return dagger.Lazy wrappers, which build their instance on the first get() and
 * return that same instance afterwards. Accounts are named by a Long id in most members and by a
 * String UUID in others, so callers sometimes have to convert with the lookup members.
 */
package com.meltarix.portal.mail.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import kotlinx.coroutines.flow.Flow

interface MailListModuleAdapter {

    fun startSearchActivity(activity: Activity, currentAccountId: Long)

    fun isPGPPossible(currentAccountId: Long): Boolean

    /**
     * The Boolean chooses which of two entry-point variants the returned label string is for.
     * Callers pass the same flag they use with isEntryPointAvailableBlocking.
     */
    fun getTrackingLabelsForSwipeToDeleteEntryPoint(isGmxEntryPoint: Boolean): String

    fun emptyFolder(accountId: Long, itemFolderType: Int)

    fun getWebDe3WayCheckedFolderName(currentAccountId: Long, itemFolderType: Int): String

    @Throws(InterruptedException::class)
    fun isEntryPointAvailableBlocking(isGmxEntryPoint: Boolean): Boolean

    fun startOnBoardingForSmartPermission(requireActivity: Context, currentAccountUuid: String)

    fun isPGPEnabled(currentAccountId: Long): Boolean

    fun setSelectedFolderAndAccountInDrawer(imapFolder: Folder, currentAccountId: Long)

    fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean

    /**
     * The helper behind this dagger.Lazy is not created until get() is first called, so holding
     * the wrapper costs nothing up front.
     */
    fun provideCriteoProductMediaHelper(): dagger.Lazy<CriteoProductMediaHelper>

    /**
     * A suspend function, so it can only be called from a coroutine or from another suspend
     * function.
     */
    suspend fun updateSpamSetting(currentAccountUuid: String)

    fun onUpsellingSuccess(currentAccountId: Long)

    fun isAccountNewsletterPermission(accountId: Long): Boolean

    fun getObfuscatedUserIdForIAP(currentAccountId: Long): String

    fun isAccountShoppingPermission(accountId: Long): Boolean

    fun setDirectlyDeleteNotUndoableSwipes(isChecked: Boolean)

    fun extractFolderNameFromId(currentAccountId: Long, imapFolder: Folder.ImapFolder): String

    /**
     * selectedFolder may be null, so implementations must decide what refreshing means when no
     * folder is selected. The Boolean result is the only outcome callers get back.
     */
    suspend fun refreshFolder(accountId: Long, selectedFolder: Folder?): Boolean

    fun directlyDeleteNotUndoableSwipes(): Boolean

    suspend fun getFolderType(imapFolder: Folder.ImapFolder): Int

    fun isAccountSocialMediaPermission(accountId: Long): Boolean

    /**
     * The oneInboxMailItemClicked flag is passed through with the account, so the implementation
     * can pick a folder other than the account's usual one when the click came from the combined
     * inbox.
     */
    suspend fun selectCorrectFolderInDrawer(fragment: Fragment, selectedAccount: Long, oneInboxMailItemClicked: Boolean)

    fun refreshInboxAds(selectedAccountUUID: String)

    fun markInboxAdAsRead(nmaUid: String)

    fun provideAdManagerBuilderExtension(): dagger.Lazy<AdManagerBuilderExtensionInterface>

    fun onOrdersListItemClick(requireActivity: Activity, mailListItem: MailListContentItem, selectedFolders: List<String>)

    fun getAccountEmail(accountId: Long): String

    fun onSearchListItemClick(
        requireActivity: Activity,
        currentAccountId: Long,
        mailListItem: MailListContentItem,
        selectedFolders: List<String>,
        searchQuery: String)

    /**
     * Accepts only Folder.VirtualFolder, so new flags cannot be cleared through this member for a
     * plain IMAP folder.
     */
    suspend fun removeNewFlagsFor(currentAccountId: Long, selectedVirtualFolder: Folder.VirtualFolder)

    fun handleAdClick(
        mailListItem: MailListContentItem,
        folderType: Int,
        activity: FragmentActivity,
        snackbarContainer: View)

    fun onFolderListItemClick(item: MailListContentItem,
                              itemFolderType: Int,
                              requireActivity: Activity,
                              snackBarContainer: View,
                              mailFilters: Set<MailFilter>)

    fun trackCustomUrl(url: String?)

    fun getAdPlacement(location: AdPlacementLocation): AdPlacement

    fun isInterstitialAllowed(accountId: Long): Boolean

    fun incrementInterstitialShownCount()

    fun getAttachmentGalleryIntent(attachmentId: Long, mailId: Long, currentAccountId: Long): Intent

    /**
     * Returns a nullable Boolean, so callers must treat null as a third case separate from false.
     * The callback may also be null when the caller does not need interstitial events.
     */
    fun displayInterstitial(activity: Activity,
                            callback: DoubleClickInterstitialCallback?,
                            accountId: Long,
                            placement: AdPlacementLocation): Boolean?

    fun setInterstitialShownTimestamp(timeMillis: Long)

    fun isInterstitialEnabledAndNotAdFree(): Boolean

    /**
     * Nullable return: callers must check for null before using the feature.
     */
    fun provideAutoUploadModuleFeature(): AutoUploadModuleFeature?

    fun getMailPclActionExecutor(): PCLActionExecutor

    fun getPclProvider(): PCLProvider

    fun getPersonalizedAdsBundle(): Bundle

    /**
     * The exception may be null, so a crash can be reported with only a message.
     */
    fun submitHandledCrash(e: Exception?, message: String)

    suspend fun getMinDistanceBetweenTrustedImageMails(): Int

    suspend fun isSpamFolder(item: Folder): Boolean

    suspend fun getMaxAgeInDaysTrustedImageMails(): Int

    suspend fun shouldShowTrustedImageInFolder(folderName: String): Boolean

    fun provideTracker(): Tracker

    fun provideDraftRepo(): dagger.Lazy<DraftRepo>

    fun provideTrustedDialogRepo(): dagger.Lazy<TrustedDialogRepo>

    fun shouldShowLoginWizardReminder(accountId: Long): Boolean

    fun updateLastVisitDateOfFolder(accountId: Long, selectedFolder: Folder)

    fun enableListInsertionTimeout(currentAccountId: Long)

    suspend fun loadMoreMails(currentAccountId: Long, selectedFolder: Folder)

    /**
     * The menu may be null. Implementations must then skip the preparation rather than dereference
     * it.
     */
    fun prepareMenu(actionMenuCallback: MailSelectorInterface, accountId: Long, folderType: Int, menu: Menu?)

    /**
     * The Boolean result tells the menu system whether the click was handled. A null item must be
     * tolerated.
     */
    fun onActionItemClicked(menuActionHandler: MailListMenuActionHandler, actionMenuCallback: MailSelectorInterface, accountId: Long, selectedFolder: Folder, folderType: Int, item: MenuItem?): Boolean

    fun startMailCompose(activity: Activity, currentAccountId: Long)

    /**
     * mailListActionMode is nullable here, while onOrderActionItemClicked requires a non-null one,
     * so the two call paths have different preconditions.
     */
    fun onSearchActionItemClicked(requireActivity: FragmentActivity,
                                  mailSelector: MailSelectorInterface,
                                  mailListActionMode: MailListActionMode?,
                                  currentAccountId: Long,
                                  item: MenuItem?): Boolean

    fun setAdvertisementStatusHideAds(currentAccountId: Long)

    fun isConnectedToInternet(): Boolean

    fun provideMailDatabase(): dagger.Lazy<MailDatabase>

    fun getCurrentAccountsCount(): Int

    fun onShowLoginWizardClicked(context: Context, accountId: Long)

    fun updateReminderShownTime(currentAccountId: Long)

    /**
     * Collect this Flow to keep receiving new folder lists for the account instead of reading a
     * single snapshot.
     */
    fun getSmartInboxMailListFolders(selectedAccountId: Long): Flow<List<MailListVirtualFolderItem>>

    /**
     * Turns a String account identifier into a Long id. Null means no matching account, and
     * callers must handle that before using the id.
     */
    fun getAccountId(accountId: String): Long?

    fun getDefaultAccountId(): Long?

    fun getSubFoldersCountForFolder(imapFolder: Folder.ImapFolder): Flow<Int>

    suspend fun shouldShowTrustedDiscountOffersInFolder(folderName: String): Boolean

    fun getAccountUuid(accountId: Long): String

    fun onOrderActionItemClicked(requireActivity: FragmentActivity,
                                 mailSelector: MailSelectorInterface,
                                 mailListActionMode: MailListActionMode,
                                 currentAccountId: Long,
                                 item: MenuItem?): Boolean

    fun provideOutboxRepo(): dagger.Lazy<OutboxRepo>

    /**
     * Takes and returns a sender list string. When no change is needed the result can equal the
     * input, so callers should always use the returned value.
     */
    fun modifyAddressDomainsIfNeeded(senderList: String): String

    fun parseMailId(uuid: String): String

    suspend fun getDefaultFolder(accountId: Long): Folder

    fun provideInboxAdsRepository(): dagger.Lazy<InboxAdsRepository>

    /**
     * Returns the project's Optional type rather than a Kotlin nullable, so an absent message has
     * to be checked through Optional.
     */
    suspend fun loadMailListPclFromLocalDatabase(currentAccountId: Long): Optional<PCLMessage>

    fun isCategoryNavigationExpanded(currentAccountId: Long): Boolean

    /**
     * The getter isCategoryNavigationExpanded takes a Long account id, but this setter takes a
     * UUID, so callers convert the id before writing.
     */
    fun setCategoryNavigationExpanded(currentAccountUUID : String, isExpanded: Boolean)

    /**
     * The host activity parameter is nullable, so a folder selection can be reported even when no
     * host is attached.
     */
    fun onFolderSelected(it: HostActivityApi?, currentAccountId: Long, selectedFolder: Folder, itemFolderType: Int)

    fun shouldStartInAppFlow(): Boolean

    fun toggleStar(currentAccountId: Long, mailId: Long, starred: Boolean)

    fun provideInboxAdDatabase(): dagger.Lazy<InboxAdRoomDatabase>

    fun setComingFrom(hostActivity: HostActivityApi?, isSmartInboxEntryPointFolderSelected: Boolean)

    suspend fun isTrashFolder(item: Folder): Boolean

    suspend fun isSmartFolderFeatureActivatedForAccount(accountUuid: String): Boolean

    suspend fun onOneInboxChange(currentAccountUUID: String, oneInboxActive: Boolean)

    fun setOneInboxSpotLightExpandIconShown(accountId: Long)

    fun isOneInboxSpotLightExpandIconShown(accountId: Long): Boolean

    fun isGMXCom(accountId: Long): Boolean

    /**
     * When imagePosition is omitted, the default -1 is used. Overrides in implementations cannot
     * declare their own default, so -1 applies through every implementation. This overload is a
     * suspend function, while the overload below is not.
     */
    suspend fun track(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int = -1)

    fun track(currentAccountId: Long,
              trackerSection: TrackerSection,
              trackingLabels: String,
              mailListItemPosition: String)

    /**
     * The lambda is itself a suspend function, so the implementation can call it from within its
     * own coroutine once it decides synchronization was needed.
     */
    suspend fun synchronizeMailSettingsIfNecessary(currentAccountId: Long, lambda: suspend () -> Unit)

    fun isCurrentFragmentMailMainFragment(currentFragment: Fragment): Boolean

    fun getFolderManagementActivityIntent(requireActivity: Activity, currentAccountId: Long, selectedFolder: Folder?): Intent

    fun showActivatePGPOnMobileDialogFragment(
        currentAccountId: Long,
        mailId: Long,
        selectedFolder: Folder,
        context: Context,
        childFragmentManager: FragmentManager)

    fun trackMailAction(section: TrackerSection, actionType: Int, mailIds: Set<Long>, accountId: Long)

    /**
     * Returns null when no configuration can be built, and callers must skip showing the ad in
     * that case.
     */
    fun createAdConfiguration(fragmentActivity: FragmentActivity, adPlacement: AdPlacement, accountId: Long): AdConfiguration?

    fun getAdTargeting(adTrackerSource: String, tagId: String, categoryType: String, accountId: Long): AdTargeting?

    fun trackMailListSmartCategoryClick(currentAccountId: Long, itemFolderType: Int, size: Int)

    fun moveMessages(selectedMessageIds: Set<Long>, targetFolderId: Long)

    suspend fun hasUsedOneInbox(currentAccountId: Long): Boolean

    /**
     * The internal ids and starred mails are passed separately, so restored mails can get their
     * starred state back as well as their folder.
     */
    suspend fun undoDeletion(
        folderType: Int,
        selectedFolderId: Long,
        selectedInternalIds: List<Long>,
        starredMails: List<Long>
    )

    /**
     * Takes the selected ids as a Set, so each mail is deleted at most once even if it was
     * selected twice.
     */
    suspend fun deleteMails(itemFolderType: Int, selectedMessageIds: Set<Long>, currentAccountId: Long)

    suspend fun isOneInboxChosen(currentAccountId: Long): Boolean

    /**
     * Nullable result: some folder types may have no English name, and callers must handle null.
     */
    fun getFolderEnglishName(imapFolderType: Int, currentAccountId: Long): String?
    fun getAccountUUID(currentAccountId: Long): String

    /**
     * When the account id is omitted it defaults to AccountTypes.ACCOUNT_ID_INVALID, so the
     * implementation must give a list for the folder type alone when no real account is passed.
     */
    fun getListOfSupportedActions(folderType: Int, accountId: Long = AccountTypes.ACCOUNT_ID_INVALID): List<String>

}
