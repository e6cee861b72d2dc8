/*
 * Wraps the static InAppPurchaseApi. It checks entry point availability in suspend or blocking
 * form. It fetches tracking info after resolving the account-specific id through
 * EntryPoint.getEntryPointForAccount, and flattens that info into an ampersand-joined campaign and
 * variant label.
 */
package com.meltarix.portal.iap

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.mail.maillist.iap.EntryPoint

import kotlinx.coroutines.runBlocking

class IapWrapper {
    suspend fun isEntryPointAvailable(entrypoint: String): Boolean {
        return InAppPurchaseApi.isEntryPointAvailable(entrypoint)
    }

    /**
     * runBlocking holds the calling thread until the suspend availability check returns.
     */
    fun isEntryPointAvailableBlocking(entrypoint: String): Boolean = runBlocking {
        return@runBlocking InAppPurchaseApi.isEntryPointAvailable(entrypoint)
    }

    suspend fun getTrackingInfoForEntryPoint(
        account: Account,
        entryPoint: EntryPoint,
    ): TrackingInfo? {
        val entryPointForAccount = EntryPoint.getEntryPointForAccount(account.isGMXCom, entryPoint)
        return InAppPurchaseApi.getTrackingInfoForEntryPoint(entryPointForAccount)
    }

    /**
     * Returns an optional tracking info String in the format campaign=$CAMPAIGN&variant=$VARIANT
     * @param isGMXCom Can be retrieved from current Account
     * @param entryPoint See [EntryPoint]
     */
    fun getTrackingLabelsForEntryPoint(isGMXCom: Boolean, entryPoint: EntryPoint): String = runBlocking {
        // This also blocks the calling thread, because the API lookup is a suspend call wrapped in
        // runBlocking.
        val trackingInfo = InAppPurchaseApi.getTrackingInfoForEntryPoint(EntryPoint.getEntryPointForAccount(isGMXCom, entryPoint))
        // A missing tracking info yields the empty string, so callers always receive a String.
        return@runBlocking when (val info = trackingInfo) {
            null -> ""
            else -> info.convertToLabelString() ?: ""
        }
    }

    internal fun TrackingInfo.convertToLabelString() = createLabelString(
        mapOf(
            "campaign" to campaign,
            "variant" to variant
        )
    )

    companion object {
        // Null or blank values are dropped before joining. For example, campaign=spring with
        // variant=null gives campaign=spring, and a map with only blank values gives the empty
        // string.
        fun createLabelString(map: Map<String, String?>): String {
            return map.filter { !it.value.isNullOrBlank() }.map { "${it.key}=${it.value}" }.joinToString(separator = "&")
        }
    }
}
