package com.meltarix.portal.android.mail.trusteddialog.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.mail.trusteddialog.database.dao.TrustedDialogDao
import com.meltarix.portal.android.mail.trusteddialog.database.entities.TrustedDialogEntity

@Database(entities = [TrustedDialogEntity::class], version = 1, exportSchema = false)
abstract class TrustedDialogDatabase : RoomDatabase() {

    abstract fun trustedDialogDao(): TrustedDialogDao

    companion object {
        const val DATABASE_NAME = "trusted_dialog_database"
    }
}
