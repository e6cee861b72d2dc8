/*
 * Collects the URIs that another app returns or shares, and classifies shared clip data.
 * extractUrisFromResultIntent looks for URIs first in the ClipData items, then in the EXTRA_STREAM
 * extra, then in the intent's data URI. hasFileUris runs that same extraction and then tests each
 * result for the file scheme. hasTextInClipData looks only at the clip and needs no extraction
 * first.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.Reusable

/**
 * Helper functions for dealing with result intents and data received from other apps.
 */
@Reusable
class AttachmentIntentHelper {

    companion object {
        const val SMART_DRIVE_MODE_SELECT = 666

        const val SMART_DRIVE_KEY_RESULT_RESOURCE_KEY = "key_result_resource_key"
        const val SMART_DRIVE_KEY_RESULT_NAME = "key_result_name"
        const val SMART_DRIVE_KEY_RESULT_FILE_SIZE = "key_result_file_size"
        const val SMART_DRIVE_KEY_RESULT_THUMBNAIL_URI = "key_result_thumbnail_url"

        private const val FILE_SCHEME = "file"
        private const val MIME_TYPE_RFC_822 = "message/rfc822"
    }

    /**
     * Only one source is used. When clip data exists, EXTRA_STREAM is read only if no clip item
     * carried a URI, and intent.data is never read. For example, clip data with two items where
     * only one has a URI yields a one-element list. The result is empty when no source matches.
     */
    fun extractUrisFromResultIntent(intent: Intent): List<Uri> {
        val uris = mutableListOf<Uri>()

        val extras = intent.extras

        if (intent.clipData != null) {
            for (i in 0 until intent.clipData!!.itemCount) {
                val itemUri = intent.clipData!!.getItemAt(i).uri
                if (itemUri != null) {
                    uris.add(itemUri)
                }
            }

            if (uris.isEmpty() && extras != null) {
                extractUris(extras, uris)
            }
        } else if (extras != null && intent.hasExtra(Intent.EXTRA_STREAM)) {
            extractUris(extras, uris)
        } else if (intent.data != null) {
            uris.add(intent.data!!)
        }
        return uris
    }

    private fun extractUris(extras: Bundle, uris: MutableList<Uri>) {
        // Bundle's typed getter returns null when the extra holds a single Uri instead of a list,
        // so that case falls through to the single-value read below.
        val uriList = extras.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
        if (uriList == null) {
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                extras.getParcelable<Uri>(Intent.EXTRA_STREAM)?.let { uri -> uris.add(uri) }
            }
        } else {
            uris.addAll(uriList)
        }
    }

    /**
     * Returns true only for a single-item clip whose first MIME type is plain text or
     * message/rfc822 and whose item carries no URI.
     */
    fun hasTextInClipData(clipData: ClipData): Boolean {
        return clipData.itemCount == 1 &&
                (clipData.description.getMimeType(0) == "text/plain" ||
                        clipData.description.getMimeType(0) == MIME_TYPE_RFC_822) &&
                clipData.getItemAt(0).uri == null
    }

    fun hasFileUris(intent: Intent): Boolean {
        return extractUrisFromResultIntent(intent).any {
            isFileUri(it)
        }
    }

    private fun isFileUri(uri: Uri): Boolean {
        // The comparison ignores case, so FILE also matches, and a URI with no scheme never counts
        // as a file URI.
        return uri.scheme.equals(FILE_SCHEME, true)
    }
}
