package com.meltarix.android.pcl.controller

import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * What the host app tells the PCL module: where and what to ask COCOS (CocosConfiguration), what
 * to check the answers against, and the name of the database the messages are kept in.
 */
interface CocosPCLConfiguration : CocosConfiguration {
    fun getPCLValidationTarget(): CocosPCLValidationTarget

    fun getPclDatabaseName(): String
}
