@file:JvmName("TimelineResourceKt")

package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.toSystemFolder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight

// Non-positive ids stand for system folders.
private fun toResourceId(resourceId: Long): String =
    if (resourceId > 0) "resource/$resourceId" else Contract.SystemFolder.fromIntValue(resourceId.toInt()).resourceId

/**
 * Takes the text after the first slash, or the whole string if there is none, so "resource/42"
 * gives 42. Non-numeric text is read as a system folder, and its int value is used; this throws if
 * it is neither.
 */
private fun toLongValue(value: String): Long {
    return try {
        value.substringAfter("/").toLong()
    } catch (e: NumberFormatException) {
        value.toSystemFolder()!!.intValue.toLong()
    }
}

private fun toMimeTypeString(intValue: Int): String = MediaTypeLight.fromIntValue(intValue).mimeType

private fun toIntValue(mimeType: String): Int = MediaTypeLight.fromMimeType(mimeType).intValue

/**
 * This throws if the source Resource has a null eTag.
 */
internal fun Resource.toTimelineResource(): TimelineResource {
    return TimelineResource(
        resourceId = toLongValue(resourceId),
        name = name,
        mimeType = toIntValue(mimeType),
        eTag = eTag!!,
        thumbnailUri = thumbnailUri,
        creationMillis = creationMillis,
        parentResourceId = toLongValue(parentResourceId),
        description = description
    )
}

/**
 * Fields not kept in the row are filled with null, -1, false or 0, and the type is always FILE.
 */
internal fun TimelineResource.toResource(): Resource {
    return Resource(
        toResourceId(resourceId),
        name,
        ResourceHelper.normalizeFileName(name),
        toMimeTypeString(mimeType),
        ResourceType.FILE,
        eTag,
        null,
        -1L,
        false,
        thumbnailUri,
        null,
        creationMillis,
        null,
        toResourceId(parentResourceId),
        false,
        -1L,
        false,
        description,
        0L,
        0L,
        null
    )
}

internal fun TimelineResource.toResourceLight(): ResourceLight = ResourceLight.create(
    resourceId = toResourceId(resourceId),
    name = name,
    mimeType = toMimeTypeString(mimeType),
    eTag = eTag,
    thumbnailUri = thumbnailUri,
    creationMillis = creationMillis,
    parentResourceId = toResourceId(parentResourceId),
    description = description
)
