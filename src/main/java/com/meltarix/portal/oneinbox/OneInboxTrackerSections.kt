/*
 * Holds the tracking section keys for one-inbox events. They are exposed through JvmField as
 * static fields, so Java callers can read them directly.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.tracking.TrackerSection
import kotlin.jvm.JvmField

object OneInboxTrackerSections {
    @JvmField
    val MAIL_LIST_SMART_CATEGORY_CLICK = TrackerSection("click.mail.maillist.smartcategory")

    @JvmField
    val OFFBOARDING_DIALOG_IS_SHOWN = TrackerSection("pi.mail.oneinbox.offboarding")

    @JvmField
    val OFFBOARDING_DIALOG_CONTINUE_BUTTON_CLICKED =
        TrackerSection("click.mail.oneinbox.offboarding.continue")
}
