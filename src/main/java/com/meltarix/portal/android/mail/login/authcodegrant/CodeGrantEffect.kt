/*
 * Models one-off events for the auth code grant flow that the state cannot express. These are
 * opening a URL in a tab, finishing silently or with the login wizard for an account, aborting, or
 * showing an error with a string resource. Errors that implement the Retryable marker are told
 * apart from final ones. The companion maps a grant exception's error code onto one of the errors.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException

/**
 * State changes that happen but cannot be expressed by the state itself.
 */
@Suppress("ConstructorParameterNaming")
sealed class CodeGrantEffect {
    data class ChromeTab(val url: String) : CodeGrantEffect()

    sealed class Finish : CodeGrantEffect() {
        object Silent : Finish()
        data class WithLoginWizard(val accountId: AccountId) : Finish()
    }

    object Abort : CodeGrantEffect()

    /**
     * Defaults to the generic message, although every subclass here passes its resource
     * explicitly.
     */
    sealed class Error(val messageId: Int = R.string.login_error_auth_grant_error_generic_message) :
        CodeGrantEffect() {
        object WebsiteLoadingError :
            Error(R.string.login_error_auth_grant_error_website_loading_failed), Retryable

        object ServerError :
            Error(R.string.login_error_auth_grant_error_server_error), Retryable

        object StateDoesNotMatch :
            Error(R.string.login_error_auth_grant_error_state_error), Retryable

        /**
         * Fallback for any error code that the mapping below does not recognise.
         */
        object Unknown : Error(R.string.login_error_auth_grant_error_generic_message), Retryable

        /**
         * Shows the same text as Unknown but is not Retryable, so only its type tells the two
         * apart.
         */
        object AccountNotFound : Error(R.string.login_error_auth_grant_error_generic_message)

        object UnauthorizedClient :
            Error(R.string.login_error_auth_grant_error_unauthorized_client)

        /**
         * Takes its text from the login module's resources, not the authentication resources used
         * by the other errors.
         */
        object AccountLocked :
            Error(com.meltarix.portal.android.mail.login.R.string.account_setup_account_locked_error_message)

        object TemporaryUnavailable :
            Error(R.string.login_error_auth_grant_error_temporarily_unavailable), Retryable

        object InvalidRequest : Error(R.string.login_error_auth_grant_error_invalid_request)

        object InvalidScope : Error(R.string.login_error_auth_grant_error_invalid_scope)

        object AccessDenied : Error(R.string.login_error_auth_grant_error_access_denied)

        object UnsupportedResponseType :
            Error(R.string.login_error_auth_grant_error_unsupported_response_type)

        object WrongCredentials :
            Error(com.meltarix.portal.android.mail.login.R.string.relogin_error_wrong_credentials)

        companion object {
            @Suppress("CyclomaticComplexMethod")
            fun fromAuthorizationCodeGrantException(e: AuthorizationCodeGrantException): Error {
                // Exact string match: "server_error" gives the retryable ServerError, and
                // "access_denied" gives the final AccessDenied. This mapping never produces
                // WebsiteLoadingError, AccountNotFound, AccountLocked or WrongCredentials.
                return when (e.error) {
                    "access_denied" -> AccessDenied
                    "temporarily_unavailable" -> TemporaryUnavailable
                    "invalid_request" -> InvalidRequest
                    "invalid_scope" -> InvalidScope
                    "state_error" -> StateDoesNotMatch
                    "unauthorized_client" -> UnauthorizedClient
                    "server_error" -> ServerError
                    "unsupported_response_type" -> UnsupportedResponseType
                    else -> Unknown
                }
            }
        }
    }

    /**
     * Has no members; the only information it carries is which errors implement it.
     */
    interface Retryable
}
