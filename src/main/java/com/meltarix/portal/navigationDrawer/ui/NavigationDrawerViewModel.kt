/*
 * Defines the contract between the navigation drawer UI and whatever holds its state. Read-only
 * StateFlows expose folders, accounts, display flags and update availability for the UI to
 * collect. The functions receive user actions and lifecycle calls such as resume and refresh
 * requests.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import kotlinx.coroutines.flow.StateFlow

interface NavigationDrawerViewModel {

    val navigationDrawerManager: NavigationDrawerManagerInterface

    /**
     * Typed as Unit, so only the event itself matters and it carries no payload.
     */
    val openAddAccountPageWhenAccountsListEmpty: OneShotState<Unit>

    /**
     * Null is a valid value, so collectors must handle it.
     */
    val selectedFolder: StateFlow<Folder?>

    val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation>

    val normalFolders: StateFlow<List<NavigationDrawerFolderRepresentation>>

    val virtualFolders: StateFlow<List<NavigationDrawerVirtualFolderRepresentation>>

    /**
     * Both the list and its entries are nullable, so a null list and null entries need separate
     * handling.
     */
    val currentAccountRepresentations: StateFlow<List<DrawerAccountRepresentation?>?>

    /**
     * Nullable, so the UI must cope with having no mode.
     */
    val categoriesMode: StateFlow<CategoriesMode?>

    val shouldShowUpSelling: StateFlow<Boolean>

    val showAllFolders: StateFlow<Boolean>

    val showAllFoldersButtonVisible: StateFlow<Boolean>

    val drawerLockLayoutIsVisible: StateFlow<Boolean>

    val accountListExpanded: StateFlow<Boolean>

    val inAppUpdateIndicator: StateFlow<UpdateAvailabilityState>

    val smartInboxTeaserIsVisible: StateFlow<Boolean>

    val remoteRefreshingFolders: StateFlow<Boolean>

    val foldersTitleButtonsAreVisible: StateFlow<Boolean>

    fun isWebDe3Way(): Boolean

    fun isWebDe(): Boolean

    fun onResumeFunctions()

    /**
     * Returns a non-null String and needs a Context in addition to the account and folder type.
     */
    fun getWebDe3WayCheckedFolderName(context: Context, accountId: Long, folderType: Int): String

    /**
     * The callback defaults to a no-op, and it receives NavigationDrawerFolderRepresentation
     * items, not the virtual-folder type held by virtualFolders.
     */
    fun getVirtualFolders(getFoldersCompleted: (folders: List<NavigationDrawerFolderRepresentation>) -> Unit = {})

    fun getNormalFolders(getFoldersCompleted: (folders: List<NavigationDrawerFolderRepresentation>) -> Unit = {})

    fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation)

    fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long)

    fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String)

    /**
     * Unlike toggleShowAllFolders, the caller passes the new state explicitly instead of flipping
     * the current one.
     */
    fun toggleAccountListExpanded(newValue: Boolean)

    fun checkIfFlexibleUpdateIsAvailable()

    fun changeIsSmartInboxExpandedStatus(isVisible: Boolean)

    fun remoteRefreshFolders()

    fun toggleShowAllFolders()
}
