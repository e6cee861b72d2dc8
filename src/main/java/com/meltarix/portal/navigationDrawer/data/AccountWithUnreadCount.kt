package com.meltarix.portal.navigationDrawer.data

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An account with the number of its unread mails, as the drawer's account list needs it.
 */
data class AccountWithUnreadCount(
    val id: Long,
    val uuid: String,
    val name: String,
    val email: String,
    val unreadCount: Int
)

fun AccountWithUnreadCount.toDrawerAccountRepresentation(selectedAccountId: Long): DrawerAccountRepresentation =
    DrawerAccountRepresentation(
        accountID = id,
        accountUuid = uuid,
        name = name,
        email = email,
        unreadCount = unreadCount,
        isSelected = MutableStateFlow(id == selectedAccountId)
    )
