/*
 * Builds a PermissionEntity for the given account from PermissionData, storing the type's name and
 * the state's value.
 */
@file:JvmName("PermissionEntityKt")

package com.meltarix.portal.account.permissions

import com.meltarix.portal.ui.smartinbox.PermissionData

fun convertPermissionDataToPermissionEntity(accountUuid: String, permissionData: PermissionData): PermissionEntity {
    return PermissionEntity(accountUuid = accountUuid,
        name = permissionData.type.name,
        status = permissionData.state.value,
        version = permissionData.version)
}
