/*
 * Stores the app monitoring flag from a config document and reads it back, defaulting to false. A
 * document without the section leaves the stored flag unchanged. The write is committed
 * synchronously.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

/**
 * smarty JSON configuration for the app mon proxy.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class AppMonConfigBlock
@Inject constructor(
        val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        Timber.i("Will persist MailAppMonProxy config")

        configDocument.appMon?.let {
            // The literal key must match the one read in isAppMonEnabled.
            preferences.get().edit().putBoolean("appmon.enabled", it.isEnabled).commit()
        }
    }

    fun isAppMonEnabled(): Boolean =
        preferences.get().getBoolean("appmon.enabled", false)

    override fun postConfigHook() = Unit
}
