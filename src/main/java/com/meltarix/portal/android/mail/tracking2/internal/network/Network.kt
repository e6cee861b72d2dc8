/*
 * Sends a batch of app tracking events, either through the communicator of a known account or,
 * with no account, through a freshly built Retrofit client aimed at the adapter's base URL. The
 * blocking work runs on a background dispatcher, IO by default, and the caller receives the raw
 * Retrofit response.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toBigDecimalTimestamp
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.sender.Tracking2RestInterface

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

class Network(
    private val tracking2Adapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    companion object {

        /**
         * Builds a new OkHttp client with gzip request compression and a Jackson converter on
         * every call, so nothing is cached between sends.
         */
        private fun createTracking2Interface(baseUrl: String): Tracking2RestInterface {
            val gzipRequestInterceptor = GzipRequestInterceptor()

            val client = OkHttpClient.Builder()
                .addInterceptor(gzipRequestInterceptor)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                    JacksonConverterFactory.create(ObjectMapper()),
                )
                .client(client)
                .build()
            return retrofit.create(Tracking2RestInterface::class.java)
        }
    }

    @Throws(RequestException::class)
    suspend fun send(
        accountUid: String?,
        trackingEventBatch: AppEventBatchRepresentationV1,
    ): Response<ResponseBody> {
        return withContext(backgroundDispatcher) {
            // An accountUid with no matching communicator fails with RequestException rather than
            // falling back to the path without an account.
            val response = if (accountUid != null) {
                tracking2Adapter.getTracking2Communicator(accountUid)
                    ?.sendEvents(trackingEventBatch)
                    ?: throw RequestException("Account for accountUid $accountUid could not be found")
            } else {
                // This path passes the current time as a BigDecimal timestamp and blocks on
                // execute, which is why the whole body runs on backgroundDispatcher.
                createTracking2Interface(
                    tracking2Adapter.getTracking2BaseUrl(),
                ).sendEvents(trackingEventBatch, timeProvider.currentTimeMillis.toBigDecimalTimestamp())
                    .execute()
            }

            // The response status is not inspected here, so error responses are logged and
            // returned just like successful ones.
            Timber.d("Tracking2: Sent tracking batch for account $accountUid with ${trackingEventBatch.contents.size} events.")
            return@withContext response
        }
    }
}
