/*
 * Reads a Parcelable from a Bundle or Intent and falls back to the caller's default when the value
 * is missing, null after the cast, or fails to unmarshal. sanitizeIntent turns a null intent into
 * an empty one and removes the extras of an intent whose extras cannot be unparcelled.
 */
package com.meltarix.portal.android.parcelable

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import timber.log.Timber

fun <T> Bundle.getParcelableOrDefault(key: String, default: T): T {
    var result: T = default
    try {
        val parcelable = getParcelable<Parcelable>(key)
        if (parcelable != null) {
            @Suppress("UNCHECKED_CAST")
            result = parcelable as? T ?: default
        }
    } catch (e: RuntimeException) {
        // Any RuntimeException, including BadParcelableException, is logged here and the default
        // is returned.
        Timber.w(e, EXCEPTION_MESSAGE)
    }

    return result
}

fun <T> Intent.getParcelableOrDefault(key: String, default: T): T {
    var result: T = default
    try {
        val parcelable = getParcelableExtra<Parcelable>(key)
        if (parcelable != null) {
            @Suppress("UNCHECKED_CAST")
            result = parcelable as? T ?: default
        }
    } catch (e: RuntimeException) {
        Timber.w(e, EXCEPTION_MESSAGE)
    }

    return result
}

private const val EXCEPTION_MESSAGE = "The parcelable couldn't be unmarshalled"

fun Intent?.sanitizeIntent(): Intent {
    if (this == null) {
        // A null input still yields a non-null, extras-free Intent.
        return Intent().apply { replaceExtras(null as? Bundle) }
    }

    try {
        // Reading any key forces the whole extras bundle to unparcel, so a bad parcel surfaces
        // here; the key and its value are not used.
        this.getBooleanExtra("TriggerUnparcel", false)
    } catch (e: BadParcelableException) {
        Timber.e("Invalid incoming intent.", e)
        return this.replaceExtras(null as? Bundle)
    }

    return this
}
