/*
 * Produces small square JPEG thumbnails for local images and builds sized thumbnail URLs for cloud
 * files. generateImageThumbnail decodes the image through the ContentResolver, crops it to
 * thumbnailSize on both sides, and turns it by its EXIF orientation. It then writes the result
 * into the cache thumbnails directory under the MD5 of the source path. Because the same path
 * always maps to the same file, generating again overwrites the earlier thumbnail.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.meltarix.portal.android.mail.compose.R
import dagger.Reusable
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest

@Reusable
class ThumbnailGenerator(
    context: Context,
    private val contentResolver: ContentResolver
) {

    private val thumbnailDir = File(context.cacheDir, "thumbnails")
    /**
     * A dimension resource in pixels, truncated to Int. It is used both for the local crop and for
     * the cloud scale parameters.
     */
    private val thumbnailSize = context.resources.getDimension(R.dimen.compose_attachment_item_icon_size).toInt()

    /**
     * Returns Uri.EMPTY when the path is missing or empty, and when decoding fails with
     * FileNotFoundException or NullPointerException. Any other exception is logged and rethrown.
     */
    fun generateImageThumbnail(fileUri: Uri): Uri {
        val filePath = fileUri.path

        if (filePath == null || filePath.isEmpty()) {
            return Uri.EMPTY
        }

        val thumbnailUri: Uri

        try {
            var originalDrawable = MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
            // extractThumbnail scales and center-crops to a square before any rotation, so only
            // the small bitmap gets rotated.
            originalDrawable = ThumbnailUtils.extractThumbnail(originalDrawable, thumbnailSize, thumbnailSize)
            val orientation = exifOrientation(fileUri)

            if (orientation != 0) {
                originalDrawable = rotate(originalDrawable, orientation)
            }

            val thumbnailFile = createThumbnailFile(generateMd5(fileUri.path!!))

            FileOutputStream(thumbnailFile).use {
                originalDrawable.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            thumbnailUri = Uri.fromFile(thumbnailFile)
        } catch (exception: Exception) {
            Timber.d("Couldn't find file for uri: $fileUri")
            if (exception is FileNotFoundException || exception is NullPointerException) {
                return Uri.EMPTY
            } else {
                throw exception
            }
        }

        return thumbnailUri
    }

    /*
     * Thumbnail paths need to be unique, and not have any special characters forbidden in file paths.
     * Likewise, there should be no collisions between files.
     * MD5'd filenames are not 100% the norm on Android, but definitely not prohibited. In turn, MD5 collisions are
     * improbably, and we don't need salting or secure key derivation here either. Therefore MD5-ing file paths
     * should be a safe and reasonably fast thing to do.
     */
    private fun generateMd5(path: String): String {
        val instance = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the number positive. toString(16) drops leading zeros, so a digest
        // starting with byte 0x0a would print only 31 hex digits; padStart restores 32.
        return BigInteger(1, instance.digest(path.toByteArray(Charsets.UTF_8))).toString(16).padStart(32, '0')
    }

    private fun createThumbnailFile(identifier: String): File {
        thumbnailDir.mkdirs()
        return File(thumbnailDir, "$identifier.jpg")
    }

    fun completeCloudThumbnailUrl(thumbUrl: String): Uri {
        // Appends with &, so thumbUrl must already carry a query. With thumbnailSize 48, x?id=1
        // becomes x?id=1&cmd=scale&width=48&height=48.
        return Uri.parse("$thumbUrl&cmd=scale&width=$thumbnailSize&height=$thumbnailSize")
    }

    private fun rotate(source: Bitmap, exifRotation: Int): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(exifRotationToDegrees(exifRotation))
        // createBitmap may return source itself when the matrix is identity. So source is recycled
        // only when a new bitmap was made, and callers must use the returned bitmap.
        val bmRotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        if (bmRotated != source) {
            source.recycle()
        }

        return bmRotated
    }

    private fun exifOrientation(contentUri: Uri): Int {
        var orientation = ExifInterface.ORIENTATION_NORMAL
        if (contentUri.path != null) {
            val exif: ExifInterface? = ExifInterface(contentUri.path!!)
            orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                ?: ExifInterface.ORIENTATION_NORMAL
        }
        return orientation
    }

    private fun exifRotationToDegrees(exifRotation: Int): Float {
        // -90 is the same turn as 270. Normal, flipped and unknown orientations give 0, which
        // leaves the bitmap unturned.
        return when (exifRotation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180F
            ExifInterface.ORIENTATION_ROTATE_90 -> 90F
            ExifInterface.ORIENTATION_ROTATE_270 -> -90F
            else -> 0F
        }
    }
}
