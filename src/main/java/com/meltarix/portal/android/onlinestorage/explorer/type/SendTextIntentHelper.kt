/*
 * Turns shared plain text into a file and returns a send intent that points at that file. The work
 * runs on the IO dispatcher. The file goes into the account's temporary upload cache directory,
 * and its name comes from a string template filled with the current time. Any IOException is
 * logged and the result is null.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.withContext

import timber.log.Timber

class SendTextIntentHelper(
    internal val context: Context,
    internal val currentTime: CurrentTime,
) {
    /**
     * Dots replace slashes and colons, so the time fits in a file name. Locale.US keeps the digits
     * the same on every device.
     */
    internal val simpleDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy HH.mm", Locale.US) }

    suspend fun createFileOutOfTextIntentAndReturnFileIntent(intent: Intent, accountId: AccountId): Intent? =
        withContext(CDispatchers.IO) {
            try {
                // The name has minute precision, so two texts shared within the same minute get
                // the same name. The later write overwrites the earlier file.
                val file = File(
                    FileUtils.getCacheUploadTemporaryCacheDirectory(accountId),
                    context.getString(
                        R.string.cloud_name_of_text_file_shared_with_cloud,
                        simpleDateFormat.format(Date(currentTime.getMillis()))
                    )
                )

                // Missing extras or missing text still produce an empty file.
                val stringExtra = intent.extras?.getString(Intent.EXTRA_TEXT) ?: ""
                org.apache.commons.io.FileUtils.writeStringToFile(file, stringExtra)

                Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            } catch (e: IOException) {
                Timber.e(e)
                null
            }
        }
}
