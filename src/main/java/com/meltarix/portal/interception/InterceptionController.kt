package com.meltarix.portal.interception

import com.meltarix.portal.account.Account
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Interceptions are pages the server asks a user to pass (e.g. to confirm account data) before
 * the app goes on. The controller asks the server for them, at most once per frequency cap per
 * account, and posts a found one as sticky [InterceptionFetchedEvent]; BaseActivity shows it
 * while its one-time token (OTT) is still alive.
 */
object InterceptionController {

    /** How long the one-time token in an interception URL stays usable. */
    private val OTT_LIFETIME_MILLIS = TimeUnit.MINUTES.toMillis(2)

    /**
     * Called when the check for interceptions is done, found or not; on the main thread.
     */
    fun interface OnInterceptionUrlCheckedListener {
        fun onInterceptionUrlChecked()
    }

    /**
     * Checks the accounts one after the other in the background and stops at the first that has an
     * interception; its URL (with a fresh OTT) is stored on the account and posted as sticky
     * event. Errors of one account are logged and the next account is asked.
     */
    @JvmStatic
    fun checkForInterceptions(listener: OnInterceptionUrlCheckedListener) {
        Completable.fromAction { fetchFirstInterception() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listener.onInterceptionUrlChecked() },
                { error ->
                    Timber.w(error, "Checking for interceptions failed")
                    listener.onInterceptionUrlChecked()
                }
            )
    }

    private fun fetchFirstInterception() {
        val accounts = ComponentProvider.getApplicationComponent().preferences.accounts
        for (account in accounts) {
            if (!isInterceptionAllowed(account)) {
                continue
            }
            try {
                val interceptionUri = GetInterceptionUrlCommand(account.uuid).doCommand()
                val now = System.currentTimeMillis()
                val url = interceptionUri.toString()
                account.storeInterceptionUrl(url)
                account.storeInterceptionOttTimestamp(now)
                EventBus.getDefault().postSticky(InterceptionFetchedEvent(url, account.uuid, now))
                return
            } catch (exception: Exception) {
                // Most accounts have no interception; the server then answers with none.
                Timber.d(exception, "No interception for an account")
            }
        }
    }

    /**
     * An account may be intercepted when interceptions are enabled and its last interception is
     * longer ago than the frequency cap (in hours) of the configuration. Null is never allowed.
     */
    @JvmStatic
    fun isInterceptionAllowed(account: Account?): Boolean {
        if (account == null || !ConfigHandler.isInterceptionEnabled()) {
            return false
        }
        val frequencyCapMillis = TimeUnit.HOURS.toMillis(ConfigHandler.getInterceptionFrequencyCap().toLong())
        return System.currentTimeMillis() - account.interceptionShownTimestamp >= frequencyCapMillis
    }

    /**
     * Whether a one-time token issued at [ottTimestamp] can still be used.
     */
    @JvmStatic
    fun isInterceptionOttAlive(ottTimestamp: Long): Boolean {
        val age = System.currentTimeMillis() - ottTimestamp
        return age in 0 until OTT_LIFETIME_MILLIS
    }

    /**
     * True while a fetched interception waits to be shown and its token is still alive (e.g. no
     * interstitial ad is shown then).
     */
    @JvmStatic
    fun areThereValidInterceptions(): Boolean {
        val interception = EventBus.getDefault().getStickyEvent(InterceptionFetchedEvent::class.java)
        return interception != null && isInterceptionOttAlive(interception.ottTimestamp)
    }
}
