/*
 * Builds one tracking request URL for a batch of queued events that belong to a single account.
 * generatedBatchUrl sorts the events by timestamp and takes the earliest as the batch base time.
 * generateBatchBaseUri then builds header query parameters from the tracking module adapter, the
 * user agent id provider and the batch header override. addEventsToBatch appends each event as a
 * section name, an offset from the base time and, for most sections, its labels. Permission flags
 * from the default and the account-specific info decide whether the hashed ids and the user agent
 * id are filled in.
 */
package com.meltarix.portal.android.mail.tracking.brain

import android.net.Uri
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.helper.AndroidOsInfoWrapper
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider

/**
 * brainBaseUrl is the starting URL that all header parameters are appended to, and agofId is
 * passed through unchanged as a query parameter.
 */
class BrainBatchTrackingUrlCreator(
    private val brainBaseUrl: String,
    private val agofId: String,
    private val trackingModuleAdapter: TrackingModuleAdapter,
    private val userAgentIdProvider: UserAgentIdProvider
) {

    fun generatedBatchUrl(
        accountId: Long,
        events: List<BrainTrackingEvent>,
        batchHeaderOverride: BatchHeaderOverride
    ): String {
        // Sorting has to come first, because the base time and every event offset assume the
        // earliest event is at the head of the list.
        val eventsSortedByTimestamp = events.sortedBy { it.timestamp }

        // first() throws NoSuchElementException when events is empty, so callers must pass at
        // least one event.
        val baseTimeStamp = eventsSortedByTimestamp.first().timestamp

        val batchUrl =
            generateBatchBaseUri(accountId, baseTimeStamp, batchHeaderOverride)

        val finalUrl = batchUrl.toString()

        return addEventsToBatch(eventsSortedByTimestamp, finalUrl, baseTimeStamp).toString()
    }

    private fun addEventsToBatch(
        events: List<BrainTrackingEvent>,
        batchBaseUri: String,
        baseTimeStamp: Long
    ): StringBuilder {
        val finalUrl = StringBuilder(batchBaseUri)

        // labels of these sections are not appended to the batch
        val brainPixelSections =
            listOf(TrackerSection.TESTGROUP_CHANGED, TrackerSection.APPVERSION_CHANGED).map { it.brainPixelSection }

        events.forEach { event ->
            finalUrl.append("?n=${event.section}")

            // Offsets are relative to the earliest event, so events at 1000 and 1500 give p=0 and
            // p=500, and sorting keeps every offset non-negative.
            finalUrl.append(
                "&p=${(event.timestamp - baseTimeStamp)}"
            )

            // Events in the two listed pixel sections, or with no labels, contribute only n and p.
            val isEventBatched =
                event.labels.isNotEmpty() && !brainPixelSections.contains(event.section)

            // Labels are raw strings joined with '&' and are not encoded, so labels ["a=1", "b=2"]
            // append "&a=1&b=2".
            if (isEventBatched) {
                finalUrl.append("&")
                finalUrl.append(event.labels.joinToString("&"))
            }
        }

        return finalUrl
    }

    private fun generateBatchBaseUri(
        accountId: Long,
        timeStamp: Long,
        batchHeaderOverride: BatchHeaderOverride
    ): Uri.Builder {

        val appBrand = trackingModuleAdapter.appInfo.appBrand

        // A non-null previous version from the override takes precedence over the current version
        // name and calculated code.
        val appVersion = batchHeaderOverride.previousAppVersion
            ?: trackingModuleAdapter.appInfo.versionNameAndCalculatedVersionCode

        val defaultBrainInfo = trackingModuleAdapter.defaultTrackingAccountInfo

        // Falls back to the default info when the adapter has none for this account id, and both
        // may be null.
        val trackingAccountInfo =
            trackingModuleAdapter.getTrackingAccountInfo(accountId) ?: defaultBrainInfo

        var hashId = ""
        var brand = ""
        var country = ""
        var usesPushFolderMode = false
        var tcStringAvailable = 0
        var combinedBrand = ""
        var testgroupsString: String? = ""
        var trackingAllowed = false
        var trackingAllowedForAccount = false

        // The hashed id, brand, country, push mode and consent string flag come only from the
        // default info, and they keep their initial values if that info is null.
        defaultBrainInfo?.let { safeBrainInfo ->

            hashId = safeBrainInfo.mobsiProfile.hashedAccountId
            trackingAllowed =
                safeBrainInfo.trackingPermissions.isBrainTrackingAllowed
            brand = safeBrainInfo.brand.brand
            country = safeBrainInfo.brand.country
            usesPushFolderMode = safeBrainInfo.usesPushFolderMode
            tcStringAvailable = if (safeBrainInfo.tcStringAvailable) 1 else 0
        }

        // Only the account permission, combined brand and test groups come from the
        // account-specific info, and the override's previous test group wins when it is non-null.
        trackingAccountInfo?.let { safeAccountInfo ->

            trackingAllowedForAccount =
                safeAccountInfo.trackingPermissions.isBrainTrackingAllowed

            combinedBrand = safeAccountInfo.brand.combinedBrand
            testgroupsString =
                batchHeaderOverride.previousTestGroup ?: safeAccountInfo.testgroupsString
        }

        val pushSet = if (usesPushFolderMode) "1" else "0"

        // profileblocked reflects only the default info's permission, whereas hid below is cleared
        // when either permission is false.
        val profileBlocked = if (trackingAllowed) "0" else "1"

        if (!trackingAllowed || !trackingAllowedForAccount) {
            // if tracking is not allowed for the default or the current account the hid is empty
            hashId = ""
        }

        var hashedProfileId = ""
        var userAgentId = ""

        // The account's hashed id and the user agent id are only looked up when the account
        // permits tracking, so the provider is not called otherwise.
        if (trackingAllowedForAccount) {

            trackingAccountInfo?.mobsiProfile?.hashedAccountId?.let {
                hashedProfileId = it
            }

            userAgentId = userAgentIdProvider.getUserAgentId()
        }

        val finalUrl: Uri.Builder = Uri.parse(brainBaseUrl)
            .buildUpon()
            .appendQueryParameter("t", timeStamp.toString())
            .appendQueryParameter("brand", brand)
            .appendQueryParameter("device", AndroidOsInfoWrapper.getDeviceString())
            .appendQueryParameter("version", appVersion)
            .appendQueryParameter("os", AndroidOsInfoWrapper.getSdkInt().toString())
            .appendQueryParameter("pushset", pushSet)
            .appendQueryParameter("hid", hashId)
            .appendQueryParameter("agofId", agofId)
            .appendQueryParameter("uaid", userAgentId)
            .appendQueryParameter("profileblocked", profileBlocked)
            .appendQueryParameter("tcstring", tcStringAvailable.toString())
            .appendQueryParameter("appbrand", getAppBrand(appBrand))
            .appendQueryParameter("abrand", combinedBrand)
            .appendQueryParameter(
                "ahid",
                if (trackingAllowedForAccount) hashedProfileId else ""
            )
            .appendQueryParameter(
                "premium", if (trackingAccountInfo?.isPremium == true) "1" else "0"
            )

        if (country.isNotEmpty()) {
            finalUrl.appendQueryParameter("country", country)
        }

        // A test group string holding the literal text "null" is treated like a missing one, and
        // the parameter is omitted.
        if (testgroupsString.isNullOrEmpty().not() && testgroupsString != "null") {
            finalUrl.appendQueryParameter("testgroup", testgroupsString)
        }

        return finalUrl
    }

    /**
     * Maps the adapter's integer brand codes to brand strings, where several codes share one value
     * and any unlisted code yields "unknown".
     */
    private fun getAppBrand(appBrand: Int) =
        when (appBrand) {
            0, 5, 6 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            3 -> "1und1"
            else -> "unknown"
        }
}
