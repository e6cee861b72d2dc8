/*
 * Classifies a share's permissions into a pin validity result. When a pin is set, the
 * keep-existing-pin marker passes, and otherwise the length check runs before the character check.
 * Without a pin, writable shares need one and read-only shares pass.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import java.util.regex.Pattern

class SharePermissionPinValidator private constructor() {
    companion object {

        fun checkPermissionPinValidity(sharePermissions: SharePermissions): SharePermissionPinValidity {
            val writable = sharePermissions.isWritable
            val hasPin = sharePermissions.hasPin
            val pin = sharePermissions.pin
            return if (hasPin) {
                when {
                    notChanged(pin) -> SharePermissionPinValidity.VALID_PIN
                    // Length is tested before characters, so a 3-character pin such as "ab!" gives
                    // WRONG_LENGTH_PIN, not NON_ALPHANUMERIC_PIN.
                    invalidLength(pin) -> SharePermissionPinValidity.WRONG_LENGTH_PIN
                    invalidCharacters(pin) -> SharePermissionPinValidity.NON_ALPHANUMERIC_PIN
                    else -> SharePermissionPinValidity.VALID_PIN
                }
            } else if (writable) {
                SharePermissionPinValidity.PIN_REQUIRED
            } else {
                SharePermissionPinValidity.VALID_PIN
            }
        }

        private fun notChanged(pin: String?): Boolean {
            return SharePermissions.NO_NEW_PIN == pin
        }

        private fun invalidLength(pin: String?): Boolean {
            // Accepts 5 to 15 characters inclusive. A null pin counts as length 0 and fails, and
            // so do 4 or 16 characters.
            return (pin?.length ?: 0) !in MIN_PIN_LENGTH until MAX_PIN_LENGTH + 1
        }

        private fun invalidCharacters(pin: String?): Boolean {
            // The pattern's * would match an empty string, but invalidLength has already rejected
            // it.
            return !(pin?.let { ACCEPTED_PIN_PATTERN.matcher(it).matches() } ?: false)
        }

        private const val MIN_PIN_LENGTH = 5
        private const val MAX_PIN_LENGTH = 15
        private const val CHARACTER_OR_NUMBER_REGEXP = "^[a-zA-Z0-9]*$"
        private val ACCEPTED_PIN_PATTERN = Pattern.compile(CHARACTER_OR_NUMBER_REGEXP)
    }
}
