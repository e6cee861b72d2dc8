/*
 * Runs copy, move, upload and other operations whose target is the folder currently open in the
 * inherited explorer state. UI calls go in through the trigger methods, which check connectivity,
 * permissions or name conflicts first. Each outcome goes back to the screen as a one-shot LiveData
 * event: a progress dialog, a conflict dialog, a success callback, an error or a snackbar. A copy
 * or move shows the progress dialog before the repository call. The dialog is hidden again either
 * when that call throws a SmartDriveException or when onCopyFinished or onMoveFinished reports the
 * result.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Passes every collaborator on to ExplorerViewModel. It keeps the repository, permissions, context
 * and scope for its own target-operation flow. The default scope runs on the main dispatcher with
 * a SupervisorJob, so one failed child coroutine does not cancel the others.
 */
class TargetOperationViewModel(
    explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    tracker: Tracker,
    private val applicationContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    internal val sendTextIntentHelper: SendTextIntentHelper,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob()),
    ioDispatcher: CoroutineDispatcher = CDispatchers.IO
) : ExplorerViewModel(
    explorerRepository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    containerEvents,
    folderContentStateMachine,
    resourceRepository,
    transferHelper,
    androidPermissions,
    tracker,
    applicationContext,
    resourceOpenerDecider,
    viewModelScope,
    ioDispatcher
) {
    val resourcePathLiveData: LiveData<String?> = resourcePath

    /**
     * Each dialog and callback event sits in a private SingleLiveData and is exposed read-only as
     * LiveData, so only this class can post it.
     */
    private val _showProgressDialog = SingleLiveData<ProgressDetail>()
    val showProgressDialogLiveData: LiveData<ProgressDetail>
        get() = _showProgressDialog
    private val _hideProgressDialog = SingleLiveData<Unit>()
    val hideProgressDialogLiveData: LiveData<Unit>
        get() = _hideProgressDialog
    private val _conflictResolutionDialog = SingleLiveData<ConflictDetail>()
    val conflictResolutionDialogLiveData: LiveData<ConflictDetail>
        get() = _conflictResolutionDialog
    private val _opSuccessfulCallback = SingleLiveData<AbstractChildrenOperation<ResponsePartialInfoCompact>>()
    val opSuccessfulCallbackLiveData: LiveData<AbstractChildrenOperation<ResponsePartialInfoCompact>>
        get() = _opSuccessfulCallback

    fun triggerOperation(
        operation: String,
        sourceContainer: String?,
        resources: List<Resource>,
        sharedFromAnotherApp: Boolean,
        intent: Intent
    ) {
        // Nothing is launched when the connection check returns false.
        if (performConnectionStateCheckAndShowSnackbar()) {
            // The runner object is itself the coroutine block. It gets this view model so it can
            // call back into it, together with the operation name, the resources and the incoming
            // intent.
            viewModelScope.launch(
                block = TargetOperationViewModelOperationRunner(
                    operation,
                    this,
                    sourceContainer,
                    resources,
                    intent,
                    sharedFromAnotherApp
                )
            )
        }
    }

    /**
     * True only for plain text with no file URIs, e.g. text shared from another app. "text/plain"
     * with one URI gives false.
     */
    internal fun isCopiedTextIntent(intentType: String?, fileUris: List<Uri>) = intentType == "text/plain" && fileUris.isEmpty()

    /**
     * The default canProceedForUris checks read access only on the first URI and rejects any
     * media-store image or video URI. So a list holding one external image URI falls back to
     * whether the app holds the read permission.
     */
    fun triggerAdd(
        uris: List<Uri>,
        sharedFromAnotherApp: Boolean,
        canProceedForUris: Boolean = hasReadPermissionForUri(uris) && !containsMediaUri(uris)
    ) {
        // An empty list passes the default check (the first-URI check yields true, the media check
        // false), so an upload dialog with no URIs is posted.
        if (canProceedForUris || androidPermissions.isReadPermissionGranted) {
            uploadDialog.value = UploadPayload(
                uris = uris,
                accountId = onlineStorageAccountManager.selectedAccountId!!,
                targetFolderResourceId = currentResourceId,
                dialogShouldCloseActivity = true,
                sharedFromAnotherApp = sharedFromAnotherApp
            )
        } else {
            // Asks the UI for read permission instead of posting the upload dialog.
            requestReadPermission.value = true
        }
    }

    fun triggerCopyOrMove(
        operationPerformer: GenericTargetOperationPerformer,
        sourceContainer: String?,
        resources: List<Resource>,
        autoRename: Boolean = false,
        progressTitle: Int = R.string.cloud_txt_please_wait,
        progressText: Int
    ) {
        // The target is the folder open at the moment of the call.
        val target = currentResourceId
        val title = applicationContext.getString(progressTitle)
        val text = applicationContext.getString(progressText)
        performTargetOperationWithCheck(
            target,
            sourceContainer,
            resources,
            title,
            text,
            operationPerformer,
            autoRename
        )
    }

    fun performTargetOperation(
        progressDetail: ProgressDetail,
        conflictResolution: TargetOperationConflictResolution
    ) {
        // Runs on viewModelScope, so LiveData values are set on its dispatcher, which is main by
        // default.
        viewModelScope.launch {
            try {
                // The progress dialog is shown before the repository call starts; on success it
                // stays up until processCopyOrMoveOpResults hides it.
                _showProgressDialog.value = progressDetail
                resourceRepository.performTargetOperation(
                    progressDetail.operationPerformer,
                    conflictResolution
                )
            } catch (e: SmartDriveException) {
                // Only SmartDriveException is caught here. It hides the progress dialog and hands
                // the exception to the inherited error LiveData.
                _hideProgressDialog.call()
                Timber.w(e, "Error in performing the target operation")
                error.value = e
            }
        }
    }

    private fun performTargetOperationWithCheck(
        target: String,
        sourceParentContainer: String?,
        resources: List<Resource>,
        progressTitle: String,
        progressText: String,
        targetOperationPerformer: GenericTargetOperationPerformer,
        autoRename: Boolean
    ) {
        // Copying or moving into the folder the items already live in is refused with a snackbar.
        if (!StringUtils.areEqual(sourceParentContainer, target)) {
            // With autoRename the conflict lookup is skipped and the count is taken as 0, so the
            // operation goes straight ahead with RENAME.
            val numOfConflictingItems = if (autoRename) {
                0
            } else {
                // Called directly on the caller's thread, outside any coroutine. Example: three
                // resources, two of whose names already exist in the target, give 2.
                resourceRepository.getNumberOfConflictingItems(target, resources)
            }
            val progressDetail = ProgressDetail(
                targetOperationPerformer,
                progressTitle,
                progressText
            )
            if (numOfConflictingItems > 0) {
                // The conflict dialog gets the count and the ProgressDetail, which holds the
                // performer and texts that performTargetOperation needs once a resolution is
                // chosen.
                _conflictResolutionDialog.value = ConflictDetail(progressDetail, numOfConflictingItems)
            } else {
                // With no conflicts, NONE is used unless autoRename asked for RENAME.
                performTargetOperation(
                    progressDetail,
                    if (autoRename) {
                        TargetOperationConflictResolution.RENAME
                    } else {
                        TargetOperationConflictResolution.NONE
                    }
                )
            }
        } else {
            showSnackBar(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_error_same_source_target_move)
        }
    }

    /**
     * Only the first URI is checked; a null or empty list counts as readable.
     */
    private fun hasReadPermissionForUri(uris: List<Uri>?): Boolean =
        uris?.firstOrNull()?.let {
            FileUtils.hasPermissionToReadUri(applicationContext, it)
        } ?: true

    /**
     * A null list counts as holding no media URI.
     */
    private fun containsMediaUri(uris: List<Uri>?) =
        uris?.any {
            isMediaUri(it)
        } ?: false

    /**
     * Matches by string prefix against the external image and video content URIs, so any item URI
     * below those collections counts as media.
     */
    private fun isMediaUri(uri: Uri?): Boolean =
        uri?.let {
            val uriString = uri.toString()
            val externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
            val externalVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()
            return uriString.startsWith(externalImagesUri) || uriString.startsWith(externalVideoUri)
        } ?: false

    /**
     * Copy and move finish through the same result handling.
     */
    fun onCopyFinished(copyOp: CopyResourcesOperation) {
        processCopyOrMoveOpResults(copyOp)
    }

    fun onMoveFinished(moveOp: MoveResourcesOperation) {
        processCopyOrMoveOpResults(moveOp)
    }

    /**
     * The progress dialog is hidden first, whatever the outcome.
     */
    private fun processCopyOrMoveOpResults(op: AbstractChildrenOperation<ResponsePartialInfoCompact>) {
        _hideProgressDialog.call()
        // The error count comes from the operation's multipart result. Zero posts the operation as
        // the success event, a positive count shows an item-name error, and a negative count is
        // reported as a handled crash.
        val errorCount = op.countMultipartErrors(op.result)
        if (errorCount == 0) {
            // Observers get the finished operation itself and can read its result.
            _opSuccessfulCallback.setValue(op)
        } else if (errorCount > 0) {
            // At least one error has occurred
            showSnackBar(R.string.cloud_error_item_name)
        } else {
            // This case must not happen
            showSnackBar(R.string.cloud_error_http_generic)
            CrashInfo.submitHandledCrash(RuntimeException("Error count for copy/move operation is negative"))
        }
    }
}
