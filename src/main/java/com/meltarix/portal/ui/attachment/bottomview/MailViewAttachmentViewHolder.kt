/*
 * Binds one attachment row: bind fills the name and size text, shows the file-type icon, routes
 * save and open clicks to the shared AttachmentItemClickListener and sets the save-to-file button
 * state. A thumbnail may later replace the icon. Glide loads it from a local URI for encrypted
 * mail, or it comes from a CommandFactory download delivered on the main thread. One Disposable is
 * kept across binds, and each new attempt disposes the previous one so a recycled row shows only
 * its own attachment's image.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.commands.mail.CommandFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import de.web.mobile.android.mail.R

import timber.log.Timber

class MailViewAttachmentViewHolder(
    view: View,
    private val commandFactory: CommandFactory,
    private val attachmentItemClickListener: AttachmentItemClickListener,
    private val isSaveToCloudFeatureAvailable: Boolean,
    private val isEncryptedMail: Boolean = false
) : RecyclerView.ViewHolder(view) {

    /**
     * Subscription of the latest thumbnail download, kept so the next bind can cancel it before
     * the row shows another attachment.
     */
    private var disposable: Disposable? = null
    private val thumbIconImageView = view.findViewById<ImageView>(R.id.thumbIconImageView)
    private val fileNameViewTextView = view.findViewById<TextView>(R.id.fileNameTextView)
    private val fileSizeViewTextView = view.findViewById<TextView>(R.id.fileSizeTextView)
    private val saveToFileImageButton = view.findViewById<ImageButton>(R.id.saveToFileImageButton)
    private val saveToCloudImageButton = view.findViewById<ImageButton>(R.id.saveToCloudImageButton)

    /**
     * Resolved to whole pixels once per holder and used as both width and height of every
     * requested thumbnail.
     */
    private val attachmentImageSize =
        view.resources.getDimension(R.dimen.attachment_preview_image_size).toInt()

    fun bind(representation: AttachmentListItemRepresentation, position: Int) {
        fileNameViewTextView.text =
            if (representation.fileName.isNotEmpty()) {
                representation.fileName
            } else {
                context.getString(R.string.unknown_name)
            }
        val res = FileTypeInfoRes(context, representation.contentType, representation.fileName)
        // A size of 0 is shown as unknown rather than formatted; any other value, such as 2048,
        // goes to FileTypeInfoRes.
        fileSizeViewTextView.text = if (representation.fileSize == 0L) {
            context.getString(R.string.unknown_size)
        } else {
            res.getFileTypeAndSizeText(context, representation.fileSize)
        }
        // The type icon is set first and stays visible if no thumbnail loads. A thumbnail load still
        // running for the row's previous attachment is cleared first, so it cannot replace the icon.
        Glide.with(context).clear(thumbIconImageView)
        thumbIconImageView.setImageResource(res.iconRes)
        tryToLoadImageThumbnail(representation)

        // The flag is fixed per holder, so every row it binds shows or hides this button alike.
        saveToCloudImageButton.visibility = when (isSaveToCloudFeatureAvailable) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Listeners are replaced on every bind and capture this bind's representation and
        // position, so a click reports the row's data as of its last bind.
        saveToCloudImageButton.setOnClickListener {
            attachmentItemClickListener.onSaveToCloudClicked(
                representation.attachmentId,
                representation.attachmentUri,
                representation.fileName,
                representation.temporaryUri,
                position
            )
        }

        saveToFileImageButton.setOnClickListener {
            attachmentItemClickListener.onSaveToFileClicked(representation.attachmentId, position)
        }
        itemView.setOnClickListener {
            attachmentItemClickListener.onItemClicked(
                representation.attachmentId,
                representation.accountId,
                representation.mailId,
                representation.fileName,
                representation.contentType
            )
        }
        setFileIconState(representation.saveToFileIconState)
    }

    private fun tryToLoadImageThumbnail(representation: AttachmentListItemRepresentation) {
        Timber.d("tryToLoadImageThumbnail %s", representation)
        // Disposing before any branch is chosen means that even a row getting no thumbnail cannot
        // receive a late image meant for its previous attachment.
        disposable?.dispose()
        // Encrypted mail with a local copy loads that file directly, whatever its content type;
        // without a local copy it falls through to the image check.
        if (isEncryptedMail && representation.localPathUri != null) {
            Glide.with(itemView.context)
                .load(representation.localPathUri)
                .override(attachmentImageSize)
                .into(thumbIconImageView)
        } else if (representation.contentType.startsWith("image")) {
            commandFactory.createDownloadAttachmentThumbnailCommand(
                representation.attachmentId,
                representation.accountId,
                representation.attachmentUri,
                representation.mailId,
                attachmentImageSize,
                attachmentImageSize
            )?.let {
                // Results switch to the main thread before Glide touches the view; an empty
                // Optional or an error leaves the icon in place, and errors are only logged.
                disposable = it
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ uriOptional ->
                        uriOptional.ifPresent {
                            Glide.with(itemView.context)
                                .load(it)
                                .centerInside()
                                .into(thumbIconImageView)
                        }
                    }, { e -> Timber.e(e, "Error with downloadAttachmentThumbnailCommand") })
            }
        }
    }

    /**
     * Only a drawable that inflates as an AnimatedVectorDrawable is started; any other drawable is
     * just shown.
     */
    private fun setFileIconState(fileIconState: SaveToFileIconState) {
        saveToFileImageButton.setImageResource(fileIconState.iconDrawableRes)
        (saveToFileImageButton.drawable as? AnimatedVectorDrawable)?.start()
    }

    val context: Context
        get() {
            return itemView.context
        }
}
