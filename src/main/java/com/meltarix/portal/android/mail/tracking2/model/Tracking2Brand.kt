/*
 * Pairs each brand constant with its string value, which need not match the constant's name.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("EnumNaming")
enum class Tracking2Brand(val value: String) {
    GMX("gmx"),
    WEBDE("webde"),
    EUE("1and1"),
    MAILCOM("mailcom")
}
