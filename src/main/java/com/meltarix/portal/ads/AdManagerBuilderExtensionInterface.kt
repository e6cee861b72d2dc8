package com.meltarix.portal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds the account's ad targeting to an Ad Manager request.
 */
interface AdManagerBuilderExtensionInterface {

    /**
     * Adds the targeting of the account with [accountUuid] for the placement [tagId] to [builder]
     * and returns that same builder.
     */
    fun addTargetMap(
        accountUuid: String?,
        builder: AdManagerAdRequest.Builder,
        tagId: String,
    ): AdManagerAdRequest.Builder
}
