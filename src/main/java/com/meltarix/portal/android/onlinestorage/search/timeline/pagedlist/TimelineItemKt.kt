/*
 * Converts between the full Resource and ResourceLight in both directions.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic

/**
 * @return this as a [Resource], converting it from a [ResourceLight] if needed.
 */
fun ResourceBasic.toResource(): Resource {
    return when (this) {
        is Resource -> this
        else -> with(ResourceLight) { (this@toResource as ResourceLight).toResource() }
    }
}

fun Resource.toResourceLight(): ResourceLight {
    return ResourceLight.create(
        resourceId, name, mimeType, eTag!!, thumbnailUri, creationMillis, parentResourceId, description
    )
}
