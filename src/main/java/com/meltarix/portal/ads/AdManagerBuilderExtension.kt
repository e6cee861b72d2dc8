/*
 * Adds custom key/value targeting to an ad request builder for one account and tag. The account's
 * advertisement helper produces targeting for the inbox section and list category. The Adition
 * provider turns that into a map, and each entry is copied onto the builder.
 */
package com.meltarix.portal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.meltarix.portal.helper.AdvertisementHelperProvider

class AdManagerBuilderExtension(
    private val aditionTargetingProvider: AditionTargetingProvider,
    private val advertisementHelperProvider: AdvertisementHelperProvider
) : AdManagerBuilderExtensionInterface {

    override fun addTargetMap(
        accountUuid: String?,
        builder: AdManagerAdRequest.Builder,
        tagId: String,
    ): AdManagerAdRequest.Builder {
        val advertisementHelper = advertisementHelperProvider.provideAdvertisementHelper(accountUuid)
        val targetMap = aditionTargetingProvider.provideAditionTargetingMap(
            advertisementHelper.getAdTargeting(AditionPlacements.SECTION_INBOX, tagId, AditionPlacements.CATEGORY_LIST)
        )
        // Mutates the passed builder in place, so the returned builder is the same object the
        // caller supplied.
        targetMap.entries.forEach {
            builder.addCustomTargeting(it.key, it.value)
        }
        return builder
    }
}
