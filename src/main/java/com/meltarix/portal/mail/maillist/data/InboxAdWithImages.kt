/*
 * Pairs one InboxAdData record with a list of InboxAdImage records.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage

data class InboxAdWithImages(
    val inboxAdData: InboxAdData,
    val images: List<InboxAdImage>
)
