/*
 * Stores the enabled flag and frequency cap from a document's interceptions section into
 * SharedPreferences under the companion's public keys; a missing section leaves the stored values
 * untouched.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

/**
 * A [ConfigBlock] that manages caching and writing of the interceptions configuration.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class InterceptionsConfigBlock(val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        (configDocument.interceptions)?.also { interceptionJson ->
            val prefs = preferences.get()
            val editor = prefs.edit()
            Timber.d("Got interceptions configuration: %s", interceptionJson.toString())
            editor.putBoolean(SETTING_INTERCEPTIONS_ENABLED, interceptionJson.enabled)
            editor.putInt(SETTING_INTERCEPTIONS_FREQUENCY_CAP, interceptionJson.frequencyCap)
            // commit() writes synchronously, so the values are on disk before persistConfiguration
            // returns.
            editor.commit()
        }
    }

    override fun postConfigHook() {

    }

    companion object {
        const val SETTING_INTERCEPTIONS_ENABLED = "interceptions.enabled"
        const val SETTING_INTERCEPTIONS_FREQUENCY_CAP = "interceptions.frequency.cap"
        /**
         * A fallback for readers of the frequency cap key, which holds no value until a document
         * with interceptions has been persisted.
         */
        const val INTERCEPTION_FREQUENCY_CAP_DEFAULT = 24
    }
}
