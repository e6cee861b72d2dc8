/*
 * Handles a click on a resource. A non-temporary container is opened as a folder: the click is
 * tracked, a navigation segment is pushed, and content is reloaded. Anything else goes to the
 * resource opener decider with the current folder listing, the selected account, the current
 * folder id, the file mode, the malware-dialog bypass flag and a screen derived from the view
 * mode.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

/** Handle a click on a resource. May be either a folder or a file. */
internal class ExplorerViewModelResourceClickHandler(
	private val resource: Resource,
	private val viewModel: ExplorerViewModel,
	private val fileMode: FileMode,
	private val bypassMalwareDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Temp resources are not navigated into
		if (resource.isContainer && !ResourceHelper.isTempResource(resource.resourceId)) {
			viewModel.tracker.callTracker(TrackerSection.ACTION_FOLDER_OPEN)
			viewModel.navigationManager.goDown(NavigationSegment(resource))
			viewModel.requestFolderContent()
		} else {
			val currentFolderContent = viewModel.folderContentStateMachine.getCurrentFolderContent()
			if (currentFolderContent != null) {
				// With no posted content, DEFAULT_VIEW_MODE is used. LIST opens as LIST and GRID
				// opens as GALLERY.
				val openingScreen = when (viewModel.folderContentLiveData.value?.viewMode ?: FileViewMode.DEFAULT_VIEW_MODE) {
					FileViewMode.LIST -> FileOpenScreen.LIST
					FileViewMode.GRID -> FileOpenScreen.GALLERY
				}
				// The selected account id is asserted non-null.
				viewModel.resourceOpenerDecider.handleResource(
					resource,
					currentFolderContent,
					viewModel.onlineStorageAccountManager.getSelectedAccountId()!!,
					viewModel.navigationManager.currentNavigationSegment.resource.resourceId,
					fileMode,
					bypassMalwareDialog,
					null,
					openingScreen
				)
			} else {
				// A click on a file before any folder listing exists is only logged, and nothing
				// opens.
				Timber.e("Cant open resource without resource list")
			}
		}
	}
}
