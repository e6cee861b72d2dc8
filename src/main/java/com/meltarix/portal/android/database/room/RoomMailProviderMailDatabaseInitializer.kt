package com.meltarix.portal.android.database.room

import com.meltarix.portal.android.database.DatabaseModule

// Lazily resolves the mail database from the Room injection component.
internal object RoomMailProviderMailDatabaseInitializer : () -> MailDatabase {

    /**
     * Reads the component at call time; fails if DatabaseModule has not yet initialised it.
     */
    override fun invoke(): MailDatabase {
        return DatabaseModule.roomDatabaseInjectionComponent.mailDatabase
    }
}
