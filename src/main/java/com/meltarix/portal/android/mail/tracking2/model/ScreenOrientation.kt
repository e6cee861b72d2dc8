/*
 * Pairs each screen orientation with the lowercase string value it holds.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("EnumNaming")
enum class ScreenOrientation(val value: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape")
}
