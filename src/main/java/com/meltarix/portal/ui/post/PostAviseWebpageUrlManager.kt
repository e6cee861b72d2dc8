/*
 * Builds the post web page URL that carries the one-time token, and passes email extraction to
 * TANUrlParser.
 */
package com.meltarix.portal.ui.post

import dagger.Reusable

@Reusable
class PostAviseWebpageUrlManager(private val tanUrlParser: TANUrlParser) {

    fun createUrl(baseUrl: String, oneTimeToken: String, campaign: String): String {
        // Uses & when the base already has a query. For example, base?a=1 with token T and
        // campaign C gives base?a=1&ott=T&env=androidmail#.mma_C_PostAvise_Sunrise.
        return if (baseUrl.contains("?")) {
            "$baseUrl&ott=$oneTimeToken&env=androidmail#.mma_${campaign}_PostAvise_Sunrise"
        } else {
            "$baseUrl?ott=$oneTimeToken&env=androidmail#.mma_${campaign}_PostAvise_Sunrise"
        }
    }

    fun getEmailAddress(url: String): String? {
        return tanUrlParser.getEmailAddress(url)
    }
}
