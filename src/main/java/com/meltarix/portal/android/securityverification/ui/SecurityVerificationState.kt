/*
 * Screen states; ChangePassword carries a change-password URL that may be null.
 */
package com.meltarix.portal.android.securityverification.ui

sealed interface SecurityVerificationState {

    data class ChangePassword(val changePasswordUrl: String?) : SecurityVerificationState
}
