package com.meltarix.portal.android.lib.oauth2.exceptions

import org.dmfs.oauth2.client.errors.TokenRequestError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

/**
 * Refusals of the token endpoint (invalid_grant with a known description) become typed login
 * exceptions.
 */
class ExceptionMapperTest {

    private fun refusal(error: String, description: String) =
        TokenRequestError(JSONObject().put("error", error).put("error_description", description))

    private inline fun <reified T : OAuth2LoginException> assertMapsTo(error: TokenRequestError): T {
        try {
            ExceptionMapper().throwSpecificException(error, "webde")
        } catch (e: OAuth2LoginException) {
            assertSame(error, e.cause)
            return e as? T ?: throw AssertionError("Expected ${T::class.simpleName}, got $e")
        }
        fail("Nothing thrown for ${error.description()}")
        throw IllegalStateException()
    }

    @Test
    fun knownDescriptionsMapToTheirExceptions() {
        assertMapsTo<AccountLockedException>(refusal("invalid_grant", "Perm.ACCOUNT_LOCKED"))
        assertMapsTo<IpBlockedException>(refusal("invalid_grant", "Perm.IP_BLOCKED"))
        assertMapsTo<TokenLimitExceededException>(refusal("invalid_grant", "Perm.TOKEN_LIMIT_EXCEEDED"))
        assertMapsTo<AccountNotFoundPasswordWrongException>(refusal("invalid_grant", "Perm.ACCOUNT_NOT_FOUND_OR_PASSWORD_WRONG"))
        val codeGrant = assertMapsTo<UseAuthorizationCodeGrantException>(refusal("invalid_grant", "Perm.USE_AUTHORIZATION_CODE_GRANT"))
        assertEquals("webde", codeGrant.eueBrand)
    }

    @Test
    fun otherErrorsAreLeftToTheCaller() {
        ExceptionMapper().throwSpecificException(refusal("invalid_grant", "Perm.SOMETHING_ELSE"), "webde")
        ExceptionMapper().throwSpecificException(refusal("invalid_client", "Perm.ACCOUNT_LOCKED"), "webde")
    }
}
