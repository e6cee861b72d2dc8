/*
 * Singleton state whose value is its own simple class name, "NotLoaded".
 */
package com.meltarix.portal.android.mail.mailsync.response

object NotLoaded : SmartActionsLoadingState {
    val value: String = javaClass.simpleName
}
