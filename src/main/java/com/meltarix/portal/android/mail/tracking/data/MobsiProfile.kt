package com.meltarix.portal.android.mail.tracking.data

/**
 * @property addressCountryIso ISO-standard country code, eg "DE"
 */
data class MobsiProfile(
    val hashedAccountId: String,
    val genderShortForm: String,
    val age: Int,
    val addressCountryIso: String,
    val zipCode: String,
    val registeredSince: String
) {

    // Only the hashed account id and the registration date are printed.
    override fun toString(): String =
        "MobsiProfile(hashedAccountId='$hashedAccountId', registeredSince='$registeredSince')"
}
