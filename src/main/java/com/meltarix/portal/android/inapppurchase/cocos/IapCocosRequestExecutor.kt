/*
 * Builds a request executor that adds a public moduleType property and passes every other argument
 * unchanged to DefaultCocosRequestExecutor. Unless callers choose otherwise, it uses the non-draft
 * configuration and an AppConfigurationType; callers must always supply the configuration, type
 * and OkHttpClient.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosType
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import okhttp3.OkHttpClient

class IapCocosRequestExecutor<DOCUMENT : Any>(
    val moduleType: String,
    cocosConfiguration: CocosConfiguration,
    cocosType: CocosType,
    useDraftCocos: Boolean = false,
    configType: ConfigurationType = AppConfigurationType(),
    okHttpClient: OkHttpClient
) : DefaultCocosRequestExecutor<DOCUMENT>(cocosConfiguration, cocosType, useDraftCocos, configType, okHttpClient)
