/*
 * Holds one process-wide Room injection component in a companion object. init builds it through
 * Dagger from the mail and inbox-ad modules, and setRoomDatabaseInjectionComponent can swap in
 * another instance. Both getters return whatever is stored at the moment. init or the setter must
 * run before either getter, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.database

import android.content.Context
import com.meltarix.portal.android.database.room.DaggerRoomDatabaseInjectionComponent
import com.meltarix.portal.android.database.room.InboxAdDatabaseInjectionModule
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule
import com.meltarix.portal.android.database.room.RoomDatabaseComponent
import com.meltarix.portal.android.database.room.RoomDatabaseInjectionComponent

/**
 * Creating different database objects
 */
class DatabaseModule {

    companion object {

        /**
         * Single slot read by both getters; whichever of init or the setter ran last decides its
         * value.
         */
        private lateinit var roomDatabaseComponent: RoomDatabaseInjectionComponent

        /**
         * Initializes the Module
         */
        @JvmStatic
        fun init(context: Context, databaseModuleAdapter: DatabaseModuleAdapter) {
            // Only the mail module receives the context and adapter; the inbox-ad module is built
            // with no arguments.
            this.roomDatabaseComponent = DaggerRoomDatabaseInjectionComponent.builder()
                .mailDatabaseInjectionModule(MailDatabaseInjectionModule(context, databaseModuleAdapter))
                .inboxAdDatabaseInjectionModule(InboxAdDatabaseInjectionModule())
                .build()
        }

        /**
         * Replaces the current component.
         */
        @JvmStatic
        fun setRoomDatabaseInjectionComponent(roomDatabaseComponent: RoomDatabaseInjectionComponent) {
            this.roomDatabaseComponent = roomDatabaseComponent
        }

        /**
         * Returns the same stored object, typed as RoomDatabaseComponent, which compiles only
         * because RoomDatabaseInjectionComponent is assignable to that type.
         */
        @JvmStatic
        fun getRoomDatabaseComponent(): RoomDatabaseComponent {
            return roomDatabaseComponent
        }

        /**
         * Java callers see this as a static getter exposing the same stored component under its
         * injection type.
         */
        @JvmStatic
        val roomDatabaseInjectionComponent: RoomDatabaseInjectionComponent
            get() = roomDatabaseComponent
    }
}
