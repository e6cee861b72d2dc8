/*
 * Describes one tracking event with a required brain pixel value. The secondary constructors can
 * add an optional trop pixel path, plus an INFOnline view event type and category. These values
 * are exposed through the HostTrackerSection and InfOnlineTrackerSection getters, and predefined
 * sections live in the companion object.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import de.infonline.lib.IOLViewEvent

data class TrackerSection(
        private val brainPixelValue: String
) : HostTrackerSection, InfOnlineTrackerSection {

    /**
     * Only the secondary constructors set these fields. They are outside the primary constructor,
     * so the data class equals, hashCode and toString ignore them.
     */
    private var tropValue: String? = null
    private var eventType: IOLViewEvent.IOLViewEventType? = null
    private var iolCategory: String? = null

    constructor(brainPixelValue: String, tropValue: String) : this(brainPixelValue) {
        this.tropValue = tropValue
    }

    constructor(brainPixelValue: String, tropValue: String, eventType: IOLViewEvent.IOLViewEventType, iolCategory: String) : this(brainPixelValue, tropValue) {
        this.eventType = eventType
        this.iolCategory = iolCategory
    }

    override fun getBrainPixelSection(): String = brainPixelValue

    override fun getTropPixelSection(): String? = tropValue

    override fun getIOLEventType() = eventType

    override fun getIOLCategory() = iolCategory

    /**
     * Every section reports itself as non-VIP.
     */
    override fun isVIP() = false

    companion object {
        @JvmField
        val INDEX = TrackerSection("event.index")

        @JvmField
        val TESTGROUP_CHANGED = TrackerSection("event.testgroup.changed")

        @JvmField
        val APPVERSION_CHANGED = TrackerSection("event.appversion.changed")

        /**
         * This is the only predefined section that carries a trop pixel path.
         */
        @JvmField
        val APP_STATES = TrackerSection("event.foreground",
                "android/mail/event/stateforeground")

        @JvmField
        val PLAY_SERVICE_DISABLED = TrackerSection("info.playservices.disabled")

        const val LABEL_UI_VARIANT = "uivariant"

        const val AGOF_TRACKING_ID_FIRST_START = "264"
        const val AGOF_TRACKING_ID_SETTINGS = "280"
        const val AGOF_TRACKING_ID = "97"
    }
}
