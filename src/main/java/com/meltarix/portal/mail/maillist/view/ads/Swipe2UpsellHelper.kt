package com.meltarix.portal.mail.maillist.view.ads

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.ui.maillist.view.ads.UpsellConfig
import de.web.mobile.android.mail.R

/**
 * Decides whether swiping an inbox ad away shows the upsell: the feature must be on for the
 * account and in the configuration, and the swipe must be the configured number of swiped ads
 * (counted across sessions); the developer setting can force it.
 */
class Swipe2UpsellHelper(
    context: Context,
    private val isFeatureActivatedForAccount: Boolean,
    private val swipe2UpsellConfig: Swipe2UpsellInterface?,
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The config for the swipe about to happen; mailType is the swiped ad's type.
     */
    fun getUpsellConfig(mailType: String): UpsellConfig =
        UpsellConfig(
            shouldShowUpsellingView = shouldShowUpsell(),
            titleTextRes = R.string.swipe2upsell_title,
            bodyTextRes = R.string.swipe2upsell_body
        )

    fun onInboxAdSwiped() {
        preferences.edit { putInt(KEY_SWIPED_ADS, swipedAds() + 1) }
    }

    private fun shouldShowUpsell(): Boolean {
        if (swipe2UpsellDebugPreferences.isUpsellForced) return true
        val config = swipe2UpsellConfig ?: return false
        if (!isFeatureActivatedForAccount || !config.isSwipe2UpsellEnabled()) return false
        val numberOfSwipes = config.getNumberOfSwipes()
        return numberOfSwipes > 0 && (swipedAds() + 1) % numberOfSwipes == 0
    }

    private fun swipedAds(): Int = preferences.getInt(KEY_SWIPED_ADS, 0)

    companion object {
        private const val PREFERENCES_NAME = "swipe2upsell"
        private const val KEY_SWIPED_ADS = "swiped_inbox_ads"
    }
}
