/*
 * Declares reading and writing of trusted-dialog entities, including a lookup by trusted ID.
 */
package com.meltarix.portal.android.mail.trusteddialog.database.dao

import com.meltarix.portal.android.mail.trusteddialog.database.entities.TrustedDialogEntity

interface TrustedDialogDao {

    fun deleteAll()

    fun insertAll(faqEntities: List<TrustedDialogEntity>)

    fun getAll(): List<TrustedDialogEntity>

    fun findConfigForId(trustedId: String): TrustedDialogEntity?

    fun updateTrustedDialogEntities(trustedDialogEntities: List<TrustedDialogEntity>) {
        // Clearing first makes the given list the entire stored set; empty input leaves none.
        deleteAll()
        insertAll(trustedDialogEntities)
    }
}
