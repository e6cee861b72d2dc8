/*
 * Reads a Parcelable from a Bundle: on API 33 and later it uses the class-typed getParcelable, and
 * on older levels the deprecated untyped call.
 */
@file:JvmName("SecurityVerificationActivityKt")

package com.meltarix.portal.android.securityverification.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

private inline fun <reified T : Parcelable?> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable<T>(key)
}
