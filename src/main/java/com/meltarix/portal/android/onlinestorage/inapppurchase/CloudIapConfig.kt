/*
 * Adapts a Cocos configuration to the IAPConfig interface and reports no free products.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig

class CloudIapConfig(private val cocosConfiguration: CocosConfiguration) :
    IAPConfig {

    /**
     * Unchecked cast: a type that CocosConfiguration doesn't satisfy fails where the value is
     * used.
     */
    override fun <T> getCocosConfig(): T {
        @Suppress("UNCHECKED_CAST")
        return cocosConfiguration as T
    }

    override fun <K> getFreeProducts(): Map<String, K> {
        return emptyMap()
    }
}
