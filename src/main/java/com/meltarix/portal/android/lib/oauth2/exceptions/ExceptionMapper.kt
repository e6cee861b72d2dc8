/*
 * Maps an OAuth2 token request error to a specific login exception chosen by its description, and
 * throws it; any other error returns without throwing.
 */
package com.meltarix.portal.android.lib.oauth2.exceptions

import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.oauth2.client.errors.TokenRequestError

public class ExceptionMapper {

    @Throws(OAuth2LoginException::class)
    public fun throwSpecificException(error: ProtocolError, eueBrand: String) {
        // The constant sits on the left of the equality check, so a null message skips the mapping
        // instead of failing.
        if (error is TokenRequestError && "invalid_grant" == error.message) {
            // Example: description "Perm.IP_BLOCKED" throws IpBlockedException, while an unlisted
            // description falls into the empty else branch and nothing is thrown.
            when (error.description()) {
                "Perm.USE_AUTHORIZATION_CODE_GRANT" -> throw UseAuthorizationCodeGrantException(error, eueBrand)
                "Perm.TOKEN_LIMIT_EXCEEDED" -> throw TokenLimitExceededException(error)
                "Perm.IP_BLOCKED" -> throw IpBlockedException(error)
                "Perm.ACCOUNT_LOCKED" -> throw AccountLockedException(error)
                "Perm.ACCOUNT_NOT_FOUND_OR_PASSWORD_WRONG" -> throw AccountNotFoundPasswordWrongException(error)
                else -> {
                }
            }
        }
    }
}
