/*
 * Starts downloads of a stored resource for the selected account and shows a progress dialog for
 * them. downloadResourceWithFragment asks DownloadService to begin an async download, which
 * returns the target file. It then passes that file, the resource, an optional component and the
 * file mode to a DownloadProgressDialogFragment shown on the activity's fragment manager.
 * isAlreadyDownloaded looks for a local copy under the same selected account.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.ComponentName

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

import java.io.File

import kotlin.jvm.JvmOverloads
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

class FileHandler(private val onlineStorageAccountManager: OnlineStorageAccountManager) {

    /**
     * True when FileUtils finds a file for this account and resource; a null lookup means there is
     * no local copy.
     */
    fun isAlreadyDownloaded(resource: Resource) =
        FileUtils.getFileForUri(onlineStorageAccountManager.getSelectedAccountId(), resource) != null

    /**
     * Kotlin callers may omit parentResourceId, which defaults to the resource's own parent, and
     * componentName, which defaults to null.
     */
    @JvmOverloads
    fun downloadResourceWithFragment(
        activity: FragmentActivity,
        resource: Resource,
        parentResourceId: String = resource.parentResourceId,
        filemode: FileMode,
        componentName: ComponentName? = null
    ) {
        // The returned file may be null, and in that case no dialog is shown.
        val file = DownloadService.startAsyncDownload(
            activity,
            onlineStorageAccountManager.getSelectedAccountId(),
            resource,
            parentResourceId
        )
        showProgressDialogFragment(activity.supportFragmentManager, file, resource, componentName, filemode)
    }

    private fun showProgressDialogFragment(
        fragmentManager: FragmentManager,
        fileToOpen: File?,
        resource: Resource,
        componentName: ComponentName? = null,
        fileMode: FileMode
    ) {
        // With a null file, nothing is shown and no error is raised here.
        fileToOpen?.let {
            DownloadProgressDialogFragment.newInstance(
                resource.name,
                fileToOpen,
                resource,
                componentName,
                fileMode
            ).show(fragmentManager, "DownloadProgressDialogFragment")
        }
    }
}
