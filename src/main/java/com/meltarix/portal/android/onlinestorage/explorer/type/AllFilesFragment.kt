/*
 * A file-list screen built on ExplorerFragment that adds a create-resource button, a quick-share
 * button, share menu entries, a PCL banner and a spotlight overlay. onCreate injects dependencies,
 * obtains the AllFilesViewModel and restores the last orientation before calling super.
 * onViewCreated binds the views, and observeViewModelState passes PCL messages and spotlight
 * events from the view model to those views. Creating a share opens SharingPickerActivity with
 * request code 112, and a result code of 5 for that request shows a snackbar. The size of the
 * selection decides whether the quick-share button is shown.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import javax.inject.Inject
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResource

/**
 * UI screen based on [ExplorerFragment] showing all the stored resources that are unfiltered.
 */
class AllFilesFragment :
    ExplorerFragment(),
    Tagable,
    ActionBottomSheetDialogFragment.OnEntryClickListener,
    PCLActionExecutorProvider,
    SpotlightOverlay.Callback {
    /**
     * Holds the same instance as super.viewModel, cast once in onCreate so that methods specific
     * to AllFilesViewModel can be called without casting again.
     */
    private lateinit var allFilesViewModel: AllFilesViewModel
    private lateinit var pclItemView: PCLItemView
    private lateinit var fabQuickShare: FloatingActionButton
    private lateinit var fabCreateResource: FloatingActionButton
    /**
     * Holds the orientation saved in the last instance state, or the orientation at first
     * creation; isResumedWithoutOrientationChange compares it with the current orientation.
     */
    private var lastKnownOrientation: Int = 0

    @Inject
    internal lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    @Inject
    internal lateinit var pclDisplayer: PclDisplayer

    @Inject
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    override fun getNavigationTag(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the injected executor and launcher are used a few lines
        // below, before super.onCreate.
        ComponentProvider.getApplicationComponent().inject(this)

        // Both view model assignments happen before super.onCreate, so the view model is already
        // set when the base class's onCreate runs.
        super.viewModel = ViewModelProvider(this, explorerViewModelFactory).get(AllFilesViewModel::class.java)
        allFilesViewModel = super.viewModel as AllFilesViewModel

        // After a rotation from portrait to landscape, the bundle holds portrait while the
        // configuration is landscape, so isResumedWithoutOrientationChange later returns false.
        lastKnownOrientation = if (null != savedInstanceState && savedInstanceState.containsKey(LAST_KNOWN_ORIENTATION)) {
            savedInstanceState.getInt(LAST_KNOWN_ORIENTATION)
        } else {
            resources.configuration.orientation
        }
        onlineStoragePclActionExecutor.setupIap(this, childFragmentManager)
        // The photo callback wraps the single captured file URI in a one-element list, because the
        // upload call takes a list.
        photoIntentLauncher.setupLauncher(this) { fileUri ->
            allFilesViewModel.uploadSelectedFiles(listOf(fileUri))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cloud_fragment_resource_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView(view)
        setupFabClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Both requests repeat on every start, so returning to the screen fetches the PCL again
        // and can show the spotlight again.
        allFilesViewModel.requestPcl()
        allFilesViewModel.maybeShowAllFilesSpotlight()
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens only while the cloud tab is selected; onThisTabSelected tracks the same
        // section when the user switches to this tab later.
        if (HostHelper.isCloudTabSelected(activity)) {
            tracker.callTracker(TrackerSection.PI_FILE_LIST)
        }
    }

    private fun bindView(view: View) {
        pclItemView = view.findViewById(R.id.pcl_item_view)
        fabQuickShare = view.findViewById(R.id.fab_quick_share)
        fabCreateResource = view.findViewById(R.id.fab)
    }

    override fun observeViewModelState() {
        super.observeViewModelState()
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with the next view.
        allFilesViewModel.pclMessageLiveData.observe(viewLifecycleOwner) { pclMessage ->
            displayPcl(pclMessage)
        }
        // Each spotlight event shows a new overlay under the tag "SpotlightOverlay", which is the
        // tag dismissSpotlightIfAny looks up in onStop.
        allFilesViewModel.spotlightShow.observe(viewLifecycleOwner) { spotlight ->
            SpotlightOverlay.newInstance(spotlight)
                .show(childFragmentManager, "SpotlightOverlay")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value saved here is the orientation in effect at save time, and onCreate reads it
        // back after recreation.
        outState.putInt(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
    }

    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)

        menu.findItem(R.id.menu_search).isVisible = true

        val createShareMenuItem = menu.findItem(R.id.menu_create_share)
        val editShareMenuItem = menu.findItem(R.id.menu_edit_share)
        // Whether each share item is visible depends on the folder currently shown, not on any
        // selection; see prepareShareMenuItems.
        prepareShareMenuItems(createShareMenuItem, editShareMenuItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            // Each item handled here returns true to consume the click; any other item is left to
            // the base class.
            item.itemId == R.id.menu_search -> {
                allFilesViewModel.startSearch()
                true
            }
            item.itemId == R.id.menu_create_share -> {
                createShare(allFilesViewModel.getCurrentResource())
                true
            }
            item.itemId == R.id.menu_edit_share -> {
                showShareDetails(allFilesViewModel.getCurrentResource())
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 5 is returned by the sharing picker when the quick share failed
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == 5) {
            cloudSnackbar.show(
                SnackbarModel.Builder()
                    .view(requireView())
                    .text(R.string.cloud_quick_share_failed)
                    .build()
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClickBottomSheet(viewId: Int) {
        // Ids other than these three do nothing here, but the sheet is still dismissed below.
        when (viewId) {
            R.id.menu_import_document -> allFilesViewModel.openFileUploadPicker()
            R.id.menu_new_folder -> allFilesViewModel.startCreateFolder()
            R.id.menu_take_photo -> photoIntentLauncher.startPhotoFlow(this)
        }
        showHideBottomSheetDialog(false)
    }

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor = onlineStoragePclActionExecutor

    /**
     * This method returns true for every id, even when it delegates to super and ignores the
     * result super returns.
     */
    override fun onItemMenuOptionClicked(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_create_share -> {
                // The !! requires a selected resource; if the selection is empty, the call throws.
                createShare(selectionTracker.selectedResource!!)
                filesActionMode.finishActionMode()
            }
            R.id.menu_edit_share -> {
                showShareDetails(selectionTracker.selectedResource!!)
                // Editing clears the selection, while creating a share finishes the action mode
                // instead.
                selectionTracker.clearSelection()
            }
            else -> super.onItemMenuOptionClicked(itemId)
        }
        return true
    }

    override fun prepareItemMenuVisibility(menu: Menu, isItemShared: Boolean) {
        super.prepareItemMenuVisibility(menu, isItemShared)
        // Exactly one of the two share items is visible, chosen by whether the item is shared.
        menu.findItem(R.id.menu_create_share).isVisible = !isItemShared
        menu.findItem(R.id.menu_edit_share).isVisible = isItemShared
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_create_share -> {
                createShare(selectionTracker.selectedResource!!)
                filesActionMode.finishActionMode()
                true
            }
            R.id.action_edit_share -> {
                showShareDetails(selectionTracker.selectedResource!!)
                // On this path, editing a share keeps the selection and the action mode, unlike
                // onItemMenuOptionClicked.
                true
            }
            else -> super.onMenuItemClick(item)
        }

    override fun onStartActionMode() {
        super.onStartActionMode()
        // While the action mode is active, the create button is hidden; onFinishActionMode shows
        // it again and hides quick share.
        fabCreateResource.hide()
    }

    override fun onFinishActionMode(inActionMode: Boolean) {
        super.onFinishActionMode(inActionMode)
        fabCreateResource.show()
        fabQuickShare.hide()
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        // Selecting a second item hides quick share, and going back to one item shows it again;
        // the isOrWillBe checks avoid starting an animation that is already running.
        if (1 == selectionTracker.getSelectedResourcesCount()) {
            if (fabQuickShare.isOrWillBeHidden) {
                fabQuickShare.show()
            }
        } else {
            if (fabQuickShare.isOrWillBeShown) {
                fabQuickShare.hide()
            }
        }
    }

    override fun onThisTabSelected() {
        super.onThisTabSelected()
        tracker.callTracker(TrackerSection.PI_FILE_LIST)
    }

    private fun setupFabClickListeners() {
        fabCreateResource.setOnClickListener {
            showHideBottomSheetDialog(true)
        }
        fabQuickShare.setOnClickListener {
            // This listener relies on onSelectionChanged, which shows the button only when exactly
            // one resource is selected, so selectedResource is expected to be set.
            createShare(selectionTracker.selectedResource!!)
        }
    }

    private fun showHideBottomSheetDialog(shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            ActionBottomSheetDialogFragment.newInstance(ActionBottomSheetMode.FILES)
                .show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
        } else {
            // Dismissal finds the sheet by the same tag used to show it; if no sheet is shown,
            // nothing happens.
            val fragment = childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
            if (null != fragment) {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
    }

    private fun showShareDetails(resource: Resource) {
        tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        // Share details open only if the connection check passes; the check shows its own snackbar
        // when it fails.
        if (allFilesViewModel.performConnectionStateCheckAndShowSnackbar()) {
            ShareDetailActivity.startShareDetailActivity(context, resource)
        }
    }

    private fun createShare(resource: Resource) {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
        SharingPickerActivity.start(this, resource, REQUEST_CODE_SHARE_DIALOG)
    }

    private fun prepareShareMenuItems(createShareMenuItem: MenuItem, editShareMenuItem: MenuItem) {
        // In the root folder, both items are hidden; elsewhere, the isShared flag of the current
        // resource picks exactly one of them.
        createShareMenuItem.isVisible = !allFilesViewModel.isRoot && !allFilesViewModel.getCurrentResource().isShared
        editShareMenuItem.isVisible = !allFilesViewModel.isRoot && allFilesViewModel.getCurrentResource().isShared
    }

    private fun displayPcl(pclMessage: PCLMessage?) {
        // A null message hides the banner, so the view model can clear it by posting null.
        if (null != pclMessage) {
            pclDisplayer.displayPcl(
                pclMessage,
                getPCLActionExecutor(),
                childFragmentManager,
                pclItemView,
                isResumedWithoutOrientationChange(),
                pclItemView.resolveColorAttribute(R.attr.colorToolbar)
            )
        } else {
            pclItemView.hide()
        }
    }

    /**
     * Returns true when the orientation is the same as the one recorded in onCreate, for example
     * when the fragment resumes without a rotation.
     */
    private fun isResumedWithoutOrientationChange(): Boolean =
        lastKnownOrientation == resources.configuration.orientation

    override fun onStop() {
        super.onStop()
        // The overlay is dismissed with state loss allowed, because onStop can run after the
        // instance state has been saved.
        dismissSpotlightIfAny()
    }

    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        // Clicking the spotlight opens the same bottom sheet as the create button.
        showHideBottomSheetDialog(true)
    }

    private fun dismissSpotlightIfAny() {
        val fragment = childFragmentManager.findFragmentByTag("SpotlightOverlay")
        // The safe type check means nothing happens when no overlay is present or when the tag
        // belongs to another kind of fragment.
        val spotlight = if (fragment is SpotlightOverlay) fragment else null
        spotlight?.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * onActivityResult checks this code to tell the sharing picker's result apart from other
         * results.
         */
        private const val REQUEST_CODE_SHARE_DIALOG = 112
        private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"
        const val TAG = "AllFilesFragment"
    }
}
