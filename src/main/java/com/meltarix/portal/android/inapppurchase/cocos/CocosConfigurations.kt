package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * Wrapper class around Map<String, CocosConfiguration>.
 */
data class CocosConfigurations(
    val cocosConfigMap: Map<String, CocosConfiguration>
)
