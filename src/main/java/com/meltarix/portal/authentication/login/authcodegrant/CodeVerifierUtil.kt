/*
 * Produces PKCE values: random code verifiers, and challenges that hash a verifier with SHA-256.
 * Both are encoded as unpadded, single-line, URL-safe Base64.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.io.UnsupportedEncodingException

/**
 * Generates the code verifier and the code challenge which are needed for the auth code grant
 */
class CodeVerifierUtil {
    fun generateCodeVerifier(): String {
        val random = SecureRandom()
        // 64 bytes are 512 bits, which encode to 86 characters without padding (512 / 6 rounded
        // up).
        val bytes = ByteArray(64)
        random.nextBytes(bytes)
        return encodeBase64(bytes)
    }

    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun deriveCodeChallenge(codeVerifier: String): String =
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The verifier holds only Base64 characters, so each maps to one byte, the same as its
            // ASCII value.
            val charset: Charset = Charset.forName("ISO_8859_1")
            digest.update(codeVerifier.toByteArray(charset))
            // The 32-byte digest encodes to 43 characters.
            val bytes = digest.digest()
            encodeBase64(bytes)
        } catch (e: NoSuchAlgorithmException) {
            throw UnsupportedOperationException("SHA 256 not supported cant derive codechallenge")
        } catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("ISO-8859-1 encoding not supported", e)
        }

    /**
     * URL_SAFE uses - and _ instead of + and /. NO_PADDING drops the trailing =, and NO_WRAP
     * avoids line breaks.
     */
    private fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
