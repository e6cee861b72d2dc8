/*
 * Maps crown tiers between enum constants, their integer codes and their names, and any
 * unrecognised code or name falls back to NONE.
 */
package com.meltarix.portal.android.inapppurchase.data

enum class CrownType(val value: Int) {
    NONE(0),
    SILVER(1),
    GOLD(2);

    companion object {
        fun fromInt(value: Int): CrownType {
            return when (value) {
                0 -> NONE
                1 -> SILVER
                2 -> GOLD
                else -> NONE
            }
        }

        /**
         * Matching is exact and case-sensitive, so "gold" or " GOLD" yields NONE.
         */
        fun fromString(value: String): CrownType {
            return when (value) {
                "SILVER" -> SILVER
                "GOLD" -> GOLD
                "NONE" -> NONE
                else -> NONE
            }
        }
    }
}
