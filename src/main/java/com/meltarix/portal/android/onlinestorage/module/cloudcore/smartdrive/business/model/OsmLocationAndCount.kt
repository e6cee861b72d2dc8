/*
 * Pairs one OsmLocation with an Int count kept alongside it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

data class OsmLocationAndCount(
    val osmLocation: OsmLocation,
    val count: Int,
)
