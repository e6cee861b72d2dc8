/*
 * Singleton loading state whose value is its simple class name, "Loading".
 */
package com.meltarix.portal.android.mail.mailsync.response

object Loading : SmartActionsLoadingState {
    val value: String = javaClass.simpleName
}
