package com.meltarix.portal.ui.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Lets web views follow the app's day/night setting: in night mode their content is darkened
 * where the WebView supports it, and the user may switch a single view back to light.
 */
class WebviewDayNightHandler {

    fun applyDayAndNightSettingFromConfiguration(resources: Resources, settings: WebSettings) {
        if (!isForceDarkSupported()) {
            return
        }
        WebSettingsCompat.setForceDark(
            settings,
            if (isNightMode(resources)) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
        )
    }

    /**
     * Light mode can be forced only while the view is darkened, that is in night mode.
     */
    fun canForceLightMode(resources: Resources, settings: WebSettings): Boolean =
        isForceDarkSupported() &&
            isNightMode(resources) &&
            WebSettingsCompat.getForceDark(settings) != WebSettingsCompat.FORCE_DARK_OFF

    fun forceLightMode(settings: WebSettings) {
        if (isForceDarkSupported()) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }

    private fun isForceDarkSupported() = WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)

    private fun isNightMode(resources: Resources) =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
