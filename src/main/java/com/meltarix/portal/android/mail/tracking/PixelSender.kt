/*
 * Sends a single tracking pixel request synchronously through OkHttp, blocking the calling thread,
 * and maps the outcome to a PixelSendResult. A success status gives SEND, an HTTP error status or
 * an IOException gives RETRY, and any other exception gives FAILURE.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@TrackingScope
class PixelSender(private val okHttpClient: OkHttpClient, private val timeProvider: TimeProvider) {

    fun sendPixel(url: String): PixelSendResult {
        // Appends the current time in milliseconds as parameter t, so at 1500 ms a url x becomes
        // x?t=1500.
        val completePixelUrl = "$url?t=${timeProvider.getCurrentTimeMillis()}"
        Timber.d("sendPixelBatch: %s", completePixelUrl)

        val userAgent = System.getProperty("http.agent", "Android") ?: ""
        // Turns the default locale into a lowercase hyphenated tag, so de_DE becomes de-de.
        val language = Locale.getDefault().toString().lowercase(Locale.getDefault()).replace("_", "-")

        val request = Request.Builder()
                .url(completePixelUrl)
                .addHeader("User-Agent", userAgent)
                .addHeader("Accept-Language", language)
                .build()

        return try {
            // use closes the response once its status has been read.
            okHttpClient.newCall(request).execute().use { response: Response ->
                if (response.isSuccessful) {
                    Timber.d("Send successful: %s - %s", response.request.url, response.code)
                    PixelSendResult.SEND
                } else {
                    Timber.w("Send failed: %s - %s", response.request.url, response.code)
                    PixelSendResult.RETRY
                }
            }
        } catch (e: IOException) {
            PixelSendResult.RETRY
        } catch (e: Exception) {
            PixelSendResult.FAILURE
        }
    }

}
