package com.meltarix.portal.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * The system broadcast receiver of the accounts' changes (LOGIN_ACCOUNTS_CHANGED): a mail account whose system account
 * the user removed in the device's settings is removed from the app as well ([AndroidAccountUpdateHandlerCommand]).
 * The command blocks until the removal is done, so it runs on a thread of its own while the broadcast is kept alive.
 */
class AndroidAccountUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        Thread {
            try {
                AndroidAccountUpdateHandlerCommand().doCommand()
            } catch (e: Exception) {
                Timber.e(e, "Couldn't remove the mail accounts of removed system accounts")
            } finally {
                pendingResult.finish()
            }
        }.start()
    }
}
