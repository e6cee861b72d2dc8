package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

import java.math.BigInteger
import java.security.MessageDigest

/**
 * An instance of this class represents a single App installation on a user's device.
 * It provides some basic information about this installation, like an anonymous ID.
 */
class Installation(private val appSettingsPreferences: AppSettingsPreferences) {

    /**
     * Returns the stored installation ID, generating and persisting a new one on first access.
     */
    val id: String
        get() {
            // Not synchronized: two threads reading this for the first time can each generate an
            // ID, and the last write wins.
            return appSettingsPreferences.installationId ?: generateInstallationId().also {
                appSettingsPreferences.installationId = it
            }
        }

    /**
     * Returns the 32 character installation ID.
     */
    fun getIdAs32Characters(): String {
        return id.md5()
    }

    /**
     * Math.random() is below 1, so the value lies in 0 until 10^16 and "%016d" left-pads it to
     * exactly 16 digits.
     */
    private fun generateInstallationId() = String.format("%016d", (Math.random() * 10_000_000_000_000_000).toLong())

    /**
     * MD5 hash of this string as a zero-padded 32 character hex string.
     */
    private fun String.md5(): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the 128-bit digest non-negative; toString(16) drops leading zeros, so
        // padStart restores the fixed 32 characters.
        val big = BigInteger(1, messageDigest.digest(this.toByteArray()))
        return big.toString(16).padStart(32, '0')
    }
}
