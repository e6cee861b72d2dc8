package com.meltarix.portal.android.cocos.configurationtypes

/**
 * The configuration of the app itself.
 */
class AppConfigurationType : ConfigurationType {
    override fun getTypeValue(): String = "app"
}
