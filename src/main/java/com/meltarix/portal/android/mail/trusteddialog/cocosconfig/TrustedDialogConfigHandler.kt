package com.meltarix.portal.android.mail.trusteddialog.cocosconfig

import com.meltarix.portal.android.mail.trusteddialog.database.dao.TrustedDialogDao
import com.meltarix.portal.android.mail.trusteddialog.database.entities.TrustedDialogEntity
import timber.log.Timber

/**
 * Stores a downloaded trusted dialog document in place of the one stored before; entries without
 * an id are dropped.
 */
class TrustedDialogConfigHandler(private val trustedDialogDao: TrustedDialogDao) {

    fun persistCocosConfig(trustedDialogConfigDocument: TrustedDialogConfigDocument) {
        val entities = trustedDialogConfigDocument.trustedDialogs.orEmpty().mapNotNull { json ->
            json.id?.let { TrustedDialogEntity(it, json.showAvatars, json.showSenderNameImages, json.avatarUrl) }
        }
        trustedDialogDao.updateTrustedDialogEntities(entities)
        Timber.d("Persisted %d trusted dialog configs", entities.size)
    }
}
