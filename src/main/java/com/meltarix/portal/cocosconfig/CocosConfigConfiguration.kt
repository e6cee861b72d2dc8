/*
 * Gives a Cocos client a fixed endpoint URL and bundle ID, and a context built from the mail
 * config provider.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext

class CocosConfigConfiguration(private val endpointUrl: String, private val bundleId: String, private val mailCocosConfigProvider: MailCocosConfigProvider) : CocosConfiguration {
    override fun getCocosEndpointUrl(): String = endpointUrl

    override fun getCocosBundleId(): String = bundleId

    /**
     * A new context is built from the provider's pre-filled builder on every call, not cached.
     */
    override fun getCocosContext(): CocosContext {
        return mailCocosConfigProvider.getPreFilledBuilder().build()
    }
}
