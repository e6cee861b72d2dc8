package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource

/**
 * Collects the data of one event; build() may only be called once isValid() is true.
 */
interface PayloadBuilder {
    fun set(trackingDataSource: TrackingDataSource): PayloadBuilder

    fun isValid(): Boolean

    fun build(): Payload
}
