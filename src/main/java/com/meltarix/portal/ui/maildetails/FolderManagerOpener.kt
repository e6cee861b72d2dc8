/*
 * Tries to show a folder in a file manager by building candidate intents in a fixed order and
 * launching the first one that an activity accepts. Every candidate goes through one launcher,
 * which sets the new-task and clear-task flags and treats a missing activity as failure. If all
 * four candidates fail, a handled crash is reported instead of an exception being thrown.
 */
package com.meltarix.portal.ui.maildetails

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import com.meltarix.portal.trackingcrashes.CrashManager
import java.io.File

class FolderManagerOpener(private val context: Context,

                                               private val crashManager: CrashManager) {

    fun openFolderManager(targetFolder: File) {
        // The && chain short-circuits, so a candidate is built and tried only after every earlier
        // one fails; the order sets the priority: vendor file app with a start path, then the
        // system downloads view, then a directory MIME view, then a folder URI view.
        if (!showActivityIfPossible(getFolderOpeningIntentForSamsung(targetFolder)) &&
            !showActivityIfPossible(getDownloadFolderOpeningIntent()) &&
            !showActivityIfPossible(getFolderOpeningIntentForSamsungAndHuawei(targetFolder)) &&
            !showActivityIfPossible(getFolderOpeningIntentForESFileExplorerApp(targetFolder))) {
            // The report carries only a bare exception and a message, and the method then returns
            // normally.
            crashManager.submitHandledCrash(RuntimeException(), "Failed to open File Manager")
        }
    }

    private fun showActivityIfPossible(intent: Intent?): Boolean {
        if (intent != null) {
            try {
                // Assigning flags replaces any flags already set on the intent rather than adding
                // to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                context.startActivity(intent)
                return true
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        return false
    }

    private fun getFolderOpeningIntentForSamsung(targetFolder: File): Intent? {
        val samsungActivity = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
        val startPathStringKey = "samsung.myfiles.intent.extra.START_PATH"
        // Null when the package has no launch intent, and the launcher then skips this candidate.
        val samsungIntent = context.packageManager.getLaunchIntentForPackage("com.sec.android.app.myfiles")
            ?.apply {
                action = samsungActivity
                putExtra(startPathStringKey, targetFolder.absolutePath)
            }
        return samsungIntent
    }

    private fun getFolderOpeningIntentForSamsungAndHuawei(targetFolder: File): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            type = DocumentsContract.Document.MIME_TYPE_DIR
            putExtra("org.openintents.extra.ABSOLUTE_PATH", targetFolder.absolutePath)
        }
    }

    private fun getFolderOpeningIntentForESFileExplorerApp(targetFolder: File): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            // An absolute path has no scheme, so the resulting URI is a bare path.
            val folderPath = Uri.parse(targetFolder.absolutePath)
            setDataAndType(folderPath, "resource/folder")
        }
    }

    private fun getDownloadFolderOpeningIntent(): Intent {
        return Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }
}
