/*
 * Fills the payload with a MobileDeviceInfo built from the running device's android.os.Build
 * fields. It ignores accountUid and event, so every call on a given device sets the same values.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import android.os.Build
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo

internal class MobileDeviceInfoEnricher : PayloadEnricher {

    override suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        payloadBuilder.set(
            MobileDeviceInfo(
                deviceCode = Build.DEVICE,
                deviceModel = Build.MODEL,
                osApiLevel = Build.VERSION.SDK_INT.toString(),
                clientOSVersion = Build.VERSION.RELEASE
            )
        )
    }
}
