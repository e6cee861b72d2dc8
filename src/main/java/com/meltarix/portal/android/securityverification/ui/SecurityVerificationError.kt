/*
 * Lists verification failures, each pairing a user-facing message resource with a tracking label;
 * all four entries use the default generic error message.
 */
package com.meltarix.portal.android.securityverification.ui

import com.meltarix.portal.android.securityverification.R

internal enum class SecurityVerificationError(val messageResId: Int = R.string.security_notification_generic_error, val trackingErrLabel: String) {
    CHANGE_PASSWORD_ERROR(trackingErrLabel = "errtype=ChangePasswordError"),
    FETCH_METADATA_ERROR(trackingErrLabel = "errtype=FetchMetadata"),
    CONFIRM_LOGIN_ERROR(trackingErrLabel = "errtype=ConfirmLogin"),
    BLOCK_LOGIN_ERROR(trackingErrLabel = "errtype=BlockLogin")
}
