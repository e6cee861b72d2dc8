/*
 * Describes the outcome of trying to open a resource as a closed set of cases, each of which
 * ResourceOpener turns into one UI action. The actions are starting the media browser, an external
 * viewer or an export target, showing a download dialog or a malware warning, returning the file
 * to the caller, or showing a short error message. Because the hierarchy is sealed, a when over it
 * can cover every case without an else branch.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import java.io.File

sealed class OpenResourceState {

    class LaunchMediaBrowser(
        val resources: List<ResourceBasic>,
        val selectedResource: Resource,
        val isExternalShare: Boolean
    ) : OpenResourceState()

    class LaunchExternalActivity(
        val selectedResource: Resource,
        val accountId: AccountId
    ) : OpenResourceState()

    class LaunchShareIntent(
        val selectedResource: Resource,
        val componentName: ComponentName,
        val accountId: AccountId
    ) : OpenResourceState()

    /**
     * Unlike in LaunchShareIntent, componentName is nullable here. It is passed to the download
     * dialog together with the target file and its FileMode.
     */
    class ProgressDialog(
        val resource: Resource,
        val fileToDownloadTo: File,
        val fileMode: FileMode,
        val componentName: ComponentName?
    ) : OpenResourceState()

    class ReturnFile(
        val selectedResource: Resource,
        val accountId: AccountId
    ) : OpenResourceState()

    /**
     * Each message object carries only a string resource id, which ResourceOpener shows in a
     * snackbar. A new error case needs only another object here with its string.
     */
    sealed class Message(@StringRes val stringRes: Int) : OpenResourceState() {
        object FolderDoesntExist : Message(R.string.cloud_error_open_folder)
        object UnsupportedBySystem : Message(R.string.cloud_error_open_file_unsupported_by_system)
        object NoInternet : Message(R.string.alert_text_connection_unsuccessful)
        object CanNotDownload : Message(R.string.cloud_error_can_not_download)
    }

    class MalwareDialog(
        val selectedResource: Resource,
        val source: FileOpenScreen
    ) : OpenResourceState()
}
