/*
 * Sealed send result with two module-internal singleton outcomes, Success and Error.
 */
package com.meltarix.portal.android.mail.compose.data

sealed class SendMailState {
    internal object Success : SendMailState()
    internal object Error : SendMailState()
}
