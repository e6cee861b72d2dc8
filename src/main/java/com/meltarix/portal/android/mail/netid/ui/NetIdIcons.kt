/*
 * Holds drawable resource ids for the flow's logos, including an outlined variant of one logo.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.R

object NetIdIcons {
    val netIdLogo = R.drawable.ic_logo_netid
    val gmxLogo = R.drawable.ic_logo_gmx
    val webdeLogo = R.drawable.ic_logo_webde
    val webdeLogoOutlined = R.drawable.ic_logo_outlined_webde
}
