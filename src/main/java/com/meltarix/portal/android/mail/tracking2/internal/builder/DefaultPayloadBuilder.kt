/*
 * Gathers the three data sources an event payload needs and assembles the shared payload data from
 * them, while subclasses add the header in build(). Sources arrive through set(), and isValid()
 * should pass before buildEventPayloadData() is called.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource

/**
 * Common payload builder logic and checks.
 */
internal abstract class DefaultPayloadBuilder : PayloadBuilder {

    /**
     * Each slot stays null until set() receives a source of its type, and a later source of the
     * same type replaces the earlier one.
     */
    private var clientEventData: ClientEventData? = null
    private var eventData: EventData? = null
    private var mobileDeviceInfo: MobileDeviceInfo? = null

    override fun set(trackingDataSource: TrackingDataSource): PayloadBuilder {
        // A source of none of the three types is ignored, and the builder is still returned for
        // chaining.
        if (trackingDataSource is ClientEventData) clientEventData = trackingDataSource
        else if (trackingDataSource is EventData) eventData = trackingDataSource
        else if (trackingDataSource is MobileDeviceInfo) mobileDeviceInfo = trackingDataSource
        return this
    }

    override fun isValid() = setOf(clientEventData, eventData, mobileDeviceInfo).all { it != null }

    /**
     * checkNotNull throws IllegalStateException for any missing source.
     */
    protected fun buildEventPayloadData(screenViewId: String) = EventPayloadData(
            screenViewId,
            AppEventData(checkNotNull(clientEventData), checkNotNull(eventData)),
            checkNotNull(mobileDeviceInfo)
    )

    abstract override fun build(): Payload
}
