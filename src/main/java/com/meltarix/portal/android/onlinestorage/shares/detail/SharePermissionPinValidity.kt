package com.meltarix.portal.android.onlinestorage.shares.detail

/**
 * The outcome of checking the PIN a user gave for a writable share.
 */
enum class SharePermissionPinValidity {
    VALID_PIN,
    PIN_REQUIRED,
    WRONG_LENGTH_PIN,
    NON_ALPHANUMERIC_PIN
}
