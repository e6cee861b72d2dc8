/*
 * Supplies the header, spotlight and tracking texts for the one-inbox view. The on and off header
 * texts come from CoCosConfigModuleAdapter when the locale matches, and from string resources
 * otherwise.
 */
package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import android.net.Uri
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.R
import java.util.Locale

class OneInboxTextProvider(
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val context: Context
) {

    suspend fun getOneInboxOnText(): String {
        val textFromCocos = coCosConfigModuleAdapter.getOneInboxOnText()
        val defaultText = context.getString(R.string.one_categories_header_label)

        return getCocosTextIfGermanOrDefault(textFromCocos, defaultText)
    }

    suspend fun getOneInboxOffText(): String {
        val textFromCocos = coCosConfigModuleAdapter.getOneInboxOffText()
        val defaultText = context.getString(R.string.one_categories_header_label_inactive)

        return getCocosTextIfGermanOrDefault(textFromCocos, defaultText)
    }

    fun getOneInboxIconSpotLightText():String {
        return context.getString(R.string.one_inbox_spotlight_expand_icon_text)
    }

    fun getOneInboxTrackingText(text:String): String {
        // Percent-encodes the text so spaces, '&' or '=' cannot break the key=value pair; for
        // example, "An Aus" gives "uivariant=An%20Aus".
        return "uivariant=" + Uri.encode(text)
    }

    /**
     * Check if user language is german, else use default text
     */
    private fun getCocosTextIfGermanOrDefault(textFromCocos: String, defaultText: String): String {
        // The when compares the whole locale by equality, so only German as used in Germany gets
        // the fetched text, and an empty fetched text still falls back to the default.
        return when (Locale.getDefault()) {
            Locale.GERMANY -> textFromCocos.ifEmpty { defaultText }
            else -> defaultText
        }
    }
}
