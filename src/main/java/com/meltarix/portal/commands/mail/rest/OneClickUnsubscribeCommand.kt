/*
 * Posts the one-click List-Unsubscribe form body to a newsletter's unsubscribe URI. It returns
 * true only when the server answers with a success status; network errors and malformed URIs both
 * give false.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.Command
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Command to unsubscribe email-newsletters
 */
class OneClickUnsubscribeCommand(private val unsubscribeUri: String) : Command<Boolean> {

    /**
     * Each command instance builds its own client instead of sharing one.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient()

    override fun doCommand(): Boolean {
        return unsubscribe(unsubscribeUri)
    }

    private fun unsubscribe(unsubscribeUri: String): Boolean {
        return try {
            val request = Request.Builder()
                .url(unsubscribeUri)
                .post("List-Unsubscribe=One-Click".toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
                .build()
            Timber.d("Unsubscribing from newsletter with URI %s", unsubscribeUri)
            // use closes the response once the status has been read.
            okHttpClient.newCall(request).execute().use {
                Timber.d("Unsubscribing request done. - %s", it.toString())
                it.isSuccessful
            }
        } catch (e: IOException) {
            Timber.w(e, "Unsubscribing with one click failed.")
            false
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Unsubscribing with one click failed.")
            false
        }
    }
}
