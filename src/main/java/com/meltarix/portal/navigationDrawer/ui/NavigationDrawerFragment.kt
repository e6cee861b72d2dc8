/*
 * Hosts the navigation drawer as a Compose view and ties it to two fragment-scoped view models:
 * one holds the account id and selected folder, and the other drives the drawer's folder list and
 * teaser. Dependencies are injected in onAttach. onCreate then builds both view models from saved
 * state or the arguments, restores per-item saved states and registers the in-app purchase
 * launcher. A banner click runs the premium flow, and the launcher callback handles its result.
 * Callers push account and folder changes through updateAccountAndFolder and updateFolder, which
 * decide whether the drawer's selection must move.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModel
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelImpl
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.worker.PacsRequestWorker
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Besides being a Fragment, it acts as a NavigationDrawerFragmentApi and as the
 * OnBannerClickListener whose callback starts the premium purchase flow.
 */
class NavigationDrawerFragment :
    Fragment(),
    NavigationDrawerFragmentApi,
    OnBannerClickListener {

    /**
     * Holds the account id and selected folder that onSaveInstanceState writes out and the factory
     * reads back on recreation.
     */
    private lateinit var viewModel: NavigationDrawerFragmentViewModel

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    /**
     * Not injected; onCreate assigns it from ViewModelProvider, so callers before onCreate must
     * check isInitialized.
     */
    lateinit var navigationDrawerViewModelImpl: NavigationDrawerViewModelImpl

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Restored from SAVED_STATE_CURRENT_TAB_KEY in onCreate; it stays 0 when there is no saved
     * state, because getInt returns 0 for a missing key.
     */
    var currentSelectItemId = 0
    /**
     * Maps item ids to saved fragment states and survives recreation under
     * SAVED_STATE_CONTAINER_KEY; it stays empty unless a saved array is found.
     */
    var savedStateSparseArray = SparseArray<Fragment.SavedState?>()

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    @Inject
    lateinit var payMailManager: PayMailManager
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onCreate, because onCreate already calls
        // navigationDrawerManager.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // NavigationDrawerFragmentContent receives this fragment and is invoked as a
                // composable, so the UI can call back into the fragment's public methods.
                ExtendedNavDrawerTheme { NavigationDrawerFragmentContent(this@NavigationDrawerFragment)() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the saved state when present, otherwise the newInstance arguments. A recreated
        // fragment therefore resumes with the account and folder written by onSaveInstanceState
        // instead of its original arguments.
        val viewModelFactory = NavigationDrawerFragmentViewModelFactory(
            fragment = this,
            savedInstanceState = savedInstanceState ?: arguments
        )

        viewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            NavigationDrawerFragmentViewModel::class.java
        )

        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started.
        inAppPurchaseActivityLauncher =
            registerForActivityResult(InAppPurchaseActivityResultContract()) { activityResult ->
                Timber.d("Got result from InAppPurchaseActivityResultContract: %s", activityResult)
                when (activityResult) {
                    InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                        // On success the dialog is shown, an immediate PACS request is queued for
                        // the current account and a delayed PCL request follows.
                        InAppPurchaseSuccessDialog.newInstance()
                            .show(childFragmentManager, "InAppPurchaseSuccessDialog")
                        PacsRequestWorker.Enqueuer(requireContext()).enqueue(
                            accountId = viewModel.accountId
                        )
                        RequestPCLWorker.Enqueuer(requireContext()).enqueueDelayed()
                    }

                    InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN -> {
                        Timber.e("Exception thrown")
                    }

                    InAppPurchaseActivityResult.ERROR_NO_PRODUCTS -> {
                        Timber.w("No products found")
                    }

                    // This is the only error case shown to the user; the other errors are only
                    // logged. requireView throws if the result arrives while no view exists.
                    InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY -> {
                        ColoredSnackbar.make(
                            requireView(),
                            R.string.iap_error_user_id_empty,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    InAppPurchaseActivityResult.UNKNOWN_RESULT -> {
                        Timber.w("Unknown result")
                    }

                    // The contract can deliver null, so it gets its own branch.
                    null -> {
                        Timber.w("Result is null")
                    }
                }
            }

        // On first creation nothing is restored, so both fields keep their defaults.
        if (savedInstanceState != null) {
            savedInstanceState.getSparseParcelableArray<Fragment.SavedState?>(
                SAVED_STATE_CONTAINER_KEY
            )
                ?.let { savedStateSparseArray = it }
            currentSelectItemId = savedInstanceState.getInt(SAVED_STATE_CURRENT_TAB_KEY)
        }

        val viewModelFactory2 = NavigationDrawerViewModelFactory(
            owner = this,
            defaultArgs = savedInstanceState ?: arguments
        )

        val viewModel2 = ViewModelProvider(
            owner = this,
            factory = viewModelFactory2
        ).get(
            NavigationDrawerViewModelImpl::class.java
        )
        // Tells the manager which account the drawer shows; this uses the account id already
        // resolved by the first view model.
        navigationDrawerManager.setSelectedAccount(viewModel.accountId)

        navigationDrawerViewModelImpl = viewModel2
    }

    suspend fun getTeaserViewVisibilityCompose(): Boolean {
        // Returns false instead of throwing when the compose content asks before onCreate has
        // assigned the view model.
        return if (this::navigationDrawerViewModelImpl.isInitialized) {
            navigationDrawerViewModelImpl.getSmartInboxTeaserVisible()
        } else {
            false
        }
    }

    private fun onPremiumClick() {
        // Returns quietly when there is no account or IAP_UPSELLING is off for it, so banner
        // clicks then do nothing.
        val account = viewModel.getAccount() ?: return
        val isIapUpsellingActivated = featureManager.isFeatureActivatedForAccount(
            account,
            FeatureEnum.IAP_UPSELLING
        )
        if (!isIapUpsellingActivated) {
            return
        }
        // The advertisement status is set before the launch, and the tracking call follows it, so
        // both happen on each click that gets past the feature check.
        payMailManager.setAdvertisementStatus(2, account)

        val loginName = account.loginName
        val entryPoint = getNawDrawerEntryPointPremium(account)
        val obfuscatedUserId = account.obfuscatedUserIdForIAP ?: ""
        val brand = getString(R.string.brand)
        val source = "freeMail"
        EntryPointIntentData(loginName, entryPoint, obfuscatedUserId, brand, source).let {
            inAppPurchaseActivityLauncher.launch(it)
        }
        viewModel.trackIapEntryPoint(
            section = MailTrackerSections.NAVIGATION_DRAWER_UP_SELLING_CLICK,
            mediaCodeKey = getString(R.string.iap_media_code)
        )
    }

    private fun getNawDrawerEntryPointPremium(account: Account): String {
        // EntryPoint chooses the string from the account's isGMXCom flag and the MAIL_NAV_DRAWER
        // constant.
        return EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // ACCOUNT_ID_KEY and FOLDER_KEY are what the view model factories read back through
        // savedInstanceState in onCreate.
        outState.putLong(ACCOUNT_ID_KEY, viewModel.accountId)
        outState.putParcelable(FOLDER_KEY, viewModel.selectedFolder)
        outState.putSparseParcelableArray(SAVED_STATE_CONTAINER_KEY, savedStateSparseArray)
        outState.putInt(SAVED_STATE_CURRENT_TAB_KEY, currentSelectItemId)
        super.onSaveInstanceState(outState)
    }

    fun updateAccountAndFolder(newAccountId: Long, folder: Folder) {
        val oldId = viewModel.accountId
        // The old folder type is read before updateAfterAccountChange, because afterwards the view
        // model reflects the new account. runBlocking blocks the calling thread until the load
        // ends.
        val oldFolderType = runBlocking(block = NavigationDrawerFragmentFolderTypeLoader(viewModel))
        viewModel.updateAfterAccountChange(newAccountId)
        viewModel.selectedFolder = folder
        // For example, with the same account, an old folder of type FOLDER_TYPE_GENERAL and
        // ONE_INBOX active, the drawer selection is left unchanged and only the view model's
        // folder is updated. A different account always moves the selection.
        if (oldId != newAccountId || !isFolderInboxOfOneInbox(oldFolderType, oldId)) {
            navigationDrawerViewModelImpl.setSelectedFolder(folder)
        }
    }

    /**
     * Works like updateAccountAndFolder for the current account. It requires onCreate to have run,
     * since it uses navigationDrawerViewModelImpl without a check.
     */
    fun updateFolder(folder: Folder) {
        val oldFolderType = runBlocking { viewModel.getFolderType() }
        viewModel.selectedFolder = folder
        if (!isFolderInboxOfOneInbox(oldFolderType, viewModel.accountId)) {
            navigationDrawerViewModelImpl.setSelectedFolder(folder)
        }
    }

    /**
     * True only when the type is FOLDER_TYPE_GENERAL and ONE_INBOX is active for that account.
     * With either condition false, the callers update the drawer selection.
     */
    private fun isFolderInboxOfOneInbox(folderType: Int, accountId: Long): Boolean {
        // folder type 12 is the inbox
        return folderType == FolderTypes.FOLDER_TYPE_GENERAL &&
            featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
    }

    fun triggerDrawerGetNormalFolders() {
        // This is a no-op before onCreate, so callers may trigger it early without a crash.
        if (this::navigationDrawerViewModelImpl.isInitialized) {
            navigationDrawerViewModelImpl.getNormalFolders()
        }
    }

    override fun onBannerClicked() {
        onPremiumClick()
    }

    companion object {
        @JvmField
        val TAG: String = NavigationDrawerFragment::class.java.canonicalName!!
        const val ACCOUNT_ID_KEY = "NavigationDrawerFragment.AccountId"
        const val FOLDER_KEY = "NavigationDrawerFragment.Folder"
        const val FORCE_SET_FOLDER_KEY = "NavigationDrawerFragment.ForceSetFolder"
        const val SAVED_STATE_CONTAINER_KEY = "ContainerKey"
        const val SAVED_STATE_CURRENT_TAB_KEY = "CurrentTabKey"

        /**
         * The bundle becomes the arguments, which both view model factories use whenever there is
         * no saved state.
         */
        fun newInstance(bundle: Bundle?): NavigationDrawerFragment {
            return NavigationDrawerFragment().apply {
                this.arguments = bundle
            }
        }

        const val NAV_DRAWER_ONBOARDING_CAMPAIGN = "onboarding_navdrawer"
    }
}
