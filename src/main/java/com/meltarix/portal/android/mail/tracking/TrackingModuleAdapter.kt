/*
 * Implemented by the host app to supply account, app and device info and parameter strings to
 * tracking; init hands it to TrackingInjectionModule.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo

interface TrackingModuleAdapter {
    /**
     * The account accessors are nullable, so callers must handle a missing account.
     */
    val lastUsedAccountInfo: TrackingAccountInfo?

    val defaultTrackingAccountInfo: TrackingAccountInfo?

    fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo?

    fun enrichTrustedMailTrackingParameters(folderType: Int, accountId: Long, parameters: String?): String?

    val isGooglePlayServiceMissing: Boolean

    fun constructIndexPixelParametersLabel(accountInfo: TrackingAccountInfo, deviceInfo: TrackingDeviceInfo): String

    val appInfo: TrackingAppInfo

    val deviceInfo: TrackingDeviceInfo

    val isInstrumentationTest: Boolean
}
