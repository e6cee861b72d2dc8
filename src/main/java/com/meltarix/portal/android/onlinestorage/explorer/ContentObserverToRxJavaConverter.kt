package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread-safe utility class that observes a content provider's URI (started from background thread) and
 * turns it into a Flowable to subscribe to changes that happen in that URI.
 */
class ContentObserverToRxJavaConverter(private val context: Context) {

    /**
     * Counts active subscriptions so the shared handler thread starts with the first one and quits
     * after the last.
     */
    private val observedCounter = AtomicInteger(0)
    private var handlerThread: HandlerThread? = null

    @Synchronized
    fun observeUri(uri: Uri): Flowable<String> {
        return Flowable.create({ emitter ->
            val handler = synchronized(this@ContentObserverToRxJavaConverter) {
                // Start the handler thread for the first observer.
                if (observedCounter.getAndIncrement() < 1) {
                    handlerThread = HandlerThread("ContentObserverThread")
                    handlerThread!!.start()
                }

                // Change callbacks run on the handler thread's looper, so emissions arrive off the
                // caller's thread.
                Handler(handlerThread!!.looper)
            }
            val observer = AdapterContentObserver(handler, object : AsyncCallback<Uri?> {
                override fun onChange(result: Uri?) {
                    Timber.d("ContentObserver onChange uri: $result")
                    // A null change URI is emitted as the text "null".
                    emitter.onNext(result.toString())
                }
            })

            // Passing true also reports changes to descendant URIs of the observed one.
            context.contentResolver.registerContentObserver(uri, true, observer)

            Timber.d("Starting observing ContentObserver uri: $uri")

            // Unregister the content observer when unsubscribing.
            emitter.setCancellable {
                // Each subscription owns its observer; cancelling unregisters it and releases one
                // count.
                unregister(observer)
            }
        }, BackpressureStrategy.LATEST)
    }

    @Synchronized
    private fun unregister(observer: AdapterContentObserver?) {
        if (observer != null) {
            context.contentResolver.unregisterContentObserver(observer)

            Timber.d("Stopped observing ContentObserver uri")

            // Stop thread if not observing any uri
            if (observedCounter.decrementAndGet() < 1) {
                handlerThread?.quitSafely()
            }
        }
    }

    private class AdapterContentObserver(
        handler: Handler,
        val callable: AsyncCallback<Uri?>
    ) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            callable.onChange(uri)
        }
    }

    interface AsyncCallback<T> {
        fun onChange(result: T)
    }
}
