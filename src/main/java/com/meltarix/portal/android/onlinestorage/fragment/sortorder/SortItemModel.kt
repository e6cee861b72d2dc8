/*
 * Links each sortable attribute to its title string, its default direction and its ascending and
 * descending SortOrder values. getSortOrder turns a UI choice plus a direction into a SortOrder.
 * fromSortOrder maps a SortOrder back to its attribute and drops the direction.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

/**
 * isDefaultAscending is true for name, type and size, and false for both date entries.
 */
enum class SortItemModel(
    @param:StringRes val title: Int,
    val isDefaultAscending: Boolean,
    private val ascendingOrder: SortOrder,
    private val descendingOrder: SortOrder
) {
    NAME(
        R.string.cloud_sort_name,
        true,
        SortOrder.NAME_ASC,
        SortOrder.NAME_DESC
    ),
    TYPE(
        R.string.cloud_sort_type,
        true,
        SortOrder.TYPE_ASC,
        SortOrder.TYPE_DESC
    ),
    SIZE(
        R.string.cloud_sort_size,
        true,
        SortOrder.SIZE_ASC,
        SortOrder.SIZE_DESC
    ),
    CREATION_DATE(
        R.string.cloud_sort_creation_date,
        false,
        SortOrder.CREATION_DATE_ASC,
        SortOrder.CREATION_DATE_DESC
    ),
    MODIFICATION_DATE(
        R.string.cloud_sort_modification_date,
        false,
        SortOrder.MODIFICATION_DATE_ASC,
        SortOrder.MODIFICATION_DATE_DESC
    );

    /**
     * For example, SIZE.getSortOrder(false) returns SortOrder.SIZE_DESC.
     */
    fun getSortOrder(ascendingDirection: Boolean): SortOrder {
        return if (ascendingDirection) ascendingOrder else descendingOrder
    }

    companion object {
        @JvmStatic
        fun fromSortOrder(order: SortOrder): SortItemModel {
            // Checks run in order and the first match wins. Because the direction is discarded,
            // callers must keep the ascending flag separately to rebuild the same SortOrder
            // through getSortOrder.
            return when {
                order.isByName() -> NAME
                order.isByType() -> TYPE
                order.isBySize() -> SIZE
                order.isByCreationDate() -> CREATION_DATE
                order.isByModificationDate() -> MODIFICATION_DATE
                else -> throw IllegalArgumentException("No matching SortOrder defined")
            }
        }
    }
}
