/*
 * Maps a failure to a share-connection error category. A SmartDriveException with the bad-request
 * type becomes LIMIT_REACHED, one with a network-flagged type becomes NETWORK, and anything else
 * becomes UNKNOWN.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

enum class ConnectingShareErrorType {
    NETWORK, LIMIT_REACHED, UNKNOWN;

    companion object {
        fun fromThrowable(throwable: Throwable) = when {
            // The bad-request check runs first, so that type maps to LIMIT_REACHED even when its
            // isNetworkException flag is also set.
            throwable is SmartDriveException && throwable.type == ErrorType.NETWORK_RESPONSE_BAD_REQUEST -> {
                LIMIT_REACHED
            }
            throwable is SmartDriveException && throwable.type.isNetworkException -> {
                NETWORK
            }
            else -> {
                UNKNOWN
            }
        }
    }
}
