/*
 * Returns the SHA-1 digest of the string's UTF-8 bytes as 40 uppercase hex characters.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import java.security.MessageDigest

private const val HEX_CHARS = "0123456789ABCDEF"

fun hashStringWithSHA1(input: String): String {
    val bytes = MessageDigest
        .getInstance("SHA-1")
        .digest(input.toByteArray())

    val result = StringBuilder(2 * bytes.size)
    for (byte in bytes) {
        // The mask drops sign-extended bits, so byte 0xAB yields 'A' here.
        result.append(HEX_CHARS[(byte.toInt().ushr(4)).and(0x0f)])
        result.append(HEX_CHARS[byte.toInt().and(0x0f)])
    }

    return result.toString()
}
