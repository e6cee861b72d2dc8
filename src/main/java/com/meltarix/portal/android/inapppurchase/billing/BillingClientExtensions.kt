package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * One mutex shared by every client, so connects from parallel callers run one at a time, even when
 * they use different clients.
 */
private val billingConnectionMutex = Mutex()

private val resultAlreadyConnected = BillingResult.newBuilder()
    .setResponseCode(OK)
    .setDebugMessage("Billing client is already connected")
    .build()

/**
 * Connect the client guarded by a mutex for parallel requests.
 */
internal suspend fun BillingClient.connect(): BillingResult = billingConnectionMutex.withLock {
    // Skipping startConnection here keeps a second setup from starting on a client that is already
    // connected.
    if (isReady) {
        resultAlreadyConnected
    } else {
        unsafeConnect()
    }
}

/**
 * Performs a direct and insecure call without lock for parallel requests.
 *
 * @see BillingClient.startConnection
 */
private suspend fun BillingClient.unsafeConnect() = suspendCancellableCoroutine<BillingResult> { continuation ->
    startConnection(object : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode != OK) {
                Timber.w("Billing setup failed: ${billingResult.debugMessage} (code ${billingResult.responseCode})")
            }
            // The listener may fire again on a later reconnect, and a second resume would throw,
            // so only the first result is delivered.
            if (continuation.isActive) continuation.resume(billingResult)
        }

        // Left empty because the next connect() call sees isReady false and starts a new
        // connection.
        override fun onBillingServiceDisconnected() {
            // Try to restart the connection on the next request to
            // Google Play by calling the startConnection() method.
        }
    })
}
