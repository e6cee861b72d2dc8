package com.meltarix.portal.ui.permissionPlayOut

/**
 * UPPUrlHelper to build the web resource URL based on the masId provided.
 */
object UPPUrlHelper {

    private const val BASE_URL = "https://dl.%s/upp/%s/v2/index_android.html"

    /**
     * @param portal masId of the account (e.g. gmxcom)
     */
    fun getUPPUrl(portal: String): String? {
        // Unknown portals yield null and no URL is built.
        val domain = getDomain(portal)
        return domain?.let {
            String.format(
                BASE_URL,
                it,
                getStage()
            )
        }
    }

    private fun getDomain(portal: String): String? {
        // Matching is exact and case-sensitive; only these nine values are supported.
        return when (portal) {
            "gmxcom" -> "gmx.com"
            "gmx" -> "gmx.net"
            "gmxat" -> "gmx.at"
            "gmxch" -> "gmx.ch"
            "gmxes" -> "gmx.es"
            "gmxfr" -> "gmx.fr"
            "webde" -> "web.de"
            "gmxcouk" -> "gmx.co.uk"
            "mailcom" -> "mail.com"
            else -> null
        }
    }

    private fun getStage() = "live"
}
