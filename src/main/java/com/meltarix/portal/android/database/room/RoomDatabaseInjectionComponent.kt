/*
 * Dagger component, held in DBScope, that builds the mail and inbox-ad Room databases from its two
 * modules and exposes them.
 */
package com.meltarix.portal.android.database.room

import com.meltarix.portal.android.database.DatabaseModuleAdapter

import dagger.Component

@DBScope
@Component(
    modules = [
        MailDatabaseInjectionModule::class,
        InboxAdDatabaseInjectionModule::class
    ]
)
interface RoomDatabaseInjectionComponent : RoomDatabaseComponent {
    /**
     * Declared here rather than in RoomDatabaseComponent, hence no override.
     */
    val databaseModuleAdapter: DatabaseModuleAdapter

    override val inboxAdDatabase: InboxAdRoomDatabase

    override val mailDatabase: MailDatabase
}
