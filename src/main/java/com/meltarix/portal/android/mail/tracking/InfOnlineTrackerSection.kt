package com.meltarix.portal.android.mail.tracking

import de.infonline.lib.IOLViewEvent

/**
 * A tracker section that can also be sent to INFOnline: the view event type and the IOL category
 * code; sections without an event type are not sent there.
 */
interface InfOnlineTrackerSection {
    fun getIOLEventType(): IOLViewEvent.IOLViewEventType?

    fun getIOLCategory(): String?
}
