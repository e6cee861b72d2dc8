package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker
import dagger.Lazy
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Specialized implementation of a config block which store and reads a timeout for post avise state updates.
 */
@SuppressLint("ApplySharedPref")
@Reusable
class TimeoutConfigBlock @Inject constructor(
    val preferences: Lazy<SharedPreferences>,
    private val postAviseUserStateUpdateWorkerEnqueuer: PostAviseUserStateUpdateWorker.Enqueuer,
) : ConfigBlock<ConfigDocument> {

    companion object {

        const val SETTING_TIMEOUT_POST_AVISE_STATUS = "postavise.status.timeout"

        const val PREFS = "timeout-config"

        /**
         * Reads the stored post avise status timeout, 3 hours if none is stored.
         *
         * @param context The context used to open the preferences.
         */
        fun getPostAviseTimeout(context: Context): Long =
            context.getSharedPreferences(PREFS, 0)
                .getLong(SETTING_TIMEOUT_POST_AVISE_STATUS, TimeUnit.HOURS.toMillis(3L))
    }

    /**
     * Set by persistConfiguration and read by postConfigHook, so persist must run first for the
     * hook to see it.
     */
    var postAviseTimeoutChanged: Boolean = false

    /**
     * This method stores the required Timeout information
     * from the cocos configuration.
     *
     * @param configDocument The cocos configuration.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {

        val timeoutConfiguration = configDocument.timeouts
        // -1 marks "nothing stored", so the first stored rate always counts as a change unless the
        // new rate is also -1.
        val oldConfigForPostAvise = preferences.get().getLong(SETTING_TIMEOUT_POST_AVISE_STATUS, -1)
        // The old value must be read before this clear; it wipes every key in these preferences,
        // not just the timeout.
        clearSharedPreferences()
        // With no timeouts in the document the preferences stay cleared and
        // postAviseTimeoutChanged keeps its previous value.
        timeoutConfiguration?.let { cfg ->
            postAviseTimeoutChanged = oldConfigForPostAvise != cfg.postAviseStatusUpdateRate
            val editor = preferences.get().edit()
            Timber.d("Got Timeout configuration: %s", cfg.toString())
            editor.putLong(SETTING_TIMEOUT_POST_AVISE_STATUS, cfg.postAviseStatusUpdateRate)
            editor.commit()
        }
    }

    private fun clearSharedPreferences() {
        val prefs = preferences.get()
        val editor = prefs.edit()
        editor.clear().commit()
    }

    override fun postConfigHook() {
        if (postAviseTimeoutChanged) {
            // The worker is re-enqueued only when the stored rate actually differs from the old
            // one.
            postAviseUserStateUpdateWorkerEnqueuer.enqueue(true)
        }
    }
}
