/*
 * Shares debug data through a FileProvider. debugFiles turns a set of selected item names into
 * content Uris: it adds the log files found in the cache logs directory and a copy of the mail
 * database placed in the cache databases directory. Every Uri is built with the authority from
 * getAuthority, so that authority has to match the one the provider is registered under.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.FilenameFilter

/**
 * This content provider serves debug files. At the moment this provider
 * only serves log files and the mail database from the cache directory,
 * to share them.
 * Use it through [DebugFileProvider.debugFiles].
 */
class DebugFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun getAuthority(context: Context): String = context.packageName + ".debugfileprovider"

        /**
         * Creates a list of content:// Uris to the selected debug files.
         *
         * @return a list of content:// Uris to files to debug
         */
        @JvmStatic
        fun debugFiles(context: Context, selectedItems: Set<CharSequence>): ArrayList<Uri> {
            val debugFiles = ArrayList<Uri>()

            // Names are matched exactly. An empty or unknown selection yields an empty list, and
            // log Uris always come before the database Uri.
            if (selectedItems.contains("Logfile")) {
                debugFiles.addAll(logFiles(context))
            }
            if (selectedItems.contains("MailDatabase")) {
                debugFiles.add(mailDb(context))
            }

            return debugFiles
        }

        private fun mailDb(context: Context): Uri {
            return getUriForFile(context, mailDbFile(context))
        }

        private fun mailDbFile(context: Context): File {
            val sourceDatabaseFile: File = context.getDatabasePath("mail_room.db")
            val cacheDatabaseFile = File(databasesCacheDirectory(context), sourceDatabaseFile.name)

            // The database is copied, overwriting any earlier copy, so the shared file sits under
            // the cache directory. When both paths are the same file, the copy is skipped.
            return if (sourceDatabaseFile == cacheDatabaseFile) {
                sourceDatabaseFile
            } else {
                return sourceDatabaseFile.copyTo(cacheDatabaseFile, true)
            }
        }

        private fun logFiles(context: Context): List<Uri> {
            val directory = logsCacheDirectory(context)
            if (!directory.isDirectory) {
                Timber.e("Directory \"$directory\" does not exist or is not a directory")
                return emptyList()
            }
            // Accepts debug.log and numbered siblings such as debug.log.3, but not debug.log.old.
            val filter = FilenameFilter { _, filename -> filename.matches("^debug.log(\\.\\d+)?$".toRegex()) }
            val logFiles = directory.listFiles(filter)
            // listFiles returns null on an I/O error, which is logged and reported as no files.
            if (logFiles == null) {
                Timber.e("An I/O error happened while listing file content of directory \"$directory\".")
                return emptyList()
            }
            return logFiles.map { getUriForFile(context, it) }
        }

        private fun logsCacheDirectory(context: Context) = File(context.cacheDir, "logs")

        private fun databasesCacheDirectory(context: Context) = File(context.cacheDir, "databases")

        private fun getUriForFile(context: Context, file: File): Uri {
            return FileProvider.getUriForFile(context, getAuthority(context), file)
        }
    }
}
