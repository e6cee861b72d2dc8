/*
 * Builds an error fingerprint: the description and the trace's first line are reduced to letters,
 * the remaining trace lines are appended, whitespace is dropped, and the CRC32 is returned as
 * uppercase hex.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Checksum

internal class StacktraceFingerprint {
    fun calculateFingerprint(throwable: Throwable, description: String): String {
        val stacktrace = description.keepOnlyLetters() +
            throwable.stackTraceToString()
                .mapFirstLineOfString {
                    // Digits in the first line are dropped, so varying numbers in the message
                    // don't alter the result.
                    it.keepOnlyLetters()
                }

        return (stacktrace.withoutWhiteSpaces() ?: "").calculateChecksum()
    }

    private fun String.calculateChecksum(): String {
        val bytes = toByteArray()
        val checksum: Checksum = CRC32()
        checksum.update(bytes, 0, bytes.size)
        // There is no zero padding, so a value of 0x0ABC yields "ABC".
        return java.lang.Long.toHexString(checksum.value).uppercase(Locale.US)
    }

    private fun String?.mapFirstLineOfString(transform: (String) -> String): String? {
        val value = this?.lines()
            ?.fold("") { acc, message ->
                when (acc.isEmpty()) {
                    true -> transform(message)
                    false -> "${acc}\n${message}"
                }
            }
        return value
    }

    private fun String?.keepOnlyLetters(): String = this?.filter { it.isLetter() } ?: ""

    private fun String?.withoutWhiteSpaces(): String? = this?.filter { it.isWhitespace().not() }
}
