/*
 * Runs the contextual action bar for a list of selectable cloud resources and keeps it in step
 * with the selection. The observer registered in initializeActionModeListener calls
 * updateActionMode on each selection change. That starts or refreshes the action mode while
 * anything is selected and finishes it once the selection is empty. Each refresh reruns
 * onPrepareActionMode, which scans the selected resources and shows or hides menu items using
 * those results and the Action feature switches. Menu clicks are passed to Callback, and
 * destroying the mode clears the selection.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.selectedCount

class FilesActionMode<T : ResourceBasic>(
    private val activityProvider: ActivityProvider,
    private val selectionTracker: CloudSelectionTracker<T>,
    private val tracker: Tracker,
    private val rootResourceId: String? = null,
    private val callback: Callback,
    private val action: Action
) : ActionMode.Callback {

    /**
     * Non-null from startSupportActionMode until onDestroyActionMode; while set, startActionMode
     * refreshes the existing bar instead of opening another one.
     */
    private var currentActionMode: ActionMode? = null
    /**
     * Tracks whether startActionMode got an activity, so it can differ from currentActionMode
     * being non-null.
     */
    private var isActionModeStarted: Boolean = false
    val isInActionMode: Boolean
        get() = isActionModeStarted

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        activityProvider.getActivityOrNull()?.let { activity ->
            activity.menuInflater.inflate(R.menu.cloud_menu_action_mode, menu)
            // Shows a count of 1 at first; updateTitle replaces it with the real count right after
            // the mode starts.
            mode.selectedCount(1, activity.resources)
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        var sysFolderSelected = false
        var orphanedFilesSelected = false
        val selectedResources = selectionTracker.getSelectedResources()
        val selectedCount = selectedResources.size
        var selectedItemIsSharedFolder = false
        var itemInTrashSelected = false

        // Each flag latches: once true it is not re-evaluated for later resources.
        for (selectedResource in selectedResources) {
            if (!sysFolderSelected) {
                sysFolderSelected = ContainerHelper.isAliasContainer(selectedResource.resourceType)
            }
            if (!orphanedFilesSelected) {
                orphanedFilesSelected = ResourceType.CONTAINER == selectedResource.resourceType
            }
            // Depends only on the list's root, not on the resource, so any selection made inside
            // the trash folder sets the flag.
            if (rootResourceId == SmartDriveCommunicator.getAliases().trash) itemInTrashSelected = true

            // Any one shared resource is enough to swap the create-share item for the edit-share
            // item.
            if (selectedResource.toResource().isShared) {
                selectedItemIsSharedFolder = true
            }
        }

        prepareMenuItems(
            menu,
            sysFolderSelected,
            orphanedFilesSelected,
            selectionTracker.hasSelection(),
            selectedCount,
            itemInTrashSelected,
            selectedItemIsSharedFolder,
        )

        return true
    }

    private fun prepareMenuItems(
        menu: Menu,
        sysFolderSelected: Boolean,
        orphanedFilesSelected: Boolean,
        anyItemSelected: Boolean,
        selectedCount: Int,
        itemInTrashSelected: Boolean,
        selectedItemIsSharedFolder: Boolean,
    ) {
        // Example: two plain files selected with copy and move enabled show Copy and Move, but
        // hide Rename, Show in folder and both share items, because those need selectedCount == 1.
        val anyNonSystemItemSelected = anyItemSelected && !sysFolderSelected
        val filesWithoutContainerSelected = anyItemSelected && !orphanedFilesSelected
        val oneNonSystemFolderSelected = selectedCount == 1 && !sysFolderSelected

        menu.run {
            // Permanent delete is offered only inside the trash, where move-to-trash is hidden
            // instead.
            findItem(R.id.action_delete).isVisible = itemInTrashSelected
            findItem(R.id.action_copy).isVisible = action.isCopyAndMoveEnabled() && anyNonSystemItemSelected
            findItem(R.id.action_move).isVisible = action.isCopyAndMoveEnabled() && anyNonSystemItemSelected
            findItem(R.id.action_move_to_trash).isVisible =
                action.isRenameAndDeleteEnabled() && anyNonSystemItemSelected && !itemInTrashSelected
            findItem(R.id.action_rename).isVisible =
                action.isRenameAndDeleteEnabled() && shouldRenameActionBeVisible(anyItemSelected, oneNonSystemFolderSelected)
            findItem(R.id.action_download).isVisible = shouldDownloadBeVisible(filesWithoutContainerSelected)
            findItem(R.id.action_show_in_folder).isVisible = action.isOpenInFolderOptionEnabled() && selectedCount == 1

            findItem(R.id.action_select_all).isVisible =
                action.isSelectAllOptionEnabled() && !selectionTracker.areAllItemsSelected()
            findItem(R.id.action_create_share).isVisible =
                action.isSharingEnabled() && selectedCount == 1 && !selectedItemIsSharedFolder && !itemInTrashSelected
            findItem(R.id.action_edit_share).isVisible =
                action.isSharingEnabled() && selectedCount == 1 && selectedItemIsSharedFolder && !itemInTrashSelected
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val isMenuActionHandled = callback.onMenuItemClick(item)
        // Only handled clicks close the bar; an unhandled click keeps it open and returns false.
        if (isMenuActionHandled) { finishActionMode() }
        return isMenuActionHandled
    }

    fun initializeActionModeListener() {
        // On restore, only the callback runs, so restoring a selection does not start or finish
        // the action mode here.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Resource>() {
            override fun onSelectionChanged() {
                updateActionMode()
                callback.onSelectionChanged()
            }

            override fun onSelectionRestored() {
                callback.onSelectionChanged()
            }
        })
    }

    fun startActionMode() {
        activityProvider.getActivityOrNull()?.let { activity ->
            if (currentActionMode == null) {
                // Needs an AppCompatActivity; any other Activity makes this cast throw.
                currentActionMode = (activity as AppCompatActivity).startSupportActionMode(this@FilesActionMode)
            } else {
                // Invalidating reruns onPrepareActionMode, so the menu matches the new selection.
                currentActionMode?.invalidate()
            }
            updateTitle()
            isActionModeStarted = true
            callback.onStartActionMode()
        }
    }

    fun finishActionMode() {
        // Reports whether a mode existed before the state is reset.
        callback.onFinishActionMode(currentActionMode != null)
        isActionModeStarted = false
        // Finishing leads to onDestroyActionMode, which clears the selection and the stored mode.
        currentActionMode?.finish()
    }

    fun updateActionMode() {
        if (selectionTracker.hasSelection()) {
            startActionMode()
        } else {
            finishActionMode()
        }
    }

    private fun updateTitle() {
        activityProvider.getActivityOrNull()?.let { activity ->
            currentActionMode?.selectedCount(selectionTracker.getSelectedResourcesCount(), activity.resources)
            currentActionMode?.invalidate()
        }
    }

    fun selectAllItems() {
        selectionTracker.selectAll()
        tracker.callTracker(TrackerSection.ITEM_SELECT_ALL)
    }

    private fun shouldDownloadBeVisible(filesWithoutContainerSelected: Boolean): Boolean {
        return action.isDownloadOptionEnabled() && filesWithoutContainerSelected
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Any dismissal of the bar, including a user-triggered close, also drops the selection.
        selectionTracker.clearSelection()
        // Reset so the next startActionMode opens a fresh mode rather than invalidating a finished
        // one.
        currentActionMode = null
    }

    private fun shouldRenameActionBeVisible(anyItemSelected: Boolean, oneNonSystemFolderSelected: Boolean): Boolean {
        return anyItemSelected && oneNonSystemFolderSelected
    }

    /**
     * Lets the action mode reach an activity only while one is available, so each use is skipped
     * when it returns null.
     */
    fun interface ActivityProvider {
        fun getActivityOrNull(): Activity?
    }

    interface Callback {
        fun onFinishActionMode(inActionMode: Boolean)
        fun onStartActionMode()
        fun onMenuItemClick(item: MenuItem): Boolean
        fun onSelectionChanged()
    }

    /**
     * Feature switches that prepareMenuItems combines with the selection flags to decide which
     * items show.
     */
    interface Action {
        fun isOpenInFolderOptionEnabled(): Boolean
        fun isSharingEnabled(): Boolean
        fun isAllinOne(): Boolean
        fun isSelectAllOptionEnabled(): Boolean
        fun isDownloadOptionEnabled(): Boolean
        fun isCopyAndMoveEnabled(): Boolean
        fun isRenameAndDeleteEnabled(): Boolean

    }
}
