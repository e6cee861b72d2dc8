/*
 * Wraps the static InAppPurchaseApi in an instance, so callers can ask whether a purchase entry
 * point is available and get its tracking info as an &-joined label string.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

class IAPWrapper {

    suspend fun isEntryPointAvailable(entryPointName: String): Boolean {
        return InAppPurchaseApi.isEntryPointAvailable(entryPointName)
    }

    suspend fun getTrackingLabelsForEntryPoint(entryPointName: String, shouldShowUpsell: Boolean = true): String {
        return buildLabel(InAppPurchaseApi.getTrackingInfoForEntryPoint(entryPointName), shouldShowUpsell)
    }

    /**
     * Joins only the present parts with &; for example, campaign spring, variant b and no upsell
     * give campaign=spring_noupsell&variant=b, and null info gives an empty string.
     */
    private fun buildLabel(info: TrackingInfo?, shouldShowUpsell: Boolean): String {
        return listOf(
                if (info != null && info.campaign != null) {
                    val campaign = if (!shouldShowUpsell) "${info.campaign}_noupsell" else info.campaign
                    "campaign=$campaign"
                } else null,
                if (info != null && info.variant != null) "variant=${info.variant}" else null
        ).filterNotNull().joinToString("&")
    }
}
