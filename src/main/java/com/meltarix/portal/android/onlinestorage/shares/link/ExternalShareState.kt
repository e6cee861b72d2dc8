/*
 * Holds the resources to display together with their share info.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

data class ExternalShareState(
    val resources: List<Resource>,
    val shareInfo: ShareInfo,
)
