/*
 * Adapts IAP settings to CocosConfiguration. The endpoint is fixed at construction, while the
 * context and bundle id are computed again on each call.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import de.web.mobile.android.mail.R

class IAPCocosConfiguration(
    private val context: Context,
    private val endpointUrl: String,
    private val mailCocosConfigProvider: MailCocosConfigProvider
) : CocosConfiguration {

    /**
     * Builds a new CocosContext from the provider's pre-filled builder on every call.
     */
    override fun getCocosContext(): CocosContext {
        return mailCocosConfigProvider.getPreFilledBuilder().build()
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    /**
     * Read from string resources each time, and the provider treats an empty value as no
     * configuration.
     */
    override fun getCocosBundleId(): String {
        return context.getString(R.string.iapCocosBundleId)
    }
}
