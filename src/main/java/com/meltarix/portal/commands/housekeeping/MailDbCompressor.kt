/*
 * Compacts the mail database by running a raw SQLite VACUUM through its raw DAO in a suspend call.
 * Any exception is logged through Timber and not rethrown.
 */
package com.meltarix.portal.commands.housekeeping

import android.annotation.SuppressLint

import androidx.sqlite.db.SimpleSQLiteQuery

import com.meltarix.portal.android.database.room.MailDatabase

import timber.log.Timber

class MailDbCompressor(val mailDatabase: MailDatabase) {

    @SuppressLint("Recycle")
    suspend fun executeVacuum() {
        try {
            // VACUUM rebuilds the whole database file.
            mailDatabase.rawDao().vacuumDb(SimpleSQLiteQuery("VACUUM"))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
