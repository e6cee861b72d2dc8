/*
 * Wraps a single UserLevel as an immutable value with data-class equality.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class ClientSideMasterData(
    val userLevel: UserLevel
)
