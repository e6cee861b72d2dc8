/*
 * Holds just a mail's local id and its remote mail UID, both reassignable.
 */
package com.meltarix.portal.android.database.room.entities

data class MailIdEntity(
    var id: Long = 0,
    var remoteMailUid: String
)
