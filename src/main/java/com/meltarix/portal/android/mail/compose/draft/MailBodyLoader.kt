/*
 * Downloads a mail body through the compose module plugin, then reads the mail row from the
 * database. A failed download surfaces as BodyDownloadException.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.ComposeModule

import dagger.Reusable

import io.reactivex.Single

@Reusable
class MailBodyLoader(
    private val mailDatabase: MailDatabase,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {

    /**
     * single(false) turns an empty download stream into a failure instead of an error.
     */
    fun loadMailBody(mailId: Long): Single<MailEntity> {
        return composeModulePlugin.downloadBody(mailId)
            .single(false)
            .map{ success ->
                if (success) {
                    mailDatabase.mailDao().getMailBlocking(mailId)
                } else {
                    // Throwing inside map delivers the exception as the Single's error.
                    throw BodyDownloadException("Downloading the body to quote from remote failed")
                }
            }
    }
}
