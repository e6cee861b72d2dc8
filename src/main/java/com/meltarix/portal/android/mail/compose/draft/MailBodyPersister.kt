/*
 * Stores draft body text as html files under filesDir/bodies/<accountId>/, named by the current
 * time in milliseconds, and returns each file's URI for the converter to store.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.content.Context

import com.meltarix.portal.android.mail.compose.helper.TimeProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI

import org.apache.commons.io.IOUtils

import timber.log.Timber

class MailBodyPersister(
    private val context: Context,
    private val timeProvider: TimeProvider
) {

    fun saveBody(accountId: Long, data: String): URI {
        val fileToWrite = getNewBodyFile(accountId)
        try {
            FileOutputStream(fileToWrite).use { fos -> IOUtils.write(data, fos) }
        } catch (error: IOException) {
            // Only logged. The caller still gets the URI, which may point to a missing or partial
            // file.
            Timber.e(error, "Error storing body in file")
        }
        return fileToWrite.toURI()
    }

    private fun getBodyDirectory(accountId: Long): File {
        val root = context.filesDir
        val bodiesDir = File(File(root, "bodies"), accountId.toString())

        if (!bodiesDir.exists()) {
            val success = bodiesDir.mkdirs()
            // A failure here is only logged. The later FileOutputStream then throws
            // FileNotFoundException, which the IOException catch in saveBody handles.
            if (!success) {
                Timber.e("The directory does not exist and could not be created for path: %s", bodiesDir.absolutePath)
            }
        }

        return bodiesDir
    }

    /**
     * For example, account 7 at time 12345 gives bodies/7/12345.html.
     */
    private fun getNewBodyFile(accountId: Long): File = File(getBodyDirectory(accountId), "${timeProvider.currentTimeMillis}.html")

}
