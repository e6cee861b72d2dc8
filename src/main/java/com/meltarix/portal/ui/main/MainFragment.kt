/*
 * Hosts a child fragment container that shows either a mail list or a shopping list, and keeps it
 * in step with the chosen account and folder. Account and folder changes arrive through two
 * LiveData streams on the fragment's view model. They are routed into navigateToMailListFragment
 * or, for folders with their own screen, into a fragment swap, and navigation first pops the child
 * back stack down to one entry. The current account and folder are not stored here but read back
 * from whichever child sits in the container. Order filters are kept as a set, written to saved
 * state and into each new shopping list's arguments.
 */
package com.meltarix.portal.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.parcelable.getParcelableOrDefault
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.MailIntentResolver
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFilterStateHolder
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.ui.maildetails.getResultFromActivityResult
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MainFragmentDrawerToggle
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The folder and account provider methods delegate to the active child fragment. getFragment hands
 * back this instance.
 */
open class MainFragment : Fragment(),
    ModuleFragmentApi,
    FolderIdProvider,
    AccountIdProvider,
    FolderSelectedListenerProvider,
    ShoppingListFilterStateHolder {

    /**
     * Every injected field is filled in onCreate by the application component, so none of them may
     * be read before onCreate runs.
     */
    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var mailIntentResolver: MailIntentResolver

    @Inject
    lateinit var mainFragmentViewModelFactory: MainFragmentViewModelFactory

    @Inject
    lateinit var mailListModuleAdapterImpl: MailListModuleAdapterImpl

    @Inject
    internal lateinit var tracker: MailModuleTracker

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var folderRepository: FolderRepository

    /**
     * Scoped to this fragment and built by the injected factory in setupViewModel.
     */
    internal lateinit var viewModel: MainFragmentViewModel
    private lateinit var fragmentContainer: FrameLayout
    /**
     * Assigned in onAttach only when the host implements HostActivityApi; onResume, onTabSelected,
     * trackSmartInboxTeaser and onDestroy all read it.
     */
    private lateinit var hostActivityApi: HostActivityApi
    /**
     * Scoped to the host activity, so sibling fragments of the same activity get the same
     * instance.
     */
    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel
    /**
     * Restored in onCreate, replaced through setFilterState, written out in onSaveInstanceState
     * and copied into every new ShoppingListFragment.
     */
    private var shoppingListFilters: Set<OrderFilter> = emptySet()

    /**
     * Stays null until getActionBarDrawerToggle runs; navigation then keeps its accountId current.
     */
    private var mainFragmentDrawerToggle: MainFragmentDrawerToggle? = null

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, mainFragmentViewModelFactory)[MainFragmentViewModel::class.java]
        // The cast requires the host activity to be a HostActivity.
        fragmentsSharedViewModel = ViewModelProvider(activity as HostActivity)[FragmentsSharedViewModel::class.java]
        with(viewModel) {
            // The pair carries the account id first and the folder second.
            accountChangeLiveData.observe(this@MainFragment) { accountAndFolderPair ->
                val accountId = accountAndFolderPair.first
                val folder = accountAndFolderPair.second

                fragmentsSharedViewModel.onAccountChange(accountId, folder)

                // Navigation happens when the account or the folder differs; if neither changed,
                // the shared view model is told but the child fragment is left as it is.
                if (getCurrentAccountId() != accountId || getCurrentFolder() != folder) {
                    navigateToMailListFragment(accountId = accountId, folder = folder)
                }
                // The index pixel is sent on every emission, including ones that cause no
                // navigation.
                tracker.callIndexPixel(requireContext())
            }

            folderChangeLiveData.observe(this@MainFragment) {
                // Only non-null content is handled; the event wrapper decides whether this
                // emission was already consumed.
                it?.getContentIfNotHandled()?.let { folderToOpen ->
                    handleFolderToOpen(folderToOpen)
                }
            }
        }
    }

    @Suppress("Deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupViewModel, because the view model factory is one of the
        // injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        setupViewModel()

        // The filters come back under the same key that onSaveInstanceState writes. If the key is
        // missing, the list is null and the filters stay empty. Android 13 and later use the typed
        // getter; older versions use the deprecated one, hence the suppression.
        if (savedInstanceState != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(
                    "ShoppingListViewModel.Filters",
                    OrderFilter::class.java
                )
            } else {
                savedInstanceState.getParcelableArrayList<OrderFilter>("ShoppingListViewModel.Filters")
            }?.let { filters ->
                shoppingListFilters = filters.map { it as OrderFilter }.toSet()
            }
        }
    }

    /**
     * Does nothing when the requested folder equals the current one. A newsletter folder still
     * ends up in the mail list path, and an orders folder swaps in the shopping list. Any other
     * type flagged as special is only logged. A null folder, or a folder with no special screen,
     * goes to navigateToMailListFragment; with a null folder that path opens the account's default
     * folder.
     */
    private fun handleFolderToOpen(folderToOpen: FolderToOpen) {
        val folder = folderToOpen.folder
        if (getCurrentFolder() != folder) {
            if (folderToOpen.hasSpecialFragment && folder != null) {
                when (folderToOpen.folderType) {
                    FolderTypes.FOLDER_TYPE_NEWSLETTER -> switchToNewsletterFragment(folder)
                    FolderTypes.FOLDER_TYPE_ORDERS -> switchToOrdersFragment(folderToOpen.accountId, folder)
                    else -> Timber.e("Incorrect folder to open combination: %s", folderToOpen)
                }
            } else {
                navigateToMailListFragment(folderToOpen.accountId, folder)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = view.findViewById(R.id.fragment_container)
        // Padding needs fragmentContainer, so it can only be applied after the view lookup.
        updateContainerPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears whatever earlier inflation put into the menu.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // This is read before the initial child is added, so on the very first resume it is
        // ACCOUNT_ID_INVALID.
        val accountId = getCurrentAccountId()
        // Uses the fragment arguments to put a mail list into an empty container.
        addInitialFragmentIfNeeded()
        // The options menu is enabled only when the host's current main fragment is the mail one
        // and the child is a mail list.
        if (hostActivityApi.currentMainFragment?.let { mailListModuleAdapterImpl.isCurrentFragmentMailMainFragment(it) } == true &&
            currentActiveFragment is MailListFragment
        ) {
            setHasOptionsMenu(true)
        }
        val account = viewModel.getAccountFromId(accountId)
        val isAccountOneInbox = account?.isOneInboxActive ?: false
        // The one-inbox flag of the resumed account is recorded, so the view model holds the
        // latest state.
        if (viewModel.wasAccountOneInbox != isAccountOneInbox) {
            viewModel.wasAccountOneInbox = isAccountOneInbox
        }
    }

    /**
     * Tracking happens only if the drawer is open, the drawer fragment has a view, and the teaser
     * text in it is visible.
     */
    private fun trackSmartInboxTeaser(accountId: Long) {
        val navDrawerFragment = navigationDrawerFragment
        if (!hostActivityApi.isDrawerOpened() ||
            navDrawerFragment == null ||
            navDrawerFragment.view == null
        ) {
            return
        }
        navDrawerFragment.view?.findViewById<View>(R.id.smartInboxTeaserTextView)?.let { view ->
            if (view.visibility == View.VISIBLE) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW,
                    "campaign=onboarding_navdrawer"
                )
            }
        }
    }

    /**
     * The view model receives both account UI events and folder selections.
     */
    override fun getAccountEventListener(): AccountUiEvents = viewModel

    override fun getFolderSelectedListener(): FolderSelectedListener = viewModel

    override fun onBackPressed(): Boolean {
        // Read once, so every branch tests the same child.
        val activeFragment = currentActiveFragment
        return when {
            // A child that handles back decides first; if it reports false with a single entry the
            // whole activity finishes, otherwise the next branch applies.
            activeFragment is OnBackPressedListener && activeFragment.onBackPressed() -> true

            activeFragment is OnBackPressedListener && !hasMultipleBackStackEntries() -> {
                activity?.finish()
                true
            }

            // With more than one entry, back returns to the current account's default folder. The
            // method returns true at once, before that navigation has run.
            hasMultipleBackStackEntries() -> {
                lifecycleScope.launch {
                    // Runs inside the coroutine, so the default folder is resolved without
                    // blocking the back press.
                    val defaultFolder = viewModel.getDefaultFolderIdForAccount(getCurrentAccountId())

                    // Navigation waits until the lifecycle is at least CREATED.
                    lifecycle.withCreated {
                        navigateToMailListFragment(folder = defaultFolder)
                    }
                }
                true
            }

            else -> {
                // Returning false leaves the back press to the caller.
                false
            }
        }
    }

    override fun handleIntent(activity: Activity?, intent: Intent): Boolean {
        // Any intent the resolver accepts returns true, even when missing extras or a
        // non-HostActivity context mean that no navigation happens.
        return if (mailIntentResolver.canHandleIntent(intent)) {
            val extras = intent.extras
            if (extras != null && requireContext() is HostActivity) {
                // Missing keys give ACCOUNT_ID_INVALID and Folder.InvalidFolder. Both are
                // non-null, so navigation takes its account-and-folder branch.
                val accountId = extras.getLong(
                    "MailListFragment.AccountId",
                    AccountTypes.ACCOUNT_ID_INVALID
                )
                val folder = extras.getParcelableOrDefault(
                    "MailListFragment.Folder",
                    Folder.InvalidFolder
                )

                navigateToMailListFragment(accountId, folder)
            }
            true
        } else {
            false
        }
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity?,
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle =
        MainFragmentDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerContentDescRes,
            closeDrawerContentDescRes,
            tracker,
            featureManager
        ).apply {
            // The toggle is remembered so that later navigation can update its account, and it is
            // seeded with the current child's account.
            mainFragmentDrawerToggle = this
            accountId = getCurrentAccountId()
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the result carries a folder reference, it opens that smart inbox category; any
        // other result is forwarded to the active child.
        val folderMailsRef = getResultFromActivityResult(resultCode, data)

        if (folderMailsRef != null) {
            viewModel.openSmartInboxCategory(
                accountId = folderMailsRef.accountId,
                folder = folderMailsRef.folder,
                folderType = viewModel.getFolderType(folderMailsRef.folder)
            )
        } else {
            currentActiveFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Selecting the tab turns the menu and drawer back on and tells a listening child.
     */
    override fun onTabSelected() {
        setHasOptionsMenu(true)
        hostActivityApi.enableDrawer(true)
        val activeFragment = currentActiveFragment
        if (activeFragment is TabSelectionListener) {
            activeFragment.onThisTabSelected()
        }
    }

    override fun onTabUnselected() {
        setHasOptionsMenu(false)
    }

    override fun onBottomNavigationHidden() {
        // With the bottom navigation hidden, the container drops its bottom inset entirely.
        fragmentContainer.setPadding(0, 0, 0, 0)
    }

    override fun onBottomNavigationShown() {
        updateContainerPadding()
    }

    private fun updateContainerPadding() {
        // The isAdded check guards baseBottomPadding, which calls requireActivity.
        if (isAdded) {
            fragmentContainer.setPadding(0, 0, 0, baseBottomPadding)
        }
    }

    /**
     * In multi-module mode the inset is the action mode toolbar's minimum height, truncated by
     * toInt: for example, 56.7 px becomes 56. Otherwise it is 0.
     */
    private val baseBottomPadding: Int
        get() =
            (requireActivity() as HostActivity).let { activity ->
                if (activity.isInMultiModuleMode) {
                    activity.resources.getDimension(R.dimen.action_mode_toolbar_min_height).toInt()
                } else {
                    0
                }
            }

    private fun switchToOrdersFragment(
        accountId: Long,
        folder: Folder
    ) {
        val currentFragment = currentActiveFragment
        // Nothing happens if a shopping list is already showing, so repeated calls do not stack
        // copies.
        if (currentFragment !is ShoppingListFragment) {
            // The new list receives the account, the folder and a copy of the current filters, and
            // it is pushed onto the child back stack.
            childFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                ShoppingListFragment.newInstance(
                    accountId = accountId,
                    folder = folder,
                    bundle = Bundle().apply {
                        putParcelableArrayList(
                            "ShoppingListViewModel.Filters",
                            ArrayList(shoppingListFilters)
                        )
                    }
                ),
                "ShoppingListFragment"
            )
                .addToBackStack("ShoppingListFragment")
                .commitAllowingStateLoss()
            // Running the transaction now makes the shopping list the active child before the
            // drawer and menu are updated.
            childFragmentManager.executePendingTransactions()
            navigationDrawerFragment?.updateFolder(folder)
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Called with no account id, so an existing mail list only switches folder.
     */
    private fun switchToNewsletterFragment(folder: Folder) {
        navigateToMailListFragment(folder = folder)
    }

    /**
     * Whatever fragment occupies the container; null before the first commit.
     */
    internal open val currentActiveFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * The drawer lives in the activity's fragment manager and is found by tag. The result is null
     * if it is absent or of another type.
     */
    private val navigationDrawerFragment: NavigationDrawerFragment?
        get() = activity?.supportFragmentManager?.findFragmentByTag(NavigationDrawerFragment.TAG) as? NavigationDrawerFragment

    /**
     * Packs the account and folder under the same keys that MailListFragment arguments and
     * handleIntent use.
     */
    private fun addInitialFragmentIfNeeded(accountId: Long, folder: Folder?) {
        addInitialFragmentIfNeeded(
            Bundle().apply {
                putLong("MailListFragment.AccountId", accountId)
                putParcelable("MailListFragment.Folder", folder)
            }
        )
    }

    /**
     * The default extras come from requireArguments, which throws if newInstance was given null.
     * Outcomes: an empty container gets a new list with a back stack entry; an existing mail or
     * shopping list is kept and nothing happens; any other child is replaced.
     */
    private fun addInitialFragmentIfNeeded(extras: Bundle = requireArguments()) {
        var fragment = currentActiveFragment

        // An empty container also counts as supported, so the first list goes onto the back stack
        val isSupported = when (fragment) {
            null -> true
            is ShoppingListFragment -> true
            is MailListFragment -> true
            else -> false
        }

        // Only a supported, existing child is kept; anything else counts as missing.
        fragment = if (isSupported && fragment != null) {
            fragment
        } else {
            null
        }

        if (fragment == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    MailListFragment.newInstance(extras),
                    "NewMail/MailListFragment"
                )
                .apply {
                    // An unsupported child is replaced without a back stack entry, so back cannot
                    // return to it.
                    if (isSupported) {
                        addToBackStack("NewMail/MailListFragment")
                    }
                }
                .commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
            navigationDrawerFragment?.let { navigationDrawerFragment ->
                val accountId = extras.getLong(
                    "MailListFragment.AccountId",
                    AccountTypes.ACCOUNT_ID_INVALID
                )
                // A missing folder is reported to the drawer as Folder.InvalidFolder.
                val folder = extras.getParcelable<Folder?>(
                    "MailListFragment.Folder"
                ) ?: Folder.InvalidFolder
                navigationDrawerFragment.updateAccountAndFolder(accountId, folder)
            }
        }
    }

    /**
     * First pops the child back stack until one entry is left, re-selecting the folder in the
     * drawer after each pop; three entries mean two pops and two selections. It then branches: no
     * folder opens the account's default folder, no account switches the folder in the existing
     * list, and both together add or update the list.
     */
    internal open fun navigateToMailListFragment(accountId: Long? = null, folder: Folder? = null) {
        while (hasMultipleBackStackEntries()) {
            childFragmentManager.popBackStackImmediate()
            if (folder != null) {
                navigationDrawerManager.setSelectedFolder(folder)
            }
        }
        when {
            folder == null -> {
                // With a null folder the caller must pass an account id, or the non-null assertion
                // throws.
                viewModel.openDefaultFolderForAccount(accountId!!)
                mainFragmentDrawerToggle?.accountId = accountId
            }

            accountId == null -> {
                (currentActiveFragment as? MailListFragment)?.onMailListSelected(folder)
                navigationDrawerFragment?.updateFolder(folder)
            }

            else -> {
                // An empty back stack means no list exists yet, so one is created with this
                // account and folder.
                if (childFragmentManager.backStackEntryCount == 0) {
                    addInitialFragmentIfNeeded(
                        accountId = accountId,
                        folder = folder
                    )
                } else {
                    // With a list already present, the folder may be mapped to a smart inbox
                    // folder before the list is told.
                    val smartInboxFolder = viewModel.getSmartInboxFolderOrDefault(
                        folder = folder,
                        accountId = accountId
                    )
                    (currentActiveFragment as? MailListFragment)?.onAccountFolderSelected(
                        accountId = accountId,
                        folder = smartInboxFolder
                    )
                }
                navigationDrawerFragment?.updateAccountAndFolder(accountId, folder)
                trackSmartInboxTeaser(accountId)
                mainFragmentDrawerToggle?.accountId = accountId
            }
        }
    }

    /**
     * The bottom entry is the base list, so only a count above one means there is something to
     * pop.
     */
    internal open fun hasMultipleBackStackEntries() = childFragmentManager.backStackEntryCount > 1

    /**
     * Falls back to Folder.InvalidFolder when the active child does not provide a folder.
     */
    override fun getCurrentFolder(): Folder =
        (currentActiveFragment as? FolderIdProvider)?.getCurrentFolder() ?: Folder.InvalidFolder

    /**
     * Falls back to ACCOUNT_ID_INVALID when the active child does not provide an account.
     */
    override fun getCurrentAccountId(): Long =
        (currentActiveFragment as? AccountIdProvider)?.getCurrentAccountId() ?: AccountTypes.ACCOUNT_ID_INVALID

    override fun onDestroy() {
        super.onDestroy()
        // Destruction is reported only while the host's current main fragment is a MainFragment.
        if (hostActivityApi.currentMainFragment is MainFragment) {
            tracker.onMainFragmentDestroyed()
        }
    }

    override fun setFilterState(filters: Set<OrderFilter>) {
        shoppingListFilters = filters
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the key that onCreate reads back.
        outState.putParcelableArrayList(
            "ShoppingListViewModel.Filters",
            ArrayList(shoppingListFilters)
        )
        super.onSaveInstanceState(outState)
    }

    override fun getFragment(): Fragment = this

    companion object {

        /**
         * The extras become the arguments that addInitialFragmentIfNeeded reads on resume; null
         * extras make that read throw.
         */
        fun newInstance(extras: Bundle?): MainFragment =
            MainFragment().apply {
                arguments = extras
            }
    }
}
