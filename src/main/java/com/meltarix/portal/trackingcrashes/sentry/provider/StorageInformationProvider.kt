/*
 * Measures bytes on the internal data partition and on external storage through StatFs, by
 * multiplying block size by a block count. Available blocks give unused space and the total block
 * count gives capacity. External figures are read only when that storage is mounted and not
 * emulated. Otherwise, or on any exception, -1 is returned, and the failure is logged only when an
 * exception occurred.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.os.Environment
import android.os.StatFs
import timber.log.Timber

internal class StorageInformationProvider {

    /**
     * May return -1 if failed.
     */
    fun getUnusedInternalStorage(): Long {
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            // The Long getters avoid Int overflow: 4096-byte blocks times 1,000,000 available
            // gives 4,096,000,000 bytes.
            stat.blockSizeLong * stat.availableBlocksLong
        } catch (e: Exception) {
            Timber.e(e, "Error getting unused internal storage amount.")
            -1
        }
    }

    /**
     * May return -1 if failed.
     */
    fun getTotalInternalStorage(): Long {
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            stat.blockSizeLong * stat.blockCountLong
        } catch (e: Exception) {
            Timber.e(e, "Error getting total internal storage amount.")
            -1
        }
    }

    /**
     * May return -1 if failed.
     */
    fun getUnusedExternalStorage(): Long {
        // Falls through to -1 without logging when external storage is unmounted or emulated.
        try {
            if (isExternalStorageMounted()) {
                val externalStorage = Environment.getExternalStorageDirectory()
                val stat = StatFs(externalStorage.path)
                return stat.blockSizeLong * stat.availableBlocksLong
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting unused external storage amount.")
        }
        return -1
    }

    /**
     * May return -1 if failed.
     */
    fun getTotalExternalStorage(): Long {
        try {
            if (isExternalStorageMounted()) {
                val externalStorage = Environment.getExternalStorageDirectory()
                val stat = StatFs(externalStorage.path)
                return stat.blockSizeLong * stat.blockCountLong
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting total external storage amount.")
        }
        return -1
    }

    /**
     * Emulated external storage is excluded, so on such devices both external getters report -1
     * instead of a size.
     */
    private fun isExternalStorageMounted() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            && !Environment.isExternalStorageEmulated()
}
