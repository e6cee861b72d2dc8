/*
 * Refreshes a folder by calling MailSyncer.sync only when MailSyncer.preSync returns true for the
 * same account and folder; otherwise it does nothing.
 */
package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder
import dagger.Reusable

@Reusable
class RefreshFolderUseCase(private val mailSyncer: MailSyncer) {

    fun performRefreshFolder(account: Account, folder: Folder) {
        if (mailSyncer.preSync(account, folder)) {
            mailSyncer.sync(account, folder)
        }
    }
}
