/*
 * String extensions that treat the string as a resource ID and look it up as a system folder.
 */
@file:JvmName("ResourceKt")

package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract

fun String.isSystemFolder(): Boolean {
    return Contract.SystemFolder.isSystemFolder(this)
}

fun String.toSystemFolder(): Contract.SystemFolder? {
    // Returns null unless Contract.SystemFolder recognizes the ID. Only then is valueOfResourceId
    // called.
    return if (isSystemFolder()) Contract.SystemFolder.valueOfResourceId(this) else null
}
