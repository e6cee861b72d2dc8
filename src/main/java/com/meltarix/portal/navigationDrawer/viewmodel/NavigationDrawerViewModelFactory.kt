/*
 * Creates the navigation drawer's view model from a saved-state owner, so the model's creation
 * gets a SavedStateHandle carrying the fragment's arguments. The application component fills every
 * injected field while the factory is constructed, before any create call can read them. create
 * first checks the handle for a forced-folder request and, if there is one, pushes the account and
 * folder into the shared NavigationDrawerManager. It then builds the implementation, handing that
 * same manager and the other collaborators to it.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * defaultArgs seeds the SavedStateHandle passed to create, so the fragment's argument keys read
 * there can come from this bundle.
 */
class NavigationDrawerViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Each of these fields is filled by setter injection, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher
    @set:Inject
    lateinit var context: Context
    @set:Inject
    lateinit var preferences: Preferences
    @set:Inject
    lateinit var drawerAccountListRepo: DrawerAccountListRepo
    @set:Inject
    lateinit var inAppUpdateHelper: InAppUpdateHelper
    @set:Inject
    lateinit var featureManager: FeatureManager
    @set:Inject
    lateinit var navigationDrawerRepo: DefaultNavigationDrawerRepo
    @set:Inject
    lateinit var payMailManager: PayMailManager
    @set:Inject
    lateinit var iapWrapper: IapWrapper
    @set:Inject
    lateinit var pinLockManager: PinLockManager
    @set:Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    @set:Inject
    lateinit var trackerHelper: MailModuleTracker
    @set:Inject
    lateinit var commandEnqueuer: PersistentCommandEnqueuer
    @set:Inject
    lateinit var commandsProvider: CommandsProvider
    @set:Inject
    lateinit var spinnerStateManager: SpinnerStateManager
    @set:Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager
    @set:Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper
    @set:Inject
    lateinit var folderRepository: FolderRepository
    @set:Inject
    lateinit var accountPickerStateManager: AccountPickerStateManager

    /**
     * Injection has to run in the constructor, because create dereferences these lateinit fields
     * and the framework may call it right after construction.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Whatever key or modelClass is requested, this returns a NavigationDrawerViewModelImpl cast
     * to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // get returns a nullable Boolean, so both an absent key and false skip this block.
        if (handle.get<Boolean>("NavigationDrawerFragment.ForceSetFolder") == true) {
            // The account is only switched when an id was stored, and it is set before the folder.
            handle.get<Long>("NavigationDrawerFragment.AccountId")?.let { accountId ->
                navigationDrawerManager.setSelectedAccount(accountId)
            }
            // The folder is passed as read, so a missing folder entry reaches the manager as null.
            navigationDrawerManager.setForceSetFolder(handle.get<Folder>("NavigationDrawerFragment.Folder"))
        }
        // Default shared preferences are resolved from the injected context on each creation, and
        // the background dispatcher passed in is Dispatchers.IO.
        return NavigationDrawerViewModelImpl(
            backgroundDispatcher = Dispatchers.IO,
            preferences = preferences,
            drawerAccountListRepo = drawerAccountListRepo,
            inAppUpdateHelper = inAppUpdateHelper,
            featureManager = featureManager,
            navigationDrawerRepo = navigationDrawerRepo,
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
            payMailManager = payMailManager,
            iapWrapper = iapWrapper,
            pinLockManager = pinLockManager,
            smartInboxPermissionStore = smartInboxPermissionStore,
            tracker = trackerHelper,
            commandEnquirer = commandEnqueuer,
            commandsProvider = commandsProvider,
            spinnerStateManager = spinnerStateManager,
            navigationDrawerManager = navigationDrawerManager,
            folderHelperWrapper = folderHelperWrapper,
            accountPickerStateManager = accountPickerStateManager
        ) as T
    }
}
