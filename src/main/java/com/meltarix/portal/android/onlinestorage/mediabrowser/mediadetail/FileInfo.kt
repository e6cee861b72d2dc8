package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * What the detail screen shows about a media file: its dimensions, megapixels, size, name and the
 * folder it is in (a null folder means it cannot be renamed from there). Fields the data does not
 * hold are null.
 */
data class FileInfo(
    val width: String?,
    val height: String?,
    val calculatedPixelSize: String?,
    val fileSize: String?,
    val fileName: String?,
    val parentResourceId: String?
)
