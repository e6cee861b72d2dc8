/*
 * Models the screens of a branded login flow as a sealed state hierarchy. Each subclass passes its
 * brand and login type to the base, which lazily maps the brand to a logo and a "powered by" logo.
 * The base also carries a mutable shouldProceedToNext flag, which starts true and can be cleared
 * later. AccountPickerScreen holds the accounts to pick from, and LoadingScreenState builds its
 * subtitle from a placeholder and the account name.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

sealed class NetIdState(
    private val brand: com.meltarix.portal.android.mail.netid.ui.NetIdBrand,
    open val loginType: LoginType,
    var shouldProceedToNext: Boolean = true,
) {
    /**
     * Computed on first access and then cached for this instance. GMX maps to gmxLogo and WEBDE
     * maps to webdeLogo.
     */
    val brandLogo: com.meltarix.portal.android.mail.netid.ui.NetIdIcon.DrawableResourceIcon by lazy {
        when (brand) {
            com.meltarix.portal.android.mail.netid.ui.NetIdBrand.GMX -> com.meltarix.portal.android.mail.netid.ui.NetIdIcon.DrawableResourceIcon(
                com.meltarix.portal.android.mail.netid.ui.NetIdIcons.gmxLogo,
            )
            com.meltarix.portal.android.mail.netid.ui.NetIdBrand.WEBDE -> com.meltarix.portal.android.mail.netid.ui.NetIdIcon.DrawableResourceIcon(
                com.meltarix.portal.android.mail.netid.ui.NetIdIcons.webdeLogo,
            )
        }
    }

    /**
     * This matches brandLogo for GMX, but WEBDE uses the outlined logo variant instead.
     */
    val poweredByLogo: com.meltarix.portal.android.mail.netid.ui.NetIdIcon.DrawableResourceIcon by lazy {
        when (brand) {
            com.meltarix.portal.android.mail.netid.ui.NetIdBrand.GMX -> com.meltarix.portal.android.mail.netid.ui.NetIdIcon.DrawableResourceIcon(
                com.meltarix.portal.android.mail.netid.ui.NetIdIcons.gmxLogo,
            )
            com.meltarix.portal.android.mail.netid.ui.NetIdBrand.WEBDE -> com.meltarix.portal.android.mail.netid.ui.NetIdIcon.DrawableResourceIcon(
                com.meltarix.portal.android.mail.netid.ui.NetIdIcons.webdeLogoOutlined,
            )
        }
    }

    /**
     * shouldProceedToNext is not a constructor property here, so equals and copy ignore it, and a
     * copy starts with it set to true again.
     */
    data class AccountPickerScreen(
        val brand: com.meltarix.portal.android.mail.netid.ui.NetIdBrand,
        override val loginType: LoginType,
        val title: String = "",
        val accounts: List<NetIdAccount>,
    ) : com.meltarix.portal.android.mail.netid.ui.NetIdState(brand, loginType)

    /**
     * subTitle is fixed at construction, and every "<VAR>" is replaced; for example, "Signed in as
     * <VAR>" with "a@b" becomes "Signed in as a@b".
     */
    data class LoadingScreenState
        constructor(
            val brand: com.meltarix.portal.android.mail.netid.ui.NetIdBrand,
            override val loginType: LoginType,
            val accountName: String,
            val title: String,
            private val subTitlePlaceholder: String,
            val sharedLoginUrl: String?,
            val redirectUriBase: String,
        ) : com.meltarix.portal.android.mail.netid.ui.NetIdState(brand, loginType) {
        // The placeholder text carries "<VAR>" where the account name goes.
        val subTitle = subTitlePlaceholder.replace("<VAR>", accountName)
    }
}
