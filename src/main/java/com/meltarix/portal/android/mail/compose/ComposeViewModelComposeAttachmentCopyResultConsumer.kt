/*
 * Handles one attachment copy result: it rebuilds the shared attachment list from the current
 * LiveData value, adds the copied attachment or posts an error state, drops the matching
 * placeholder and publishes the list again.
 */
package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Consumer
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.util.viewmodel.Event
import java.util.concurrent.atomic.AtomicReference

internal class ComposeViewModelComposeAttachmentCopyResultConsumer(
    private val attachments: AtomicReference<MutableList<ComposeAttachmentRepresentation>?>,
    private val compose: ComposeViewModelCompose
) : Consumer<AttachmentCopyResult> {

    override fun accept(result: AttachmentCopyResult) {
        // The shared reference is reset from composeAttachments on every result, so placeholders
        // published earlier by the copy starter are part of the list being edited.
        attachments.set(compose.composeAttachments.value?.toMutableList() ?: mutableListOf())
        when (result.status) {
            AttachmentCopyResultStatus.SUCCESS -> {
                // A successful result without a representation adds nothing and posts no state.
                result.composeAttachmentRepresentation?.let {
                    attachments.get()!!.add(it)
                    compose.attachmentStateLiveData.value = Event(AttachmentState.ADDED)
                }
            }
            AttachmentCopyResultStatus.NOT_ENOUGH_SPACE -> {
                compose.attachmentStateLiveData.value = Event(AttachmentState.NOT_ENOUGH_SPACE)
            }
            AttachmentCopyResultStatus.FILE_NOT_FOUND -> {
                compose.attachmentStateLiveData.value = Event(AttachmentState.FILE_NOT_FOUND)
            }
            AttachmentCopyResultStatus.SURREPTITIOUS_FILE -> {
                compose.attachmentStateLiveData.value = Event(AttachmentState.SURREPTITIOUS_FILE)
            }
            else -> { }
        }
        // Placeholder removal runs for every status and matches on the source uri, so a failed
        // copy also clears its entry.
        attachments.get()!!.firstOrNull { it.isPlaceHolderAttachment() && it.uri == (result.uri) }?.let {
            attachments.get()!!.remove(it)
        }
        // LiveData.setValue is used here, so this must run on the main thread.
        compose.composeAttachments.value = attachments.get()
    }
}
