/*
 * Finds an installed app that can show the device's downloads, or a folder inside the app's
 * download directory, and launches it. getFolderManagerIntent builds candidate intents in a fixed
 * order of preference and returns the first one the package manager can resolve. openFolderManager
 * starts that intent as a new task, or records a handled crash when no candidate resolves.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import java.io.File

/** Provides the functionality to open device folder manager or download folder data. */
class FolderManagerOpener(private val context: Context) {
    fun getFolderManagerIntent(): Intent? {
        // The target is a subfolder, named by a string resource, inside the app-specific external
        // Downloads directory.
        val file =
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.cloud_sync_folder_name),
            )
        val listOfIntents =
            listOf(
                getFolderOpeningIntentForSamsung(file),
                getDownloadFolderOpeningIntent(),
                getFolderOpeningIntentForSamsungAndHuawei(file),
                getFolderOpeningIntentForESFileExplorerApp(file),
            )

        // Candidates are checked in list order, so the first resolvable one wins. The Samsung
        // entry is null when that package is missing, and the safe call treats it as unresolvable.
        return listOfIntents.firstOrNull { intent ->
            intent?.resolveActivity(context.packageManager) != null
        }
    }

    fun openFolderManager() {
        val openIntent: Intent? = getFolderManagerIntent()
        if (openIntent != null) {
            // Adding these two distinct single-bit flags equals OR-ing them, and the assignment
            // replaces any flags already set on the intent.
            openIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else {
            // Nothing is launched in this case; the failure is only recorded.
            CrashInfo.submitHandledCrash(RuntimeException("Failed to open File Manager"))
        }
    }

    private fun getFolderOpeningIntentForSamsung(targetFolder: File): Intent? {
        // The result is null when the Samsung file app is not installed; otherwise its launch
        // intent is redirected to open at the target path.
        return context.packageManager.getLaunchIntentForPackage("com.sec.android.app.myfiles")?.apply {
            action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
            putExtra("samsung.myfiles.intent.extra.START_PATH", targetFolder.absolutePath)
        }
    }

    private fun getFolderOpeningIntentForSamsungAndHuawei(targetFolder: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true)
        intent.type = "vnd.android.document/directory"
        intent.putExtra("org.openintents.extra.ABSOLUTE_PATH", targetFolder.absolutePath)
        return intent
    }

    private fun getFolderOpeningIntentForESFileExplorerApp(targetFolder: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true)
        // The data is the bare absolute path parsed as a Uri, so it has no scheme.
        intent.setDataAndType(Uri.parse(targetFolder.absolutePath), "resource/folder")
        return intent
    }

    private fun getDownloadFolderOpeningIntent(): Intent {
        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }
}
