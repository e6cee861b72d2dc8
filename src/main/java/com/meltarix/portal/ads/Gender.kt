package com.meltarix.portal.ads

/**
 * The account holder's gender as the ad targeting knows it. MobsiManager stores the ordinal, and an
 * unset value reads as 0, so UNKNOWN comes first. [shortForm] is the letter the tracking profile sends.
 */
enum class Gender(val shortForm: String) {
    UNKNOWN(""),
    MALE("m"),
    FEMALE("f")
}
