/*
 * Supplies the NetId module with app-specific values: the brand detected for the application,
 * login headlines and texts copied from the config block, the feature toggle state and a user
 * agent. All members are getters or functions, so each value is recomputed on every access.
 */
package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdConfigurableTexts
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.NetIdConfigBlock
import com.meltarix.portal.webview.UserAgentCreator

class NetIdModuleAdapterImpl(
    private val mailApplication: MailApplication,
    private val netIdConfigBlock: NetIdConfigBlock,
    private val featureManager: FeatureManager
) : NetIdModuleAdapter {

    /**
     * Only detected brand values 0 and 1 map to a NetIdBrand constant; any other value yields
     * null.
     */
    override val netIdBrand: NetIdBrand? get() {
        return when (BrandHelper.detectBrand(mailApplication)) {
            0 -> NetIdBrand.GMX
            1 -> NetIdBrand.WEBDE
            else -> null
        }
    }

    /**
     * Builds a new NetIdConfigurableTexts on each read from the config block's current soft and
     * hard login headlines and texts.
     */
    override val configurableTexts: NetIdConfigurableTexts get() {
        return netIdConfigBlock.run {
            NetIdConfigurableTexts(
                softLoginHeadline = softLoginHeadline,
                softLoginText = softLoginText,
                hardLoginHeadline = hardLoginHeadline,
                hardLoginText = hardLoginText
            )
        }
    }

    override val isNetIdFeatureEnabled: Boolean get() {
        return featureManager.isFeatureEnabled(FeatureEnum.NET_ID)
    }

    /**
     * Creates a UserAgentCreator on each call and returns the app-specific user agent it builds
     * from the given system user agent.
     */
    override fun getUserAgent(systemUserAgent: String): String {
        return UserAgentCreator(mailApplication).getAppSpecificUserAgent(systemUserAgent)
    }
}
