package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.navigationDrawer.data.AccountWithUnreadCount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The accounts the drawer lists, each with the number of its unread mails.
 */
class DrawerAccountListRepo(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val context: Context
) {

    suspend fun getDisplayAccounts(): List<AccountWithUnreadCount> = withContext(backgroundDispatcher) {
        preferences.availableAccounts.map { account ->
            val email = account.email ?: ""
            // The name is first and last name joined; an account without either shows its address.
            val name = "${account.firstName ?: ""} ${account.lastName ?: ""}".trim().ifEmpty { email }
            AccountWithUnreadCount(
                account.id,
                account.uuid,
                name,
                email,
                folderRepository.getSumOfUnreadCountForAccount(account.uuid)
            )
        }
    }
}
