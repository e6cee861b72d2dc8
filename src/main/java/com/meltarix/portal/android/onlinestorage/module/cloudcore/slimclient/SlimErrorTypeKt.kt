/*
 * Maps failures from the SmartDrive request layer onto the small set of SlimErrorType codes that
 * callers see. SmartDriveException types are checked in a fixed order. Any
 * IllegalArgumentException counts as a malformed server response, and everything else becomes
 * UNKNOWN.
 */
@file:JvmName("SlimErrorTypeKt")

package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/**
 * Translate internal exceptions to external error types
 * @receiver Throwable exception to be translated
 */
fun Throwable.toSlimErrorType(): SlimErrorType {
    return when (this) {
        is SmartDriveException -> {
            // Branches are tried top to bottom, so the specific not-found and name checks win over
            // the broader quota and network groupings that come after them.
            when {
                type == ErrorType.NETWORK_RESPONSE_NOT_FOUND -> SlimErrorType.FILE_NOT_FOUND
                type == ErrorType.GENERAL_FILE_NAME_CONFLICT || type == ErrorType.NETWORK_RESPONSE_CONFLICT -> SlimErrorType.FILE_NAME_CONFLICT
                type == ErrorType.GENERAL_NAME_NOT_VALID -> SlimErrorType.NAME_NOT_VALID
                type == ErrorType.GENERAL_FILENAME_TOO_LONG -> SlimErrorType.NAME_TOO_LONG
                type.isQuotaExceededException() -> SlimErrorType.QUOTA_EXCEEDED
                type.isNetworkException -> SlimErrorType.NETWORK
                else -> SlimErrorType.UNKNOWN
            }
        }
        is IllegalArgumentException -> SlimErrorType.SERVER
        else -> SlimErrorType.UNKNOWN
    }
}
