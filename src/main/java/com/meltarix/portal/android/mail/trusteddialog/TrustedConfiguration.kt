/*
 * Bundles what a trusted mail display should show; the private show flags take effect only
 * together with a non-empty URL, checked by the two query methods.
 */
package com.meltarix.portal.android.mail.trusteddialog

data class TrustedConfiguration(
    private val showTrustedAvatar: Boolean = false,
    private val showTrustedSenderNameLogo: Boolean = true,
    val shouldShowTrustedSeal: Boolean = false,
    val trustedSealUrl: String? = null,
    val trustedAvatarUrl: String? = null,
    val trustedSenderNameLogoUrl: String? = null
) {

    /**
     * Returns true only when the flag is set and the URL is neither null nor empty, so a set flag
     * with an empty URL still yields false.
     */
    fun shouldShowTrustedSenderNameLogo(): Boolean {
        return showTrustedSenderNameLogo && !trustedSenderNameLogoUrl.isNullOrEmpty()
    }

    fun shouldShowTrustedAvatarLogo(): Boolean {
        return showTrustedAvatar && !trustedAvatarUrl.isNullOrEmpty()
    }
}
