package com.meltarix.portal.model

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.mail.types.FolderTypes

/**
 * Immutable [MailList] implementation holding a folder ID.
 *
 *
 * A folder can either be an [isVirtual] folder or a common IMAP folder.
 *
 *
 * An [VirtualFolder] is a folder that does not exist as an IMAP folder on the server.
 *
 * An [ImapFolder] is a folder that exists as an IMAP folder on the server.
 */
sealed class Folder(open val folderId: Long, val isVirtual: Boolean) : MailList {

    /**
     * Parcels only the folder ID; the subtype is restored by which CREATOR reads it, so the caller
     * must know the concrete class.
     */
    data class ImapFolder(override val folderId: Long) : Folder(folderId, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(folderId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImapFolder> = object : Parcelable.Creator<ImapFolder> {
                override fun createFromParcel(parcel: Parcel): ImapFolder {
                    return ImapFolder(parcel.readLong())
                }

                override fun newArray(size: Int): Array<ImapFolder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same single-long parcel layout as ImapFolder; isVirtual is fixed to true by the subtype
     * rather than written.
     */
    data class VirtualFolder(override val folderId: Long) : Folder(folderId, true) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(folderId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VirtualFolder> = object : Parcelable.Creator<VirtualFolder> {
                override fun createFromParcel(parcel: Parcel): VirtualFolder {
                    return VirtualFolder(parcel.readLong())
                }

                override fun newArray(size: Int): Array<VirtualFolder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A folder counts as invalid by its ID alone, so a VirtualFolder with ID -300 is invalid too,
     * not only the InvalidFolder constant.
     */
    val isInvalidFolder: Boolean
        get() = folderId == FolderTypes.FOLDER_ID_INVALID || this == InvalidFolder

    companion object {
        @JvmField
        val InvalidFolder = ImapFolder(FolderTypes.FOLDER_ID_INVALID)

        /**
         * Returns a [VirtualFolder] if [isVirtual] is set, otherwise an [ImapFolder].
         *
         * @param folderId
         * The folder ID.
         * @return New [Folder] instance.
         */
        @JvmStatic
        fun withFolderId(folderId: Long, isVirtual: Boolean): Folder {
            // Lets callers that hold only an ID and a flag rebuild the right subtype, e.g. after
            // storing both separately.
            return if (isVirtual) {
                VirtualFolder(folderId)
            } else {
                ImapFolder(folderId)
            }
        }
    }
}
