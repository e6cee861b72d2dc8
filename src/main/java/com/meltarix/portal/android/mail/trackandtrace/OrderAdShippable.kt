package com.meltarix.portal.android.mail.trackandtrace

/**
 * Sealed with a protected constructor, so the only subclasses are the ones declared in this
 * package and module, and a when over them can be exhaustive.
 */
sealed class OrderAdShippable protected constructor(
    override val id: String,
    override var adId: Long,
    override var adUuid: String,
    override val mailType: String,
    override val accountUid: String
) : Shippable
