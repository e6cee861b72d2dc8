/*
 * Parcelable set of entry-point and account fields; only the first four are required,
 * @JvmOverloads lets Java callers omit the defaulted rest, and campaign and variant may be null.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntryPointIntentData @JvmOverloads constructor(
    val displayName: String,
    val entryPointId: String,
    val obfuscatedAccountId: String,
    val brandName: String,
    val activeProductId: String = "",
    val campaign: String? = null,
    val variant: String? = null
) : Parcelable
