package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.shares.list.SharesType

import kotlinx.parcelize.Parcelize

/**
 * A sealed class which represents an item in the internal shares list.
 *
 * Used to differentiate between a [SharesType] header view and a shared [Resource].
 */
sealed class InternalShareListItem : Parcelable {
    /**
     * Represents one shared [Resource].
     *
     * @property resource The shared [Resource].
     */
    @Parcelize
    data class Resource(val resource: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource) :
        InternalShareListItem()

    /**
     * Represents the header view of one section of shares.
     *
     * @property type The [SharesType] of this section.
     */
    @Parcelize
    data class Section(val type: SharesType) : InternalShareListItem()
}
