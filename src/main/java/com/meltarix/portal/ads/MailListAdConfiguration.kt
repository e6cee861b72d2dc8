/*
 * Pairs a mail list placement location with an inbox-ads flag.
 */
package com.meltarix.portal.ads

data class MailListAdConfiguration(
    val adPlacementLocation: AdPlacementLocation,
    val containsInboxAds: Boolean
)
