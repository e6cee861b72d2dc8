/*
 * Decides whether the chat bot is offered for an account: brand 1 or 5 in AT, CH or DE, or brand 2
 * in US with an English device language. A null account gives false, and country and language
 * compare case-insensitively, so brand 5 with "de" qualifies.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import java.util.Locale

object ChatBotFeature {
    fun supportsChatBot(account: HostAccount?) =
        isCountryAndBrandDach(account) || isBrandMailComUSEnglish(account)

    private fun isCountryAndBrandDach(account: HostAccount?) =
        listOf("AT", "CH", "DE").any { countryIso ->
            listOf(1, 5).any {
                it == account?.brand && countryIso.equals(account?.countryCodeIso, ignoreCase = true)
            }
        }

    private fun isBrandMailComUSEnglish(account: HostAccount?) =
        account?.brand == 2 &&
            account.countryCodeIso.equals("US", ignoreCase = true) &&
            Locale.getDefault().language.equals("EN", ignoreCase = true)
}
