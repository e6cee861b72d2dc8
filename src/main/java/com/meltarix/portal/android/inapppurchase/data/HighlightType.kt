/*
 * Highlight markers with integer codes; fromInt turns a code back into a constant, and an unknown
 * code such as 5 becomes CHECKMARK.
 */
package com.meltarix.portal.android.inapppurchase.data

enum class HighlightType(val value: Int) {
    CHECKMARK(0),
    DASH(1);

    companion object {
        fun fromInt(value: Int): HighlightType {
            return when (value) {
                0 -> CHECKMARK
                1 -> DASH
                else -> CHECKMARK
            }
        }
    }
}
