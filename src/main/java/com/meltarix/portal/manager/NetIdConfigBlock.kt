/*
 * Saves the soft and hard login headline and text from a document's netId section into
 * SharedPreferences and returns them through nullable properties. The writer and getText share
 * literal key strings, so renaming one side breaks the lookup.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

/**
 * A [ConfigBlock] that manages caching and writing the NetId configuration.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class NetIdConfigBlock(val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        (configDocument.netId)?.also { netId ->
            Timber.d("Got NetId configuration: %s", netId.toString())
            // commit = true makes the write synchronous; a missing netId section leaves the four
            // strings as they were.
            preferences.get().edit(commit = true) {
                putString("netid.softlogin.headline", netId.softLoginHeadline)
                putString("netid.softlogin.text", netId.softLoginText)

                putString("netid.hardlogin.headline", netId.hardLoginHeadline)
                putString("netid.hardlogin.text", netId.hardLoginText)
            }
        }
    }

    val softLoginHeadline: String?
        get() = getText("netid.softlogin.headline")

    val softLoginText: String?
        get() = getText("netid.softlogin.text")

    val hardLoginHeadline: String?
        get() = getText("netid.hardlogin.headline")

    val hardLoginText: String?
        get() = getText("netid.hardlogin.text")

    /**
     * Returns null for any key never stored, for example before the first document with a netId
     * section.
     */
    private fun getText(key: String): String? = preferences.get().getString(key, null)

    override fun postConfigHook() {

    }
}
