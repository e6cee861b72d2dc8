/*
 * Stores the two web login flags from a fetched config document in shared preferences and reads
 * them back, with each defaulting to false until a document has been persisted.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import androidx.core.content.edit

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import dagger.Lazy

class WebLoginConfigBlock(val preferences: Lazy<SharedPreferences>) :
    ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // With commit = true the write is synchronous, so the flags are on disk when this returns.
        preferences.get().edit(commit = true) {
            putBoolean("web.login", configDocument.webLogin.loginEnabled)
            putBoolean("web.relogin", configDocument.webLogin.reloginEnabled)
        }
    }

    fun getWebLoginEnabled(): Boolean {
        return preferences.get().getBoolean("web.login", false)
    }

    fun getWebLReloginEnabled(): Boolean {
        return preferences.get().getBoolean("web.relogin", false)
    }

    override fun postConfigHook() {}
}
