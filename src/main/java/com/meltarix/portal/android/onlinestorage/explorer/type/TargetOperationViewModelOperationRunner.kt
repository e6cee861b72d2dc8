package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Intent

import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.CopyOperationPerformer
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.MoveOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver

import kotlinx.coroutines.CoroutineScope
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

/**
 * Runs the requested target operation (add, copy, move or copy with auto rename) on the view model.
 */
internal class TargetOperationViewModelOperationRunner(
    private val operation: String,
    private val manager: TargetOperationViewModel,
    private val sourceContainer: String?,
    private val resources: List<Resource>,
    private val intent: Intent,
    private val sharedFromAnotherApp: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the four listed operation strings do anything; any other value, including an empty one,
     * falls through the when and the closure does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            operation == TargetOperationActivity.OPERATION_COPY -> manager.triggerCopyOrMove(CopyOperationPerformer(sourceContainer, manager.currentResourceId, resources), sourceContainer, resources, false, progressText = R.string.cloud_async_message_cp)
            // Differs from plain copy only in the fourth argument, true, which asks for auto
            // rename; the progress title is the default, as for plain copy.
            operation == TargetOperationActivity.OPERATION_COPY_AUTO_RENAME -> manager.triggerCopyOrMove(CopyOperationPerformer(sourceContainer, manager.currentResourceId, resources), sourceContainer, resources, true, progressText = R.string.cloud_async_message_cp)
            operation == TargetOperationActivity.OPERATION_MOVE -> manager.triggerCopyOrMove(MoveOperationPerformer(sourceContainer, manager.currentResourceId, resources), sourceContainer, resources, false, progressText = R.string.cloud_async_message_move)
            operation == TargetOperationActivity.OPERATION_ADD -> {
                val uris = IntentResolver.getUris(intent)
                // Text shares are checked first because their URIs are not added directly; the
                // URIs read from the intent are only added in the else branch.
                if (manager.isCopiedTextIntent(intent.type, uris)) {
                    // Shared text is first written to a file, which is then added instead
                    val sendTextIntent = manager.sendTextIntentHelper.createFileOutOfTextIntentAndReturnFileIntent(intent, manager.onlineStorageAccountManager.getSelectedAccountId()!!)
                    val textFileUri = IntentResolver.getUris(sendTextIntent)
                    manager.triggerAdd(textFileUri, sharedFromAnotherApp)
                } else {
                    manager.triggerAdd(uris, sharedFromAnotherApp)
                }
            }
        }
    }
}
