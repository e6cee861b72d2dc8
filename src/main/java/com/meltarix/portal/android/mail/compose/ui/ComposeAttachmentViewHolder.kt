/*
 * Binds one attachment to a row of the compose attachment list. A placeholder shows a progress bar
 * with copying text and gets the "placeholder_attachment" sentinel as its UUID, which
 * AttachmentsSwipeHandler reads to block swiping. A real attachment shows its name plus type and
 * size text from FileTypeInfoRes. Its icon is either a thumbnail loaded with Glide or the
 * file-type icon.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes

class ComposeAttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read by the swipe handler to decide swipeability and to name the attachment to delete; null
     * until bind runs.
     */
    var associatedTemporaryUuid: String? = null
        private set

    private val context: Context
        get() = itemView.context

    private val progressBar: ProgressBar = view.findViewById(R.id.composeAttachmentsProgressBar)
    private val imageView: ImageView = view.findViewById(R.id.composeAttachmentImageView)
    private val titleTextView: TextView = view.findViewById(R.id.composeAttachmentTitleTextView)
    private val textTextView: TextView = view.findViewById(R.id.composeAttachmentTextTextView)

    fun bind(representation: ComposeAttachmentRepresentation) {
        // The views are recycled, so each branch resets the visibility of both the progress bar
        // and the image and rewrites every text.
        if (representation.isPlaceHolderAttachment()) {
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            associatedTemporaryUuid = "placeholder_attachment"
            titleTextView.setText(R.string.compose_attachment_copying_title)
            textTextView.setText(R.string.compose_attachment_copying_text)
        } else {
            progressBar.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
            associatedTemporaryUuid = representation.temporaryUuid
            titleTextView.text = representation.name
            val fileTypeInfoRes = FileTypeInfoRes(
                context,
                representation.contentType.orEmpty(),
                representation.name.orEmpty()
            )

            textTextView.text = fileTypeInfoRes.getFileTypeAndSizeText(
                itemView.context,
                representation.size
            )
            // Uri.EMPTY means there is no thumbnail, so the generic icon for the file type is
            // shown directly.
            if (representation.thumbnailUri != Uri.EMPTY) {
                setAttachmentIcon(
                    representation.thumbnailUri,
                    fileTypeInfoRes.iconRes
                )
            } else {
                imageView.setImageResource(fileTypeInfoRes.iconRes)
            }
        }
    }

    private fun setAttachmentIcon(thumbnailUri: Uri, defaultIconRes: Int) {
        // The file-type icon shows while the thumbnail loads and again if loading fails. The
        // application context is passed to Glide rather than the row's context.
        Glide.with(context.applicationContext).load(thumbnailUri)
            .placeholder(defaultIconRes)
            .error(defaultIconRes)
            .into(imageView)
    }
}
