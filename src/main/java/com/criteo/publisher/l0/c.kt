/*
 * Turns interstitial ad status codes of type p into CriteoInterstitialAdListener callbacks. a(p)
 * first writes a log entry for received or failed codes, then posts a task to the UI-thread
 * executor that dispatches the matching callback. The listener sits behind a Reference; the
 * secondary constructor wraps it in a WeakReference. It is read only when the posted task runs, so
 * a listener that was null or has been collected by then gets no call.
 */
package com.criteo.publisher.l0

import com.criteo.publisher.CriteoErrorCode
import com.criteo.publisher.CriteoInterstitial
import com.criteo.publisher.CriteoInterstitialAdListener
import com.criteo.publisher.i0.b
import com.criteo.publisher.logging.g
import com.criteo.publisher.logging.h
import com.criteo.publisher.p
import com.criteo.publisher.x
import java.lang.ref.Reference
import java.lang.ref.WeakReference

open class c(
    private val interstitial: CriteoInterstitial,
    private val listenerRef: Reference<CriteoInterstitialAdListener>,
    private val runOnUiThreadExecutor: com.criteo.publisher.e0.c
) {

    private val d: g = h.b(javaClass)

    constructor(
        interstitial: CriteoInterstitial,
        listener: CriteoInterstitialAdListener?,
        runOnUiThreadExecutor: com.criteo.publisher.e0.c
    ) : this(interstitial, WeakReference(listener), runOnUiThreadExecutor)

    open fun a(code: p) {
        a(d, code)

        runOnUiThreadExecutor.a(object : x() {
            override fun a() {
                listenerRef.get()?.let { listener ->
                    this@c.a(listener, code)
                }
            }
        })
    }

    private fun a(listener: CriteoInterstitialAdListener, code: p) {
        when (code) {
            p.VALID -> listener.onAdReceived(interstitial)
            p.INVALID -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL)
            p.INVALID_CREATIVE -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NETWORK_ERROR)
            p.OPEN -> listener.onAdOpened()
            p.CLOSE -> listener.onAdClosed()
            // A click reports both a click and leaving the application, in that order.
            p.CLICK -> {
                listener.onAdClicked()
                listener.onAdLeftApplication()
            }
            else -> {}
        }
    }

    /**
     * Only VALID, INVALID and INVALID_CREATIVE produce a log entry; other codes such as OPEN or
     * CLOSE log nothing.
     */
    private fun a(logger: g, code: p) {
        if (code == p.VALID) {
            logger.a(b.b(interstitial))
        } else if (code == p.INVALID || code == p.INVALID_CREATIVE) {
            logger.a(b.a(interstitial))
        }
    }
}
