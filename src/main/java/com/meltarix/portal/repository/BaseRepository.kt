/*
 * Base for repositories that gives them runInTransaction, which runs a block inside one
 * transaction of the lazily obtained mail database.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.MailDatabase
import dagger.Lazy

abstract class BaseRepository(
    private val mailDatabase: Lazy<MailDatabase>
) {
    fun runInTransaction(body: Runnable) {
        mailDatabase.get().runInTransaction(body)
    }
}
