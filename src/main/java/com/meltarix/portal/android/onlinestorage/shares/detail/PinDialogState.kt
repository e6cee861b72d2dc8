/*
 * Chooses the PIN dialog variant, and hasPin drives its title and hint. HideDialog always reports
 * false. Parcelable so it fits in fragment arguments.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PinDialogState(val hasPin: Boolean) : Parcelable {
    @Parcelize
    data class ReadableShare(
        val hasPincode: Boolean
    ) : PinDialogState(hasPincode)

    @Parcelize
    data class WritableShare(
        val hasPincode: Boolean
    ) : PinDialogState(hasPincode)

    @Parcelize
    object HideDialog : PinDialogState(false)
}
