/*
 * The parsed smart actions payload. contractInfo is nullable and may be missing.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class SmartActionsResponse(
    val content: List<Content>,
    val contractInfo: ContractInfo?
) : SmartActionsLoadingState
