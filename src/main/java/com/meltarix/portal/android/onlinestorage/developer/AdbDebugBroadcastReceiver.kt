/*
 * Runs one developer action chosen by a command string carried in the intent's "s" extra. Each
 * onReceive first injects dependencies, which fills developerActions before doAction reads it. The
 * command is matched by prefix against a fixed list, and the first matching branch wins. Flag
 * commands read a trailing 0 or 1 through isTrue, and setCocosBucket passes on the last
 * space-separated word. A null intent, a missing extra or an unknown command does nothing.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import timber.log.Timber

class AdbDebugBroadcastReceiver : BroadcastReceiver() {

    /**
     * Filled by inject in onReceive; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var developerActions: DeveloperActions

    override fun onReceive(context: Context, intent: Intent?) {
        ComponentProvider.getApplicationComponent().inject(this)
        intent?.let {
            doAction(it)
        }
    }

    private fun doAction(intent: Intent) {
        val s: String? = intent.getStringExtra(STRING_EXTRA)
        s?.let {
            Timber.d("AdbDebugBroadcastReceiver got action: $s")
            // Matching uses startsWith, so "strictMode 1" selects the strictMode branch; a string
            // matching no prefix falls through silently.
            when {
                s.startsWith("downloadFaq") -> developerActions.downloadFaq()
                s.startsWith("uploadApm") -> developerActions.uploadApm()
                s.startsWith("newFolderNotification") -> developerActions.triggerNewFolderNotification()
                s.startsWith("autoBackupNotification") -> developerActions.triggerAutoBackupNotification()
                // "strictMode 1" enables and "strictMode 0" disables; a bare "strictMode" makes
                // isTrue throw IllegalArgumentException out of onReceive.
                s.startsWith("strictMode") -> developerActions.setStrictMode(isTrue(s))
                s.startsWith("cleanGlideDiskCache") -> developerActions.cleanGlideDiskCache()
                s.startsWith("retryUploadQueue") -> developerActions.retryUploadQueue()
                s.startsWith("resumeAutoUpload") -> developerActions.resumeAutoUpload()
                s.startsWith("developmentMode") -> developerActions.setDevelopmentMode(isTrue(s))
                s.startsWith("trackingToasts") -> developerActions.setTrackingToasts(isTrue(s))
                s.startsWith("draftCocos") -> developerActions.setDraftOtherCocos(isTrue(s))
                s.startsWith("autoBackupHardKill") -> developerActions.setAutoBackupHardKillSwitch(isTrue(s))
                s.startsWith("autoBackupSoftKill") -> developerActions.setAutoBackupSoftKillSwitch(isTrue(s))
                s.startsWith("resetSpotlight") -> developerActions.resetSpotlight()
                s.startsWith("resetAttentionMessages") -> developerActions.resetAttentionMessages()
                s.startsWith("resetAutoBackupAdvertising") -> developerActions.resetAutoBackupAdvertising()
                s.startsWith("downloadPcl") -> developerActions.downloadPcl()
                s.startsWith("downloadCocosConfig") -> developerActions.downloadCocosConfig()
                s.startsWith("makeCrash") -> developerActions.makeCrash()
                s.startsWith("triggerWritableShareTestNotification") -> developerActions.triggerWritableShareTestNotification()
                s.startsWith("enqueuePcl") -> developerActions.enqueuePCL()
                s.startsWith("enqueueBigPcl") -> developerActions.enqueueBigPCL()
                s.startsWith("showQuotaNotification") -> developerActions.showQuotaNotification()
                // "setCocosBucket abc" passes "abc"; without a space the whole string
                // "setCocosBucket" is passed.
                s.startsWith("setCocosBucket") -> developerActions.setCocosBucket(s.lastSegment())
            }
        }
    }

    /**
     * Splits on single spaces, so a trailing space makes the last segment an empty string.
     */
    private fun String.lastSegment() = split(' ').last()

    // Reads the trailing "1" or "0" of a command as an on/off flag
    private fun isTrue(s: String): Boolean {
        val true_false: Boolean
        // Only the final character is checked, so "developmentMode 10" counts as off because it
        // ends in "0".
        when {
            s.endsWith("1") -> true_false = true
            s.endsWith("0") -> true_false = false
            else -> throw IllegalArgumentException("plz specify 0 or 1 for feature")
        }
        return true_false
    }

    companion object {
        /**
         * Key of the string extra holding the command, such as "strictMode 1".
         */
        const val STRING_EXTRA = "s"
    }
}
