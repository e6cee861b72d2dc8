package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import kotlinx.coroutines.flow.Flow

/**
 * The folder lists of the navigation drawer, kept up to date from the mail database.
 */
interface NavigationDrawerRepo {
    fun observeNonSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>>

    fun observeSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>>

    fun observeOneInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>>

    fun observeUnifiedInboxFoldersFlow(): Flow<List<DrawerFolder>>
}
