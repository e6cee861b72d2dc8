package com.meltarix.portal.android.mail.tracking

/**
 * Implemented by adapters whose visible items VisibleItemTracker follows.
 */
interface ItemUuidCallback {
    /**
     * The uuid of the item at the given position, or "" for an item that isn't tracked.
     */
    fun getItemUuid(position: Int): String
}
