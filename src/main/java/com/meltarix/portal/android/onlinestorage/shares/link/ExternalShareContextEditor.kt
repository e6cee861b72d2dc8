/*
 * Write side of external share tracking: it registers a share with an optional pin, then records
 * which resources belong to that share.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

interface ExternalShareContextEditor {

    fun addExternalShare(externalShareContext: ExternalShareContext, pin: String? = null)

    fun addExternalResources(resources: List<Resource>, shareContext: ExternalShareContext)
}
