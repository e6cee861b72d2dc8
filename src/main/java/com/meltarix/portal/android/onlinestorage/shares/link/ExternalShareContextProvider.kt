/*
 * Keeps in-memory tables that tie resources to external shares and their pins, and implements both
 * the editor and lookup interfaces. A lookup goes from the resource key to a share hash, then to
 * the first registered share with that hash and its pin. A resource recorded before its share is
 * registered counts as external but yields no context until the share is added.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper

class ExternalShareContextProvider : ExternalShareContextLookup, ExternalShareContextEditor {

    /**
     * Keyed by value, so adding the same owner and hash again replaces the pin.
     */
    private val externalSharesToPin: MutableMap<ExternalShareContext, String?> = mutableMapOf()

    // Key: resource lookup key (resource id, or creation time for root resources), Value: externalShareContext.shareHash
    private val externalResourcesToShareHash: MutableMap<String, String> = mutableMapOf()

    override fun addExternalShare(externalShareContext: ExternalShareContext, pin: String?) {
        externalSharesToPin[externalShareContext] = pin
    }

    override fun addExternalResources(resources: List<Resource>, shareContext: ExternalShareContext) {
        resources.forEach { resource ->
            externalResourcesToShareHash[getLookupTableKey(resource)] = shareContext.shareHash
        }
    }

    override fun isResourceExternal(resource: Resource): Boolean {
        val key = getLookupTableKey(resource)
        return externalResourcesToShareHash.containsKey(key)
    }

    /**
     * A root with a positive creation time is keyed by that time, so 42 becomes "42"; every other
     * resource uses its id.
     */
    private fun getLookupTableKey(resource: Resource) =
        if (ContainerHelper.isRoot(resource.resourceId) && resource.serverCreationMillis > 0) {
            resource.serverCreationMillis.toString()
        } else {
            resource.resourceId
        }

    override fun getExternalResourceShareContextAndPin(resource: Resource): ExternalShareContextWithPin? {
        val externalShareContextShareHash = externalResourcesToShareHash[getLookupTableKey(resource)] ?: return null
        // If several owners share one hash, the first inserted wins, because mutableMapOf keeps
        // insertion order.
        return externalSharesToPin.keys.firstOrNull { destinationExternalShareContext ->
            destinationExternalShareContext.shareHash == externalShareContextShareHash
        }?.let {
            ExternalShareContextWithPin(it, externalSharesToPin[it])
        }
    }

}
