package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData
import kotlin.jvm.JvmOverloads

/**
 * Holds an Inbox Ad item and the timestamp which specifies where it shall be shown in the mail list.
 */
data class InboxAdItem @JvmOverloads constructor(override val internalDate: Long, val inboxAdResponse: InboxAdData? = null) : Item(internalDate)
