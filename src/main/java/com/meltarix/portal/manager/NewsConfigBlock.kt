/*
 * Copies the news section of a fetched configuration document into shared preferences and reads it
 * back through allowNewWindows. A document with no news section writes nothing, so the previously
 * stored flag stays in place. The reader and the writer use the same default.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import timber.log.Timber

/**
 * Handles news specific configurations.
 */
class NewsConfigBlock(val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun postConfigHook() {
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val newsConfig = configDocument.news
        if (newsConfig != null) {
            Timber.d("Got news configuration: %s", newsConfig.toString())
            preferences.get().edit {
                // If the section exists but allowNewWindows is null, the default (true) is stored
                // rather than the write being skipped.
                putBoolean(NEWS_ALLOW_NEW_WINDOWS, newsConfig.allowNewWindows ?: DEFAULT_ALLOW_NEW_WINDOWS)
            }
        }
    }

    fun allowNewWindows(): Boolean {
        return preferences.get().getBoolean(NEWS_ALLOW_NEW_WINDOWS, DEFAULT_ALLOW_NEW_WINDOWS)
    }

    companion object {
        private const val NEWS_ALLOW_NEW_WINDOWS = "news.allowNewWindows"

        const val DEFAULT_ALLOW_NEW_WINDOWS = true
    }
}
