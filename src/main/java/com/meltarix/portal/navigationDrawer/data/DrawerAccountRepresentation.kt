package com.meltarix.portal.navigationDrawer.data

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An account of the drawer's account list; isSelected tells whether it is the account shown.
 */
data class DrawerAccountRepresentation(
    val accountID: Long,
    val accountUuid: String,
    val name: String,
    val email: String,
    val unreadCount: Int,
    val isSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
)
