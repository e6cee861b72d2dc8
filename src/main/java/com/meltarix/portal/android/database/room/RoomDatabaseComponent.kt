package com.meltarix.portal.android.database.room

/**
 * Exposes the Room databases.
 */
interface RoomDatabaseComponent {

    /**
     * Returns the mail database provided by the injection graph.
     */
    val mailDatabase: MailDatabase

    val inboxAdDatabase: InboxAdRoomDatabase
}
