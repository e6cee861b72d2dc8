/*
 * Decides share expiry: -1 never expires, otherwise expired only once the current time is strictly
 * past the timestamp.
 */
package com.meltarix.portal.android.onlinestorage.shares

class ShareExpirityDecider {

    fun isExpired(expirationTimeStamp: Long): Boolean {
        return if (isEverlasting(expirationTimeStamp)) false else System.currentTimeMillis() > expirationTimeStamp
    }

    fun isEverlasting(expirationTimeStamp: Long) = expirationTimeStamp == -1L
}
