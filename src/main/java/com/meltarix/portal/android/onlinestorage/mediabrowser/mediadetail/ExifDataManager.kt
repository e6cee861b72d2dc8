package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import java.util.Locale

/**
 * Reads what the local database holds about one media resource of the selected account: its row
 * (name, size, creation time) and its EXIF and documented values (stored as tag/value rows by the
 * listing). Call [init] for the resource, then read the properties; values that are not stored
 * stay null.
 */
class ExifDataManager(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {
    var createdTimeMilli: Long? = null
        private set
    var fileName: String? = null
        private set
    var fileSize: String? = null
        private set
    var documentedWidth: String? = null
        private set
    var documentedHeight: String? = null
        private set
    var calculatedPixelSize: String? = null
        private set
    var model: String = ""
        private set
    var exposureTime: String? = null
        private set
    var fNumber: String? = null
        private set
    var lensLength: String? = null
        private set
    var isoValue: String? = null
        private set
    var documentedLatLng: androidx.core.util.Pair<Double, Double>? = null
        private set

    fun init(resourceId: String) {
        clear()
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return
        Contract.initBaseUris(context)
        val resolver = context.contentResolver
        resolver.query(
            Contract.getBaseResourceUri(accountId),
            arrayOf(Contract.Resource.NAME, Contract.Resource.SIZE, Contract.Resource.CREATETIME),
            Contract.Resource.RESOURCE_ID + " = ?",
            arrayOf(resourceId),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(0)
                if (!cursor.isNull(1)) {
                    fileSize = FileSizeFormatter.formatSize(cursor.getLong(1))
                }
                if (!cursor.isNull(2)) {
                    createdTimeMilli = cursor.getLong(2)
                }
            }
        }
        val exif = HashMap<String, String>()
        resolver.query(
            Contract.getBaseResourceExifUri(accountId),
            arrayOf(Contract.ResourceExif.EXIF_TAG_HEX, Contract.ResourceExif.EXIF_VALUE),
            Contract.ResourceExif.RESOURCE_ID + " = ?",
            arrayOf(resourceId),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(1)?.let { exif[cursor.getString(0).uppercase(Locale.ROOT)] = it }
            }
        }
        documentedWidth = exif[ListOperation.DOCUMENTED_WIDTH_TAG.uppercase(Locale.ROOT)]
        documentedHeight = exif[ListOperation.DOCUMENTED_HEIGHT_TAG.uppercase(Locale.ROOT)]
        calculatedPixelSize = megapixels(documentedWidth, documentedHeight)
        model = listOfNotNull(exif[TAG_MAKE], exif[TAG_MODEL]).joinToString(" ")
        exposureTime = exif[TAG_EXPOSURE_TIME]
        fNumber = exif[TAG_F_NUMBER]
        lensLength = exif[TAG_FOCAL_LENGTH]
        isoValue = exif[TAG_ISO]
        val latitude = exif[ListOperation.DOCUMENTED_LAT_TAG.uppercase(Locale.ROOT)]?.toDoubleOrNull()
        val longitude = exif[ListOperation.DOCUMENTED_LONG_TAG.uppercase(Locale.ROOT)]?.toDoubleOrNull()
        documentedLatLng = if (latitude != null && longitude != null) androidx.core.util.Pair(latitude, longitude) else null
    }

    private fun clear() {
        createdTimeMilli = null
        fileName = null
        fileSize = null
        documentedWidth = null
        documentedHeight = null
        calculatedPixelSize = null
        model = ""
        exposureTime = null
        fNumber = null
        lensLength = null
        isoValue = null
        documentedLatLng = null
    }

    private fun megapixels(width: String?, height: String?): String? {
        val w = width?.toLongOrNull() ?: return null
        val h = height?.toLongOrNull() ?: return null
        return String.format(Locale.ROOT, "%.1f MP", w * h / 1_000_000.0)
    }

    companion object {
        // EXIF tags as the server keys them (hex tag numbers)
        private const val TAG_MAKE = "10F"
        private const val TAG_MODEL = "110"
        private const val TAG_EXPOSURE_TIME = "829A"
        private const val TAG_F_NUMBER = "829D"
        private const val TAG_ISO = "8827"
        private const val TAG_FOCAL_LENGTH = "920A"
    }
}
