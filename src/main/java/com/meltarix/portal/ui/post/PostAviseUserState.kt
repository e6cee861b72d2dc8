/*
 * Client-side states, each tied to a server state string.
 */
package com.meltarix.portal.ui.post

enum class PostAviseUserState(val stateId: String = "") {
    UNKNOWN("unknown"),
    TAN_REQUESTED("tan-requested"),
    /**
     * Shares its string with TAN_REQUESTED, so only the reminder flag tells them apart.
     */
    TAN_REQUESTED_SHOW_REMINDER("tan-requested"),
    TAN_VERIFIED("tan-verified")
}
