/*
 * Decides how a chosen storage resource should be opened and publishes the outcome as an
 * OpenResourceState on one LiveData. Callers get that LiveData from getOpenState, which also
 * subscribes this instance to the default EventBus. handleResource then picks a state from the
 * file mode, the resource's flags and whether the file is already on disk. When the file has to be
 * fetched first, a download is started and a progress state is posted. The later
 * DownloadFinishedEvent arrives in onEvent, which posts the final launch, return or share state.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

class ResourceOpenerDecider(
    val appContext: Context,
    val networkUtils: NetworkUtils,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val fileUtil: FileUtilsWrapper,
    private val resourceHelper: ResourceHelperWrapper,
    private val downloadServiceLauncher: DownloadService.DownloadServiceLauncher
) {
    /**
     * Both handleResource and onEvent set this with postValue, so observers receive states on the
     * main thread. If several values are posted before it runs, only the last is delivered.
     */
    private val openResource = MutableLiveData<Event<OpenResourceState>>()

    // Registers for download events on first access
    fun getOpenState(): LiveData<Event<OpenResourceState>> {
        // EventBus throws if a subscriber that is already registered registers again, so repeated
        // calls must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return openResource
    }

    /**
     * The accountId default is evaluated on each call and uses !!, so omitting accountId when no
     * account is selected throws NullPointerException.
     */
    fun handleResource(
        resource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId = onlineStorageAccountManager.getSelectedAccountId()!!,
        parentResourceId: String,
        fileMode: FileMode = FileMode.MODE_VIEW,
        bypassMalwareDialog: Boolean = true,
        componentName: ComponentName? = null,
        fileOpenScreen: FileOpenScreen
    ) {
        openResource.postValue(
            Event(
                determineState(
                    resource,
                    resources,
                    accountId,
                    parentResourceId,
                    fileMode,
                    bypassMalwareDialog,
                    componentName,
                    fileOpenScreen
                )
            )
        )
    }

    private fun determineState(
        resource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId,
        parentResourceId: String,
        fileMode: FileMode,
        bypassMalwareDialog: Boolean,
        componentName: ComponentName?,
        fileOpenScreen: FileOpenScreen
    ): OpenResourceState {
        // Only MODE_VIEW and MODE_TARGET_FILE are accepted here. Any other mode, MODE_SHARE
        // included, throws, even though onEvent accepts MODE_SHARE.
        return when (fileMode) {
            FileMode.MODE_VIEW -> {
                // Branch order decides the result. For example, a media file flagged as malware
                // with bypassMalwareDialog false gets the dialog, and a media file goes to the
                // media browser even if the device could open it.
                when {
                    resource.malware != null && !bypassMalwareDialog -> {
                        OpenResourceState.MalwareDialog(resource, fileOpenScreen)
                    }
                    resource.isMedia -> {
                        // The decrypted shared item is requested only when the file was opened
                        // from the external shares screen.
                        val usesDecryptedSharedItem = fileOpenScreen == FileOpenScreen.EXTERNAL_SHARES
                        OpenResourceState.LaunchMediaBrowser(resources, resource, usesDecryptedSharedItem)
                    }
                    // A file the device can open is launched directly if it is already on disk;
                    // otherwise a download is attempted first.
                    fileUtil.deviceCanHandleFileType(resource, accountId, appContext) -> {
                        if (fileUtil.isFileOnDisk(resource, accountId)) {
                            OpenResourceState.LaunchExternalActivity(resource, accountId)
                        } else {
                            downloadFile(accountId, resource, parentResourceId, fileMode, componentName)
                        }
                    }
                    // This is reached only when the device cannot open the type. A temp container
                    // reports a missing folder, and every other case is unsupported.
                    resource.isContainer && resourceHelper.isTempResource(resource.resourceId) -> {
                        OpenResourceState.Message.FolderDoesntExist
                    }
                    else -> OpenResourceState.Message.UnsupportedBySystem
                }
            }
            // Returning a file skips the malware and media checks that view mode applies.
            FileMode.MODE_TARGET_FILE -> {
                if (fileUtil.isFileOnDisk(resource, accountId)) {
                    OpenResourceState.ReturnFile(resource, accountId)
                } else {
                    downloadFile(accountId, resource, parentResourceId, fileMode, componentName)
                }
            }
            else -> {
                throw IllegalArgumentException("We dont handle such filemode: $fileMode")
            }
        }
    }

    private fun downloadFile(
        accountId: AccountId,
        resource: Resource,
        parentResourceId: String,
        fileMode: FileMode,
        componentName: ComponentName?
    ): OpenResourceState {
        // Without a network connection, no download is started.
        return if (networkUtils.hasActiveNetworkConnection()) {
            // A null return means the download did not start. A non-null file goes into the
            // progress state together with the mode and component.
            val file = downloadServiceLauncher.startAsyncDownload(appContext, accountId, resource, parentResourceId)
            if (file != null) {
                OpenResourceState.ProgressDialog(resource, file, fileMode, componentName)
            } else {
                OpenResourceState.Message.CanNotDownload
            }
        } else {
            OpenResourceState.Message.NoInternet
        }
    }

    /**
     * This runs on the main thread for every DownloadFinishedEvent on the default bus while this
     * instance is registered. The download that triggered the event does not matter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadFinishedEvent: DownloadProgressDialogFragment.DownloadFinishedEvent) {
        val resource = downloadFinishedEvent.resource
        val fileMode = downloadFinishedEvent.fileMode
        val state: OpenResourceState

        // A null resource returns early and posts nothing. The account comes from the current
        // selection, not from the accountId used for the download, and !! throws if no account is
        // selected.
        state = resource?.let {
            when (fileMode) {
                FileMode.MODE_VIEW -> OpenResourceState.LaunchExternalActivity(
                    it,
                    onlineStorageAccountManager.getSelectedAccountId()!!
                )
                FileMode.MODE_TARGET_FILE -> OpenResourceState.ReturnFile(
                    it,
                    onlineStorageAccountManager.getSelectedAccountId()!!
                )
                FileMode.MODE_SHARE -> OpenResourceState.LaunchShareIntent(
                    it,
                    downloadFinishedEvent.componentName,
                    onlineStorageAccountManager.getSelectedAccountId()!!
                )
                else -> throw java.lang.IllegalArgumentException("mode not supported")
            }
        } ?: return

        openResource.postValue(Event(state))
    }
}
