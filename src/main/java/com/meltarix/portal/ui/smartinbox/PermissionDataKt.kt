/*
 * Extension predicates over PermissionData's status. isDefined holds for VALID and INVALID, and
 * isUndefined only for UNKNOWN.
 */
@file:JvmName("PermissionDataKt")

package com.meltarix.portal.ui.smartinbox

/**
 * Throws IllegalArgumentException for any type other than SI_SMART_INBOX. Otherwise it compares
 * versionInt with the helper's threshold.
 */
fun PermissionData.acceptedViaTermsAndCondition() = this.apply { require(type == PermissionType.SI_SMART_INBOX) }.versionInt >= SmartInboxSettingsHelper.SI_PERMISSION_VERSION_INT


fun PermissionData.isActive() = state == PermissionStatus.VALID

fun PermissionData.isInactive() = state == PermissionStatus.INVALID

fun PermissionData.isDefined() = state in setOf(PermissionStatus.VALID, PermissionStatus.INVALID)

fun PermissionData.isUndefined() = state == PermissionStatus.UNKNOWN
