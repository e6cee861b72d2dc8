/*
 * Settings supplied by the host app: user agent, feature flag, optional brand and the configurable
 * login texts.
 */
package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.android.mail.netid.model.NetIdConfigurableTexts
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

interface NetIdModuleAdapter {

    fun getUserAgent(systemUserAgent: String): String
    val isNetIdFeatureEnabled: Boolean
    val netIdBrand: NetIdBrand?
    val configurableTexts: NetIdConfigurableTexts
}
