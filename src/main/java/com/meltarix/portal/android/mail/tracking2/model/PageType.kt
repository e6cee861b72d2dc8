/*
 * Maps the single page type to the string value it holds.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("EnumNaming")
enum class PageType(val value: String) {
    APPLICATION("application")
}
