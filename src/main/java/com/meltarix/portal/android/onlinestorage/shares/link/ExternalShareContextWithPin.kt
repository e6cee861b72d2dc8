/*
 * Parcelable result that pairs an external share with its pin, which may be null.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalShareContextWithPin(val externalShareContext: ExternalShareContext, val pin: String?) : Parcelable
