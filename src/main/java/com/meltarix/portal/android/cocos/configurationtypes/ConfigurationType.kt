package com.meltarix.portal.android.cocos.configurationtypes

/**
 * The kind of configuration a COCOS lookup asks for; its value is a path segment of the request.
 */
interface ConfigurationType {
    fun getTypeValue(): String
}
