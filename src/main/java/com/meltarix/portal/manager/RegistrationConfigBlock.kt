/*
 * Picks the classical registration URL for the device's country from the remote configuration and
 * saves it in shared preferences under SETTING_REGISTRATION_URL. The country comes from the first
 * locale of the app context's configuration.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.RegistrationJson
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber
import java.util.MissingResourceException

@Reusable
@SuppressLint("ApplySharedPref")
class RegistrationConfigBlock(
    val preferences: Lazy<SharedPreferences>,
    val appContext: Context
) : ConfigBlock<ConfigDocument> {
    override fun persistConfiguration(configDocument: ConfigDocument) {
        val registration: RegistrationJson? = configDocument.registration
        if (registration != null) {
            Timber.d("Got registration configuration: %s", registration.toString())

            // First try to find url for this country
            val url: String = registration.urls[getISO3166Alpha3CountryCode().lowercase()]
                // Then try the default url
                ?: registration.urls["default"]
                // In worst case: we know nothing!
                ?: ""

            // An empty result leaves any previously saved URL in place, as does a document with no
            // registration block.
            if (url.isNotEmpty()) {
                preferences.get()
                    .edit()
                    .putString(SETTING_REGISTRATION_URL, url)
                    .commit()
            }
        }
    }

    /**
     * isO3Country throws MissingResourceException when the locale has no three-letter country
     * code; an empty string is returned instead and used as the lookup key.
     */
    private fun getISO3166Alpha3CountryCode(): String {
        return try {
            appContext.resources.configuration.locales[0].isO3Country
        } catch (e: MissingResourceException) {
            ""
        }
    }

    override fun postConfigHook() = Unit

    internal companion object {
        const val SETTING_REGISTRATION_URL = "classical_registration.url"
    }
}
