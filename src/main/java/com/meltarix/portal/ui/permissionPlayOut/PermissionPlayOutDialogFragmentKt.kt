/*
 * Reads a Long from a Bundle that may be null and falls back to the given default.
 */
@file:JvmName("PermissionPlayOutDialogFragmentKt")

package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle

fun Bundle?.getLongWithDefaultIfNull(key: String, defaultValue: Long) = this?.getLong(key, defaultValue) ?: defaultValue
