/*
 * Parcelable pairing of a text with its HighlightType marker.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Highlight(
    val text: String,
    val highlightType: HighlightType
) : Parcelable
