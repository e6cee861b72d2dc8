/*
 * Read a value from a possibly null Bundle and return the given default when the bundle is null or
 * lacks the key. The Serializable and Parcelable variants cast the result to the caller's type T.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

@JvmOverloads
fun Bundle?.getOrDefault(key: String, default: Int) = this?.let {
    when {
        it.containsKey(key) -> it.getInt(key)
        else -> default
    }
} ?: default

@Suppress("UNCHECKED_CAST")
@JvmOverloads
fun <T : Serializable> Bundle?.getOrDefault(key: String, default: Serializable) =
    if (this != null && containsKey(key)) getSerializable(key) as T else default as T

@Suppress("UNCHECKED_CAST")
@JvmOverloads
fun <T : Parcelable> Bundle?.getOrDefault(key: String, default: Parcelable) =
    if (this != null && containsKey(key)) getParcelable<T>(key) else default as T
