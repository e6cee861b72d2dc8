/*
 * Holds the values used for one ad request's targeting, with normalization built into some
 * accessors. Country is uppercased on assignment, gender falls back to UNKNOWN and age is computed
 * from the birthday on each read. The has* helpers report which optional values are usable.
 */
package com.meltarix.portal.ads

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

class AdTargeting(
    var section: String?,
    var categoryType: String?,
    var isPayingCustomer: Boolean,
    var hashedAccountId: String?,
    var advertisingId: String,
    var tagId: String?,
    var optOut: Int,
    var accountBrand: String?,
    var acString: String,
    var tcString: String,
    var postalCode: String?,
    country: String?,
    gender: Gender?,
    birthday: Date?,
    var isGoogleSdkEnabled: Boolean = false,
    var isCriteoSdkEnabled: Boolean = false,
    val accountTestGroup : String? = "",
    val accountUuid : String? = ""
) {
    /**
     * The constructor value is stored as given; only later assignments go through the uppercasing
     * setter.
     */
    var country: String? = country
        set(value) {
            field = value?.uppercase(Locale.getDefault())
        }
    var gender: Gender? = gender
        get() = field ?: Gender.UNKNOWN
    // returns a copy so callers cannot mutate the stored date
    var birthday: Date? = birthday
        get() = field?.let { Date(it.time) }
    /**
     * Recomputed on every read, so the value changes as time passes without the birthday changing.
     */
    val age: Int
        get() = birthdayToAge(birthday)
    fun getCountryAndPostalCode(): String {
        // A null part is rendered as the text null, so country DE with no postal code gives
        // DE_null.
        return "${country}_${postalCode}"
    }

    /**
     * Counts whole years in the system time zone, so a birthday one day short of 30 years ago
     * yields 29. A missing birthday yields -1.
     */
    private fun birthdayToAge(birthday: Date?): Int {
        return if (birthday != null) {
            ChronoUnit.YEARS.between(
                birthday.toInstant().atZone(ZoneId.systemDefault()),
                LocalDateTime.now().atZone(ZoneId.systemDefault())).toInt()
        } else {
            -1
        }
    }

    fun hasCountry() = country != null
    /**
     * Depends on the -1 result that birthdayToAge returns when no birthday is set.
     */
    fun hasAge() = age != -1
    fun hasTcString() = tcString.isNotBlank()
    fun hasAcString() = acString.isNotBlank()
}
