/*
 * Lists the two brands the flow's screens can be themed for.
 */
package com.meltarix.portal.android.mail.netid.ui

enum class NetIdBrand {
    GMX, WEBDE
}
