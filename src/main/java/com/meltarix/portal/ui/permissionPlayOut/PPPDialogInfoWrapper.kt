/*
 * Groups settings, account identifiers and use case into one value-compared data class.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class PPPDialogInfoWrapper(
    val pppSettings: PPPSettings,
    val accountUuid: String,
    val accountId: Long,
    val usecase: Usecase
)
