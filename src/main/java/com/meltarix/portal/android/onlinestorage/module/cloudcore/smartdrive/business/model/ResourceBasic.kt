/*
 * Abstract Parcelable base for resource models. It declares the properties that resources share
 * and derives isMedia from mimeType. Its companion collects resource IDs from any mix of
 * subclasses.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import kotlin.jvm.JvmStatic

abstract class ResourceBasic : Parcelable {
    abstract val resourceId: String

    abstract val name: String

    /**
     * Must not be null, because isMedia passes it to the MimeUtils image, video and audio checks
     * on every read.
     */
    abstract val mimeType: String

    abstract val resourceType: ResourceType

    abstract val eTag: String?

    abstract val thumbnailUri: String?

    abstract val creationMillis: Long

    abstract val parentResourceId: String

    abstract val description: String?

    val isMedia: Boolean
        get() = MimeUtils.isImage(mimeType) || MimeUtils.isVideo(mimeType) || MimeUtils.isAudio(mimeType)

    companion object {
        @JvmStatic
        fun getArrayOfResKeys(items: Collection<ResourceBasic>): Array<String?> {
            // The array is sized to the collection and filled in iteration order. An empty
            // collection gives an empty array, and duplicate IDs are kept.
            val keys = arrayOfNulls<String>(items.size)
            var i = 0
            items.forEach { resourceBasic ->
                keys[i++] = resourceBasic.resourceId
            }
            return keys
        }
    }
}
