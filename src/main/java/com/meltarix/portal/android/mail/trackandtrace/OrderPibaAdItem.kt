/*
 * Holds an ad's account id, ad-unit id and visuals flag, and forwards the shared identifiers to
 * the sealed base; only id lacks a default.
 */
package com.meltarix.portal.android.mail.trackandtrace

data class OrderPibaAdItem(
    override val id: String,
    override var adId: Long = 0L,
    override val mailType: String = "",
    override var adUuid: String = "",
    override val accountUid: String = "",
    var accountId: Long = 0L,
    var adUnitId: String = "",
    var showVisuals: Boolean = false
) : OrderAdShippable(id, adId, adUuid, mailType, accountUid)
