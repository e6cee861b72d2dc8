/*
 * Callback that resumes the dialog's auto upload when it is invoked, with no other effect.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

internal class BackupDialogResumeWithFilesLeftAction(private val dialog: BackupDialog) : () -> Unit {
    override fun invoke() {
        dialog.autoUploadManager.resumeAutoUpload()
    }
}
