package com.meltarix.portal.android.lib.tracking

import android.content.Context
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Sends tracking pixels: URLs are queued and a worker thread requests them one after the other
 * (GET, redirects not followed). Cookies are sent and kept only while tracking is accepted.
 */
object TrackerCommon {

    private val workQueue = ConcurrentLinkedQueue<URI>()

    @Volatile
    private var useCookies = false

    private var worker: Thread? = null

    @JvmStatic
    fun setUseCookies(useCookies: Boolean) {
        this.useCookies = useCookies
    }

    @JvmStatic
    fun addToWorkQueue(uri: URI) {
        workQueue.add(uri)
    }

    /**
     * Starts the worker unless one is running; it ends when the queue is empty.
     */
    @JvmStatic
    @Synchronized
    fun spawnWorkerThead(context: Context) {
        if (worker?.isAlive == true) return
        val applicationContext = context.applicationContext
        worker = Thread({ sendQueuedPixels(applicationContext) }, "TrackerCommon").apply { start() }
    }

    private fun sendQueuedPixels(context: Context) {
        val cookieJar = if (useCookies) {
            JavaNetCookieJar(CookieManager(PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL))
        } else {
            CookieJar.NO_COOKIES
        }
        val client = OkHttpClient.Builder().followRedirects(false).cookieJar(cookieJar).build()
        while (true) {
            val uri = workQueue.poll() ?: break
            try {
                client.newCall(Request.Builder().url(uri.toString()).get().build()).execute().close()
            } catch (e: Exception) {
                Timber.w(e, "Tracking pixel %s could not be sent", uri)
            }
        }
    }
}
