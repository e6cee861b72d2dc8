/*
 * Sealed Shippable base; each subtype passes its ad and account identifiers up through the
 * protected constructor.
 */
package com.meltarix.portal.android.mail.trackandtrace

sealed class OrderAdShippable protected constructor(
    open val id: String,
    open var adId: Long,
    open var adUuid: String,
    open val mailType: String,
    open val accountUid: String
) : Shippable
