/*
 * Builds NavigationDrawerParams from fixed data: navigationDrawerParamsForPreview combines a view
 * model from getViewModelForPreview with a HostActivityApi whose methods do nothing or return
 * constant answers. The view model holds MutableStateFlows seeded once with constants and with the
 * private folder lists at the end of the file. None of its methods writes to a flow, so every flow
 * keeps its initial value. Each factory call creates new objects, and only the tracker Lazy is
 * shared between calls.
 */
package com.meltarix.portal.navigationDrawer.compose

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Folder.ImapFolder
import com.meltarix.portal.model.Folder.VirtualFolder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerForPreview
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerParams
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.ui.pinlock.PinLockManager

import de.web.mobile.android.mail.R

import kotlin.Lazy
import kotlin.lazy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Reading value runs the initializer, which throws NotImplementedError each time; passing the Lazy
 * itself around throws nothing. This one instance goes into every params object built here.
 */
private val mailModuleTracker: Lazy<MailModuleTracker> = lazy { throw NotImplementedError() }
/**
 * Must run inside composition, because PinLockManager gets its Context from LocalContext.current.
 * The default model is evaluated on each call and is not remembered, so each call without an
 * explicit model gets a new view model.
 */
@Composable
fun navigationDrawerParamsForPreview(model: NavigationDrawerViewModel = getViewModelForPreview()): NavigationDrawerParams {
    // Arguments follow the constructor order; both lambdas ignore their input and return Unit.
    return NavigationDrawerParams(
        model,
        getHostActivityApiForPreview(),
        {},
        mailModuleTracker,
        PinLockManager(LocalContext.current),
        {_, _ -> }
    )
}

/**
 * Each call returns a new anonymous NavigationDrawerViewModel whose flows belong to that instance,
 * so two results never share state.
 */
@SuppressLint("RestrictedApi", "VisibleForTests")
fun getViewModelForPreview() = object : NavigationDrawerViewModel{
    override val drawerLockLayoutIsVisible: StateFlow<Boolean> = MutableStateFlow(true)
    override val smartInboxTeaserIsVisible: StateFlow<Boolean> = MutableStateFlow(false)
    override val categoriesMode: StateFlow<CategoriesMode> = MutableStateFlow<CategoriesMode>(CategoriesMode.Classical())
    // Stays false, because toggleShowAllFolders does nothing.
    override val showAllFolders: StateFlow<Boolean> = MutableStateFlow(false)
    override val showAllFoldersButtonVisible: StateFlow<Boolean> = MutableStateFlow(true)
    override val shouldShowUpSelling: StateFlow<Boolean> = MutableStateFlow(false)
    override val foldersTitleButtonsAreVisible: StateFlow<Boolean> = MutableStateFlow(true)
    // Stays true, because remoteRefreshFolders does nothing.
    override val remoteRefreshingFolders: StateFlow<Boolean> = MutableStateFlow(true)

    // The folder lists are read while this object is built. Calling this function first
    // initializes the file's top-level properties, so previewSmartFolders and previewNormalFolders
    // are already set.
    override val virtualFolders: StateFlow<List<NavigationDrawerVirtualFolderRepresentation>> = MutableStateFlow<List<NavigationDrawerVirtualFolderRepresentation>>(previewSmartFolders)
    override val normalFolders: StateFlow<List<NavigationDrawerFolderRepresentation>> = MutableStateFlow<List<NavigationDrawerFolderRepresentation>>(previewNormalFolders)
    // Id 0, while both normal folders use ImapFolder(1) and the virtual ones use VirtualFolder(1)
    // and VirtualFolder(2).
    override val selectedFolder: StateFlow<Folder> = MutableStateFlow<Folder>(ImapFolder(0))
    // Never calls getFoldersCompleted, here or in getNormalFolders, so folder data comes only from
    // virtualFolders and normalFolders.
    override fun getVirtualFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
    }

    override fun getNormalFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
    }

    // Ignores context, accountId and folderType and returns the same text for every call.
    override fun getWebDe3WayCheckedFolderName(context: Context, accountId: Long, folderType: Int) = "preview folder"

    // The getter builds a new manager without an account and with empty flows on every access
    // instead of caching one.
    override val navigationDrawerManager: NavigationDrawerManagerForPreview
        get() = NavigationDrawerManagerForPreview(selectedAccount = null)

    // account stuff
    val selectedAccountRep = DrawerAccountRepresentation(1, "1x1x1x1x1x1", "Mr Selected", "mr.selected@mail.example", 4, MutableStateFlow(true))
    // Only selectedAccountRep passes MutableStateFlow(true) as its last argument; this entry and
    // the next pass false.
    val accountRep = DrawerAccountRepresentation(2, "2x2x2x2x2x2", "Mr Somebody", "mr.somebody@mail.example", 45, MutableStateFlow(false))
    // Shares id 2 and the 2x2x2x2x2x2 value with accountRep, so the list holds two entries with
    // equal ids that differ only in name, address and the count 31.
    val accountRepLongName = DrawerAccountRepresentation(2, "2x2x2x2x2x2", "Mr Longname Longname Longname Longname Longname", "mr.longname.longname.longname.longname.longname@mail.example", 31, MutableStateFlow(false))

    override val currentAccountRepresentations: StateFlow<List<DrawerAccountRepresentation>> = MutableStateFlow(
        listOf(
            selectedAccountRep,
            accountRep,
            accountRepLongName,
        ))

    override fun checkIfFlexibleUpdateIsAvailable() {
    }

    // Starts as false with a null second argument, and it never changes because
    // checkIfFlexibleUpdateIsAvailable does nothing.
    override val inAppUpdateIndicator: StateFlow<UpdateAvailabilityState> = MutableStateFlow(UpdateAvailabilityState(false, null))
    // No value is ever set, so peek returns null and OneShotObserve never calls its block.
    override val openAddAccountPageWhenAccountsListEmpty = OneShotState<Unit>()
    override fun remoteRefreshFolders() = Unit
    override fun toggleShowAllFolders() = Unit

    // callbacks
    override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {
    }

    // onFolderSelected does nothing, so this state never receives a folder either.
    override val folderSelectedOneShotState = OneShotState<NavigationDrawerFolderRepresentation>()

    // trackers
    override fun isWebDe(): Boolean {
        return false
    }

    // Returns false just like isWebDe, whatever the account data holds.
    override fun isWebDe3Way(): Boolean {
        return false
    }

    // Records nothing, and trackIapEntryPoint also ignores its section and media code.
    override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {
    }

    override fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {
    }

    // other
    override val accountListExpanded: StateFlow<Boolean> = MutableStateFlow(true)
    override fun changeIsSmartInboxExpandedStatus(isVisible: Boolean) {
    }

    override fun onResumeFunctions() {
    }

    // Ignores newValue, so accountListExpanded stays true; changeIsSmartInboxExpandedStatus and
    // onResumeFunctions likewise do nothing.
    override fun toggleAccountListExpanded(newValue: Boolean) = Unit
}
/**
 * Returns a HostActivityApi whose commands do nothing and whose queries report no main fragment, a
 * closed drawer and no interception, regardless of earlier calls. For example, openDrawer followed
 * by isDrawerOpened still gives false.
 */
