/*
 * Carries out one OpenResourceState on the screen that produced it. handle chooses the action by
 * the state's subtype and hands the state's data to an activity launcher, a dialog fragment, a
 * file utility or the snackbar. It uses the activity, fragment manager and parent view that the
 * caller supplies for that one call. Of all the branches, only opening in an external activity
 * also records a tracking event.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.PickerItemActivityLauncher
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.adapter.selection.selectedResource

class ResourceOpener(
    private val cloudSnackBar: CloudSnackbar,
    private val tracker: Tracker
) {

    /**
     * cachedImageSize and mediaLaunchSource are used only by the media browser branch,
     * fragmentManager only by the two dialog branches, and snackBarParentView only by the message
     * branch. Since all parameters are non-null, the caller must still supply them for every
     * state.
     */
    fun handle(
        state: OpenResourceState,
        activity: Activity,
        cachedImageSize: Int,
        mediaLaunchSource: MediaBrowserActivity.MediaLaunchSource,
        fragmentManager: FragmentManager,
        snackBarParentView: View
    ) {
        // Every subtype of the sealed class has its own branch. The Message branch covers all four
        // message objects at once through their shared string resource id.
        when (state) {
            is OpenResourceState.LaunchMediaBrowser -> MediaBrowserActivity.showBrowserActivity(
                activity,
                cachedImageSize,
                state.resources,
                state.selectedResource,
                mediaLaunchSource,
                state.isExternalShare
            )
            is OpenResourceState.LaunchExternalActivity -> {
                FileUtils.openResource(activity, state.accountId, state.selectedResource)
                // The ACTION_FILE_OPEN event is sent after openResource returns.
                tracker.callTracker(TrackerSection.ACTION_FILE_OPEN)
            }
            is OpenResourceState.LaunchShareIntent -> PickerItemActivityLauncher.launchActivityForFileExport(
                activity,
                state.componentName,
                state.selectedResource,
                state.accountId
            )
            is OpenResourceState.ProgressDialog -> DownloadProgressDialogFragment.newInstance(
                state.resource.name,
                state.fileToDownloadTo,
                state.resource,
                state.componentName,
                state.fileMode
            ).show(fragmentManager, "DownloadProgressDialogFragment")
            is OpenResourceState.ReturnFile -> FileUtils.returnFile(
                activity,
                state.accountId,
                state.selectedResource
            )
            is OpenResourceState.Message -> cloudSnackBar.show(snackBarParentView, state.stringRes)
            is OpenResourceState.MalwareDialog -> MalwareInfoDialogFragment.newInstance(state)
                .show(fragmentManager, "MalwareInfoDialogFragment")
        }
    }
}
