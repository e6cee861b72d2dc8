/*
 * Builds the attachment gallery and preview view models for ViewModelProvider and hands each the
 * dependencies injected into this factory. create tests the requested class against each supported
 * type in order. Each preview view model gets its own PdfPagesRenderer built from the stored
 * context. Any other requested class ends in an IllegalArgumentException, never a null.
 */
package com.meltarix.portal.ui.attachment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryViewModel
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewViewModel
import com.meltarix.portal.ui.attachment.preview.PdfPagesRenderer
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import dagger.Reusable

@Reusable
class AttachmentViewModelFactory(
    private val attachmentRepository: AttachmentRepository,
    private val commandFactory: CommandFactory,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val preferences: Preferences,
    private val context: Context,
    private val saveAttachmentToFile: SaveAttachmentToFile
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself hits this
            // first branch and yields a gallery view model.
            modelClass.isAssignableFrom(AttachmentGalleryViewModel::class.java) -> {
                AttachmentGalleryViewModel(attachmentRepository, preferences)
            }
            modelClass.isAssignableFrom(AttachmentPreviewViewModel::class.java) -> {
                AttachmentPreviewViewModel(
                    commandFactory,
                    tokenizedAttachmentUriCreator,
                    connectivityManagerWrapper,
                    attachmentRepository,
                    PdfPagesRenderer(context = context),
                    saveAttachmentToFile
                )
            }
            else -> {
                throw IllegalArgumentException(
                    "Only AttachmentViewModelFactory can be created by this factory"
                )
            }
        }
        // The cast is unchecked; it rests on the chosen branch having built a subtype of
        // modelClass.
        return viewModel as T
    }
}
