package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Maps each [MailEntity] by its remote mail uid.
 */
internal fun List<MailEntity>.toRemoteUidToMailEntityMap(): Map<String, MailEntity> =
    associateBy { it.remoteMailUid }
