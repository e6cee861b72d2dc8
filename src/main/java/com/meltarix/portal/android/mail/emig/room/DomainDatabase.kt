package com.meltarix.portal.android.mail.emig.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Domain::class], version = 1)
abstract class DomainDatabase : RoomDatabase() {
    abstract fun domainDao(): DomainDao
}
