// Stand-in for Play Core KTX (com.google.android.play.core.ktx), which Maven Central does not
// serve for the monolithic play:core 1.9.0: the suspending form of AppUpdateManager's request for
// the update info, handed on to the served Play Core task.
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the app's update info from the Play Store and suspends until the task succeeds (its
 * result) or fails (its exception is thrown).
 */
suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo =
    suspendCancellableCoroutine { continuation ->
        appUpdateInfo
            .addOnSuccessListener { info -> if (continuation.isActive) continuation.resume(info) }
            .addOnFailureListener { error -> if (continuation.isActive) continuation.resumeWithException(error) }
    }
