/*
 * Exposes the static temp-resource check as an instance method, passing nullable ids through
 * unchanged.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

class ResourceHelperWrapper {
    fun isTempResource(resourceId: String?): Boolean =
        ResourceHelper.isTempResource(resourceId)
}
