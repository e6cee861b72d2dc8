/*
 * Callback that pauses the dialog's auto upload for one day when it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

internal class BackupDialogPauseWhileUploadingAction(private val dialog: BackupDialog) : () -> Unit {
    override fun invoke() {
        dialog.autoUploadManager.pauseAutoUploadForOneDay()
    }
}
