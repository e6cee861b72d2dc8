/*
 * Builds the soft-login and hard-login headline and body texts. Each text comes from
 * getOrOverride, which prefers the adapter's configured text on German-language devices and
 * otherwise loads the string resource. The email and partner variants then substitute their
 * argument for the placeholder.
 */
package com.meltarix.portal.android.mail.netid.model

import android.content.Context
import androidx.annotation.StringRes

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.R

import java.util.Locale

class NetIdTextsProvider(moduleAdapter: NetIdModuleAdapter, val appContext: Context) {

    companion object {
        private const val DEFAULT_VAR_PLACEHOLDER = "<VAR>"
    }

    /**
     * Captured once at construction, so later values from the adapter's getter are not seen.
     */
    private val texts: NetIdConfigurableTexts = moduleAdapter.configurableTexts

    fun getSoftLoginHeadline() = getOrOverride(R.string.softlogin_headline, texts.softLoginHeadline)

    fun getSoftLoginText(email: String) =
        replacePlaceholder(getOrOverride(R.string.softlogin_text, texts.softLoginText), email)

    fun getHardLoginHeadline(partner: String) =
        replacePlaceholder(getOrOverride(R.string.hardlogin_headline, texts.hardLoginHeadline), partner)

    fun getHardLoginText() = getOrOverride(R.string.hardlogin_text, texts.hardLoginText)

    private fun replacePlaceholder(text: String, placeholderReplacement: String): String {
        val placeholder = DEFAULT_VAR_PLACEHOLDER
        // Replaces every occurrence case-sensitively; "Hi <VAR>" with "x" gives "Hi x", and text
        // without the tag comes back unchanged.
        return text.replace(placeholder, placeholderReplacement, ignoreCase = false)
    }

    // The configured text is only used on German devices; otherwise the bundled resource applies.
    private fun getOrOverride(@StringRes resId: Int, germanStringFromCocos: String?): String {
        return if (germanStringFromCocos != null && isDeviceInGerman()) {
            germanStringFromCocos
        } else {
           appContext.getString(resId)
        }
    }

    /**
     * Compares only the language code, so any German regional variant counts.
     */
    private fun isDeviceInGerman() = Locale.getDefault().language == Locale.GERMAN.language
}
