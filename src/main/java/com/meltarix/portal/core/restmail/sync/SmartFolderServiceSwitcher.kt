/*
 * Clears all stored folder etags, then enqueues a folder-listing command with the flag true for
 * each available account. The reset runs first, so every listing is queued after the etags are
 * cleared.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer

class SmartFolderServiceSwitcher(
    private val folderRepository: FolderRepository,
    private val accountPreferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) {
    fun listFoldersForEveryAccount() {
        folderRepository.resetAllFoldersEtags()
        accountPreferences.availableAccounts.forEach { account ->
            persistentCommandEnqueuer.listFolders(account.id, true)
        }
    }
}
