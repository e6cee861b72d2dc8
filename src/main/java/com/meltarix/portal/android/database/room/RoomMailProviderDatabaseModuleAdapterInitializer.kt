package com.meltarix.portal.android.database.room

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.DatabaseModuleAdapter

// Lazily resolves the adapter from the Room injection component.
internal object RoomMailProviderDatabaseModuleAdapterInitializer : () -> DatabaseModuleAdapter {

    /**
     * Resolved on each call rather than captured, so the component must already be set on
     * DatabaseModule when invoked.
     */
    override fun invoke(): DatabaseModuleAdapter {
        return DatabaseModule.roomDatabaseInjectionComponent.databaseModuleAdapter
    }
}
