package com.meltarix.portal.android.mail.compose.attachment.security

import android.net.Uri
import android.os.ParcelFileDescriptor
import android.system.Os
import com.meltarix.portal.android.mail.compose.di.ComposeScope
import timber.log.Timber
import java.io.File

@ComposeScope
class SurreptitiousIntentShareDetector {

    fun containsSurreptitiousFileUri(uris: List<Uri>): Boolean {
        // Only file-scheme uris are checked, ignoring case; other schemes never count, and an
        // empty list gives false.
        return uris.filter { "file".equals(it.scheme, ignoreCase = true) }
            .any { uri -> isSurreptitiousFileUri(uri) }
    }

    /**
     * A file uri is surreptitious when it points to a file owned by this app's own uid.
     * Files that cannot be opened are treated as surreptitious as well.
     */
    fun isSurreptitiousFileUri(uri: Uri): Boolean {
        return try {
            // A file uri without a path counts as not surreptitious, unlike a path that cannot be
            // opened.
            val path = uri.path ?: return false
            // Checks the owner with fstat on the opened descriptor, so the uid tested belongs to
            // the file actually opened.
            ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                val st = Os.fstat(pfd.fileDescriptor)
                st.st_uid == android.os.Process.myUid()
            }
        } catch (e: Exception) {
            Timber.e(e, "Could not find file %s.", uri)
            true
        }
    }
}
