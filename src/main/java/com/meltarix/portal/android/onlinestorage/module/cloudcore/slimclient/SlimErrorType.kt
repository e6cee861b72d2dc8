package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

/**
 * Error types returned by the slim rest fs client
 */
enum class SlimErrorType(val intValue: Int) {
    // An unexpected error happened
    UNKNOWN(0),

    // A name conflict occurred
    FILE_NAME_CONFLICT(1),

    // Quota exceeded exception
    QUOTA_EXCEEDED(2),

    // Name or extension not valid
    NAME_NOT_VALID(3),

    // An unexpected network failure happened
    NETWORK(4),

    // A malformed server response was received
    SERVER(5),

    // Name is too long
    NAME_TOO_LONG(6),

    // File not found
    FILE_NOT_FOUND(7)
}
