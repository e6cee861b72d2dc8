package com.meltarix.portal.android.onlinestorage.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads Glide's URLs through the module's OkHttp client (with its interceptors) and measures how
 * long each thumbnail request takes, for the timeline monitoring.
 */
class OkHttpGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = ComponentProvider.getApplicationComponent().okHttpClient.newBuilder()
            .addNetworkInterceptor(timingInterceptor)
            .build()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun isManifestParsingEnabled(): Boolean = false

    companion object {
        /**
         * Request durations by URL (without the fragment, which the request does not carry).
         */
        private val requestDurations = ConcurrentHashMap<String, Long>()

        private val timingInterceptor = Interceptor { chain ->
            val start = System.currentTimeMillis()
            val response = chain.proceed(chain.request())
            requestDurations[chain.request().url.newBuilder().fragment(null).build().toString()] = System.currentTimeMillis() - start
            response
        }

        /**
         * The duration of the last request for this URL, removed from the store; null if none
         * was measured.
         */
        @JvmStatic
        fun takeRequestDurationForUrl(url: String): Long? = requestDurations.remove(url.substringBefore('#'))

        @JvmStatic
        fun clear() = requestDurations.clear()
    }
}
