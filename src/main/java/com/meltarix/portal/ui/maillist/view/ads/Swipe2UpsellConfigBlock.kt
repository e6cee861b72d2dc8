/*
 * Stores the swipe-to-upsell settings from a fetched config document in shared preferences and
 * reads them back for the upsell interface. When the block is present, persistConfiguration writes
 * all three values in one commit. The getters return whatever was last stored, so they give
 * defaults until a document carrying the block has been persisted.
 */
package com.meltarix.portal.ui.maillist.view.ads

import android.content.SharedPreferences

import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface

import dagger.Lazy
import dagger.Reusable

import timber.log.Timber

@Reusable
class Swipe2UpsellConfigBlock(
    val preferences: Lazy<SharedPreferences>
    ) : ConfigBlock<ConfigDocument>, Swipe2UpsellInterface {

    override fun persistConfiguration(configDocument: ConfigDocument) {

        // A document without this block leaves the previously stored values untouched rather than
        // clearing them.
        configDocument.swipe2Upsell?.let {
            Timber.d("Got Swipe2Upsell configuration: %s", it.toString())

            // commit = true writes synchronously, so the values are stored when this returns.
            preferences.get().edit(commit = true) {
                putBoolean(IS_SWIPE_2_UPSELL_ENABLED_KEY, it.isEnabled)
                putString(SWIPE_2_UPSELL_VARIANT_KEY, it.variant)
                putInt(NUMBER_OF_SWIPES_KEY, it.numberOfSwipes)
            }
        }
    }

    override fun postConfigHook() {
        // no-op
    }

    /**
     * With nothing stored, the getters return disabled, an empty variant and zero swipes.
     */
    override fun isSwipe2UpsellEnabled(): Boolean =
        preferences.get().getBoolean(IS_SWIPE_2_UPSELL_ENABLED_KEY, false)

    override fun getVariant(): String =
        preferences.get().getString(SWIPE_2_UPSELL_VARIANT_KEY, "")!!

    override fun getNumberOfSwipes(): Int =
        preferences.get().getInt(NUMBER_OF_SWIPES_KEY, 0)

    companion object {
        @VisibleForTesting
        const val IS_SWIPE_2_UPSELL_ENABLED_KEY = "feature.swipe2upsell.enabled"

        @VisibleForTesting
        const val SWIPE_2_UPSELL_VARIANT_KEY = "feature.swipe2upsell.variant"

        @VisibleForTesting
        const val NUMBER_OF_SWIPES_KEY = "feature.swipe2upsell.numberOfSwipes"
    }
}
