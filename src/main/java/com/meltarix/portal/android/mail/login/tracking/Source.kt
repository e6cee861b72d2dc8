/*
 * Names the places a login flow can start from.
 */
package com.meltarix.portal.android.mail.login.tracking

enum class Source(labelValue: String) {
    INSTALL("install"),
    SETTINGS("settings"),
    SNACKBAR("snackbar");

    /**
     * For example, SNACKBAR yields "source=snackbar".
     */
    val label = "source=$labelValue"
}
