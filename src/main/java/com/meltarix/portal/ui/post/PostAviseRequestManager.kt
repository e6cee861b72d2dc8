/*
 * Fetches the post-notice status through the account's mail communicator and maps the state string
 * in the response onto PostAviseUserState.
 */
package com.meltarix.portal.ui.post

import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.post.exception.PostAviseException

class PostAviseRequestManager(private val mailCommunicatorProvider: MailCommunicatorProvider) {
    fun getPostAviseStatus(accountUuid: String): PostAviseUserState {
        val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).getPostAviseStatus()
        // A response that is not successful throws PostAviseException instead of falling back to
        // UNKNOWN.
        if (!response.isSuccessful) {
            throw PostAviseException("Getting user state request isn't successful")
        }

        val postAviseStatusResponse = response.body()
        // A null body, a null state or an unrecognised string all give UNKNOWN. For example,
        // "tan-requested" with getShowReminder() true gives TAN_REQUESTED_SHOW_REMINDER.
        return when (postAviseStatusResponse?.state) {
            PostAviseUserState.TAN_REQUESTED.stateId -> when {
                postAviseStatusResponse.getShowReminder() -> PostAviseUserState.TAN_REQUESTED_SHOW_REMINDER
                else -> PostAviseUserState.TAN_REQUESTED
            }
            PostAviseUserState.TAN_VERIFIED.stateId -> PostAviseUserState.TAN_VERIFIED
            PostAviseUserState.UNKNOWN.stateId -> PostAviseUserState.UNKNOWN
            else -> PostAviseUserState.UNKNOWN
        }
    }
}
