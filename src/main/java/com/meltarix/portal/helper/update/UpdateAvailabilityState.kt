/*
 * Pairs whether an update is available with its staleness level, which may be null.
 */
package com.meltarix.portal.helper.update

data class UpdateAvailabilityState(
    val isUpdateAvailable: Boolean,
    val staleness: UpdateAvailabilityListener.Staleness?,
)
