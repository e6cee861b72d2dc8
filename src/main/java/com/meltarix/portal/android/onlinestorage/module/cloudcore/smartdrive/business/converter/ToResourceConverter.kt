/*
 * Builds Resource models from server ResponseInfo records. convert reads the info, meta, share,
 * description and malware sections, and the list overload runs each record through it. The URIs of
 * the item and of its first parent are cut to their last path segment. They then become a
 * "resource/" id when that segment is numeric, or a "resourceAlias/" id otherwise.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object ToResourceConverter {

    /**
     * Matches an optional minus sign, digits and an optional decimal part, so "42", "-3" and "1.5"
     * are numeric but "1e3" and "abc" are not.
     */
    private val NUMBER_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?")

    @JvmStatic
    fun convert(responseInfo: ResponseInfo): Resource {
        val uri = convertResourceUriToResourceId(responseInfo.info.resourceUri)
        val name = responseInfo.info.name
        val normalizedName = ResourceHelper.normalizeFileName(responseInfo.info.name)
        val metaMimeType = responseInfo.metaResource?.get("mimetype")
        val type = ResourceType.getEnum(responseInfo.info.resourceType)
        val eTag = if (responseInfo.info.isContainer) responseInfo.info.metaETag else responseInfo.info.contentETag
        val size = responseInfo.info.size
        val thumbUri = responseInfo.meta?.thumbnailURI
        val downloadUri = responseInfo.meta?.downloadURI
        val creationTime = getCreationTime(responseInfo)
        // With no parents the parent id is empty; otherwise the first parent must carry a resource
        // URI, or !! throws.
        val parentUri = if (responseInfo.info.parents.size > 0)
            convertResourceUriToResourceId(responseInfo.info.parents[0]?.info?.resourceUri!!) else ""
        val isShared = responseInfo.isShared
        // -1 means no expiration: not shared, no share entry, or no expiration on the first entry.
        val expirationDate = if (responseInfo.isShared) {
            responseInfo.share?.share?.firstOrNull()?.expirationMillis ?: -1L
        } else -1L
        // Only the first share entry's pin flag counts, and it must be non-null when present.
        val isPasswordProtected = if (responseInfo.isShared) {
            if (responseInfo.share?.share?.isNotEmpty() == true)
                responseInfo.share?.share!![0].hasPin!! else false
        } else false

        val description = responseInfo.description?.get("description")
        val modificationTime = responseInfo.info.modificationMillis
        val creationTimeFromInfo = responseInfo.info.creationMillis
        val malwareStatus = responseInfo.malware?.formattedName()

        return Resource(uri, name, normalizedName, metaMimeType, type, eTag,
                null, size, false, thumbUri, downloadUri, creationTime, null,
                parentUri, isShared, expirationDate, isPasswordProtected, description,
                modificationTime, creationTimeFromInfo, malwareStatus)
    }

    @JvmStatic
    fun convertResourceUriToResourceId(resourceUri: String):String{
        val id = getLastPartOfUri(resourceUri)
        // The numeric test runs first, so ".../1.5" gives "resource/1.5" instead of failing the
        // dot test; ".../home" gives "resourceAlias/home", while ".../", ".." or "a.txt" throw.
        return when {
            isNumeric(id) -> { "resource/$id" }
            id.contains('.') || id.isEmpty()-> {
                throw IllegalArgumentException("resourceUri in form '.' or '..' or '' is not supported here")
            }
            else -> "resourceAlias/$id"
        }
    }

    /**
     * With no slash the whole string is returned, so "abc" stays "abc"; a trailing slash yields
     * "".
     */
    private fun getLastPartOfUri(uri: String): String {
        var result = uri
        val idx = result.lastIndexOf("/")
        if (idx >= 0) {
            result = result.substring(idx + 1, result.length)
        }
        return result
    }

    private fun isNumeric(strNum: String): Boolean {
        return NUMBER_PATTERN.matcher(strNum).matches()
    }

    private fun getCreationTime(responseInfo: ResponseInfo): Long {
        val creationTime = responseInfo.metaUser?.getCreationTimeGMT()
        // A null, zero or negative metadata creation time falls back to info.creationMillis.
        return if (creationTime != null && creationTime > 0) {
            creationTime
        } else {
            responseInfo.info.creationMillis
        }
    }

    @JvmStatic
    fun convert(responseInfoList: List<ResponseInfo>?, ignoreShareInformation: Boolean = false): List<Resource> {
        // A null list gives an empty list; with ignoreShareInformation, share is cleared on the
        // caller's own records before conversion.
        return responseInfoList?.map { resource ->
            if (ignoreShareInformation) {
                resource.share = null
            }
            convert(resource)
        } ?: emptyList()
    }
}
