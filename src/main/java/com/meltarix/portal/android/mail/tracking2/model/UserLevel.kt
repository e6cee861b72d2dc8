/*
 * Maps each user level to a numeric string: "0" for FREE and "1" for PAYMAIL.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("EnumNaming")
enum class UserLevel(val value: String) {
    FREE("0"),
    PAYMAIL("1")
}
