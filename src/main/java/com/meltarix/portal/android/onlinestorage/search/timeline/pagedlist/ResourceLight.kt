/*
 * Holds a compact, parcelable form of a Resource that keeps only its timeline fields, and converts
 * in both directions. create packs the strings into smaller forms: ids become longs, the MIME type
 * becomes MediaTypeLight, and the eTag and thumbnail become ISO-8859-1 bytes with the https scheme
 * removed from the thumbnail. The public overriding properties unpack these values each time they
 * are read, and toResource rebuilds a full Resource from them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.toSystemFolder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import kotlinx.parcelize.Parcelize

import java.nio.charset.Charset

/**
 * This data class represents a [Resource] and only holds the data required
 * for the timeline feature.
 * Private attributes contain information on a different format than what they represent,
 * please use the public instead.
 */
@Parcelize
data class ResourceLight(
    private val _resourceId: Long,
    override val name: String,
    private val _mimeType: MediaTypeLight,
    private val _eTag: ByteArray,
    private val _thumbnailUri: ByteArray?,
    override val creationMillis: Long,
    private val _parentResourceId: Long,
    override val description: String?
) : ResourceBasic() {

    override val resourceId: String
        get() = longToResourceId(_resourceId)

    override val resourceType: ResourceType
        get() = ResourceType.FILE

    override val mimeType: String
        get() = _mimeType.mimeType

    /**
     * Decodes with the same charset create used. ISO-8859-1 maps each byte to one char, so an eTag
     * made only of Latin-1 characters reads back unchanged; any other characters were replaced
     * when it was encoded.
     */
    override val eTag: String
        get() = String(_eTag, ISO_88591)

    override val thumbnailUri: String?
        get() = _thumbnailUri?.let { HTTPS + String(it, ISO_88591) }

    override val parentResourceId: String
        get() = longToResourceId(_parentResourceId)

    /**
     * Reverses resourceIdToLong: a positive number becomes resource/<n>, for example 42 becomes
     * resource/42. Zero or negative values are looked up as system folders, so a system folder
     * round-trips only when its int value is zero or below.
     */
    private fun longToResourceId(resourceIdLong: Long): String {
        return if (resourceIdLong > 0) {
            "resource/$resourceIdLong"
        } else {
            val currentFolder = Contract.SystemFolder.fromIntValue(resourceIdLong.toInt())
            currentFolder.resourceId
        }
    }

    // Byte arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceLight) return false
        if (_resourceId != other._resourceId) return false
        if (name != other.name) return false
        if (_mimeType != other._mimeType) return false
        if (!_eTag.contentEquals(other._eTag)) return false
        if (resourceType != other.resourceType) return false
        // A null thumbnail and a non-null one are unequal, two nulls are equal, and two arrays are
        // compared by content.
        if (_thumbnailUri != null) {
            if (other._thumbnailUri == null) return false
            if (!_thumbnailUri.contentEquals(other._thumbnailUri)) return false
        } else if (other._thumbnailUri != null) return false
        if (creationMillis != other.creationMillis) return false
        if (_parentResourceId != other._parentResourceId) return false
        if (description != other.description) return false
        return true
    }

    /**
     * Uses contentHashCode for the arrays, so instances that are equal under the content-based
     * equals also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = _resourceId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + _mimeType.hashCode()
        result = 31 * result + _eTag.contentHashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + (_thumbnailUri?.contentHashCode() ?: 0)
        result = 31 * result + creationMillis.hashCode()
        result = 31 * result + _parentResourceId.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    companion object {

        private val ISO_88591 = Charset.forName("ISO-8859-1")
        private const val HTTPS = "https://"

        fun create(
            resourceId: String,
            name: String,
            mimeType: String,
            eTag: String,
            thumbnailUri: String?,
            creationMillis: Long,
            parentResourceId: String,
            description: String?
        ) = ResourceLight(
            resourceIdToLong(resourceId),
            name,
            MediaTypeLight.fromMimeType(mimeType),
            eTag.toByteArray(ISO_88591),
            thumbnailUri?.let { uri -> uri.replace(HTTPS, "").toByteArray(ISO_88591) },
            creationMillis,
            resourceIdToLong(parentResourceId),
            description
        )

        /**
         * Parses the text after the first slash, or the whole string if there is no slash, so
         * resource/42 and 42 both give 42. Any id that is not numeric is resolved as a system
         * folder, and one that toSystemFolder cannot resolve throws at the !! assertion.
         */
        private fun resourceIdToLong(resourceId: String): Long {
            return try {
                resourceId.substringAfter("/").toLong()
            } catch (nfe: NumberFormatException) {
                resourceId.toSystemFolder()!!.intValue.toLong()
            }
        }

        /**
         * Builds a full Resource of type FILE with a normalized name. Each field that
         * ResourceLight does not keep is filled with a fixed null, false, -1L or 0L default.
         */
        fun ResourceLight.toResource(): Resource {
            return Resource(
                resourceId,
                name,
                ResourceHelper.normalizeFileName(name),
                mimeType,
                ResourceType.FILE,
                eTag,
                null,
                -1L,
                false,
                thumbnailUri,
                null,
                creationMillis,
                null,
                parentResourceId,
                false,
                -1L,
                false,
                description,
                0L,
                0L,
                null
            )
        }
    }
}
