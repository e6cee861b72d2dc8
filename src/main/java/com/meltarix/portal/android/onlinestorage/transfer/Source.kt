/*
 * Describes one bulk-upload file as a parcelable sealed type with two variants: a manually picked
 * URI with an optional existing resource id, or an automatic media entry with its id, date taken
 * and file type.
 */
package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.IntDef
import kotlinx.parcelize.Parcelize

/**
 * Represents source file of bulk upload.
 */
sealed class Source : Parcelable {

    abstract val uri: Uri
    abstract val mediaId: Long
    abstract val dateTaken: Long
    abstract val existingResourceId: String?
    abstract val fileType: Int

    @Parcelize
    data class Manual @JvmOverloads constructor(
        override val uri: Uri,
        override val existingResourceId: String? = null
    ) : Source() {
        /**
         * Manual sources have no media metadata, so they report the -1 sentinels and the OTHER
         * file type.
         */
        override val mediaId: Long
            get() = UNDEFINED_MEDIA_ID
        override val dateTaken: Long
            get() = UNDEFINED_DATE_TAKEN
        override val fileType: Int
            get() = OTHER
    }

    @Parcelize
    data class Automatic(
        override val uri: Uri,
        override val mediaId: Long,
        override val dateTaken: Long,
        override val fileType: Int
    ) : Source() {
        /**
         * Automatic sources never carry an existing resource id.
         */
        override val existingResourceId: String?
            get() = null
    }

    /**
     * Source retention means only lint checks these three codes; nothing is enforced at runtime.
     */
    @IntDef(VIDEO, PHOTO, OTHER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FileType

    companion object {

        const val UNDEFINED_MEDIA_ID = -1L
        const val UNDEFINED_DATE_TAKEN = -1L

        const val VIDEO = 0
        const val PHOTO = 1
        const val OTHER = 2

        @JvmStatic
        fun fromUris(uris: Collection<Uri>?): List<Manual> {
            val result = mutableListOf<Manual>()
            // A null collection gives an empty list, and each URI, duplicates included, becomes
            // one Manual without a resource id.
            uris?.forEach { uri ->
                result.add(Manual(uri))
            }
            return result
        }
    }
}
