package com.meltarix.portal.android.mail.draftsync.helper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One mail address of a header: the address itself and the display name (personal part) shown
 * with it. AddressParser builds these from header strings and turns them back into strings.
 */
@Parcelize
data class Address(
    val address: String?,
    val personal: String?
) : Parcelable
