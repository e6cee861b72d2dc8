/*
 * Stores the magazine and cloud enabled flags from a document's modules section into
 * SharedPreferences with a synchronous commit; a missing section writes nothing and leaves earlier
 * values in place.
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
 * A [ConfigBlock] that manages caching and writing of module representing data.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class ModulesConfigBlock(val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        (configDocument.modules)?.also { modulesJson ->
            val prefs = preferences.get()
            val editor = prefs.edit()
            Timber.d("Got modules configuration: %s", modulesJson.toString())
            // The magazine flag goes under SETTING_NEWS_ENABLED, so readers must use that
            // constant, not one named after the magazine.
            editor.putBoolean(SETTING_NEWS_ENABLED, modulesJson.magazineEnabled)
            editor.putBoolean(SETTING_CLOUD_ENABLED, modulesJson.cloudEnabled)
            editor.commit()
        }
    }

    override fun postConfigHook() {

    }

    companion object {
        const val SETTING_NEWS_ENABLED = "magazine.enabled"
        const val SETTING_CLOUD_ENABLED = "cloud.enabled"
    }
}