private fun getHostActivityApiForPreview() = object: HostActivityApi{
    override fun enableDrawer(enable: Boolean) {
    }

    override fun hideBottomNavigation() {
    }

    override fun showBottomNavigation() {
    }

    override fun getCurrentMainFragment(): Fragment? {
        return null
    }

    override fun openDrawer() {
    }

    override fun closeDrawer() {
    }

    override fun showHamburger(show: Boolean) {
    }

    override fun isDrawerOpened(): Boolean {
        return false
    }


    // Both overloads discard their title and subtitle, so repeated calls leave nothing to read
    // back.
    override fun updateToolbarTitle(title: String) { }

    override fun updateToolbarTitle(title: String, subtitle: String) { }

    override fun isShowingInterception(): Boolean {
        return false
    }
}


// region Private Preview data
private val previewSmartFolders = listOf(
    NavigationDrawerVirtualFolderRepresentation(
        folder = VirtualFolder(1),
        unreadCount = 12,
        titleResId = R.string.special_mailbox_name_general_fmt,
        iconResId = R.drawable.ic_mail_navigationdrawer_category_general,
        type = FolderTypes.FOLDER_TYPE_GENERAL,
        depth = 0
    ),
    NavigationDrawerVirtualFolderRepresentation(
        folder = VirtualFolder(2),
        unreadCount = 10,
        titleResId = R.string.special_mailbox_name_newsletter_fmt,
        iconResId = R.drawable.ic_mail_navigationdrawer_category_newsletter,
        type = FolderTypes.FOLDER_TYPE_NEWSLETTER,
        depth = 0
    )
)
/**
 * Both entries use ImapFolder(1), so they differ only by name, type, unread count and icon.
 */
private val previewNormalFolders = listOf(
    NavigationDrawerOneInboxFolderRepresentation(
        folder = ImapFolder(1),
        unreadCount = 0,
        folderName = "Inbox",
        iconResId = R.drawable.ic_mail_navigationdrawer_category_general,
        type = FolderTypes.FOLDER_TYPE_INBOX,
        depth = 0
    ),
    NavigationDrawerOneInboxFolderRepresentation(
        folder = ImapFolder(1),
        unreadCount = 11,
        folderName = "Orders",
        iconResId = R.drawable.ic_mail_navigationdrawer_category_orders,
        type = FolderTypes.FOLDER_TYPE_ORDERS,
        depth = 0
    ))
// endregion
