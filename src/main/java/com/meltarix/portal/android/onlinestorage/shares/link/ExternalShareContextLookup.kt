package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Tells whether a resource came from an external share, and with which share context and PIN it
 * is reached.
 */
interface ExternalShareContextLookup {

    fun isResourceExternal(resource: Resource): Boolean

    fun getExternalResourceShareContextAndPin(resource: Resource): ExternalShareContextWithPin?
}
