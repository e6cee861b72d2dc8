/*
 * Holds one attachment shown while composing a mail, with its URIs, sizes, temporary id, source
 * and download status, and moves it across a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR relies on that order to rebuild instances. A
 * placeholder is recognised by a reserved name together with the IN_PROGRESS status.
 */
package com.meltarix.portal.android.mail.compose.data.attachment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ComposeAttachmentRepresentation(
    val name: String?,
    val id: Long?,
    val contentType: String?,
    val size: Long?,
    val base64EncodedSize: Long,
    val uri: Uri,
    val localUri: Uri,
    val thumbnailUri: Uri,
    val temporaryUuid: String,
    val attachmentSource: AttachmentSource,
    val attachmentStatus: AttachmentStatus
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readLong(),
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readParcelable(AttachmentSource::class.java.classLoader)!!,
        parcel.readParcelable(AttachmentStatus::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(id)
        parcel.writeString(contentType)
        parcel.writeValue(size)
        parcel.writeLong(base64EncodedSize)
        parcel.writeParcelable(uri, flags)
        parcel.writeParcelable(localUri, flags)
        parcel.writeParcelable(thumbnailUri, flags)
        parcel.writeString(temporaryUuid)
        parcel.writeParcelable(attachmentSource, flags)
        parcel.writeParcelable(attachmentStatus, flags)
    }

    /**
     * Returns true only when the name equals PLACEHOLDER_ATTACHMENT and the status is IN_PROGRESS,
     * so a DOWNLOADED item with that name does not count.
     */
    fun isPlaceHolderAttachment(): Boolean {
        return this.name == PLACEHOLDER_ATTACHMENT && attachmentStatus == AttachmentStatus.IN_PROGRESS
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComposeAttachmentRepresentation> {
        override fun createFromParcel(parcel: Parcel): ComposeAttachmentRepresentation {
            return ComposeAttachmentRepresentation(parcel)
        }

        override fun newArray(size: Int): Array<ComposeAttachmentRepresentation?> {
            return arrayOfNulls(size)
        }
        const val PLACEHOLDER_ATTACHMENT = "placeholder_attachment"
    }
}
