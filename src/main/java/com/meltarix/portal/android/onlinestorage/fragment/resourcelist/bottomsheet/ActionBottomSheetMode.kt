/*
 * Bottom sheet modes carry int values for storage in arguments. fromValue maps an int back to its
 * mode and throws NullPointerException for any unknown value.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

enum class ActionBottomSheetMode(val value: Int) {
    FILES(0),
    TIMELINE(10),
    SHARES(20);

    companion object {
        private val map = values().associateBy(ActionBottomSheetMode::value)
        fun fromValue(value: Int) = map[value]!!
    }
}
