/*
 * NetIdSideEffect that carries a NetIdError as its only payload.
 */
package com.meltarix.portal.android.mail.netid.ui

data class HandleError(val error: NetIdError) : NetIdSideEffect()
