/*
 * Keeps the remote rating dialog type in shared preferences and answers whether the in-app rating
 * flow should start. persistConfiguration stores or clears the configured type, the debug setters
 * store an override flag and a type, and getRatingType prefers the debug type while the flag is
 * set, falling back to IN_APP when nothing is stored.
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

private const val RATING_TYPE = "ratingType"
private const val RATING_TYPE_DEBUG_OVERRIDE = "debug_override"
private const val RATING_TYPE_DEBUG_TYPE = "debug_ratingType"

@Reusable
@SuppressLint("ApplySharedPref")
class RatingTypeConfigBlock(
    val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {
    /**
     * Writes synchronously with commit; a document without a rating dialog removes the stored
     * type, so later reads fall back to IN_APP.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {
        val rating = configDocument.ratingDialog
        if (rating != null) {
            Timber.d("Got rating configuration: $this")
            preferences.get().edit().apply {
                // Stores the enum name so that getRatingType can turn it back into a constant with
                // RatingType.valueOf.
                putString(RATING_TYPE, rating.ratingType.name)
            }.commit()
        } else {
            preferences.get().edit().apply {
                remove(RATING_TYPE)
            }.commit()
        }
    }

    override fun postConfigHook() = Unit

    fun setDebugOverride(enabled: Boolean) {
        preferences.get().edit {
            putBoolean(RATING_TYPE_DEBUG_OVERRIDE, enabled)
        }
    }

    /**
     * The string must be a RatingType constant name, because getRatingType passes it to valueOf
     * once the override is enabled.
     */
    fun setDebugRatingType(ratingTypeString: String) {
        preferences.get().edit {
            putString(RATING_TYPE_DEBUG_TYPE, ratingTypeString)
        }
    }

    private fun getRatingType() =
        if (preferences.get().getBoolean(RATING_TYPE_DEBUG_OVERRIDE, false)) {
            RatingType.valueOf(
                preferences.get().getString(RATING_TYPE_DEBUG_TYPE, RatingType.IN_APP.name) ?: RatingType.IN_APP.name
            )
        } else {
            RatingType.valueOf(
                preferences.get().getString(RATING_TYPE, RatingType.IN_APP.name) ?: RatingType.IN_APP.name
            )
        }

    fun shouldStartInAppFlow() = getRatingType() == RatingType.IN_APP

    fun isDebugOverrideEnabled() = preferences.get().getBoolean(RATING_TYPE_DEBUG_OVERRIDE, false)

    fun getDebugRatingType() = preferences.get().getString(RATING_TYPE_DEBUG_TYPE, "NONE") ?: "NONE"
}
