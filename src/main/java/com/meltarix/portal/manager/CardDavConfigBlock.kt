/*
 * Stores the CardDav enabled flag from a config document and reads it back. A missing section
 * leaves the stored value unchanged, and the write is committed synchronously.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

/**
 * smarty JSON configuration for CardDav.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class CardDavConfigBlock
@Inject constructor(
        val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        configDocument.cardDav?.let { settings ->
            preferences.get().edit(commit = true) {
                Timber.d("Got CardDav configuration: %s", settings.toString())
                // This literal key must match the one read in isCardDavEnabled.
                putBoolean("carddav.enabled", settings.enabled)
            }
        }
    }

    // Defaults to true, unlike the other flags in these blocks, so CardDav counts as enabled until
    // a configuration disables it.
    fun isCardDavEnabled(): Boolean =
            preferences.get().getBoolean("carddav.enabled", true)

    override fun postConfigHook() = Unit
}
