/*
 * Holds a changed resource's id and its parent's id for notifications.
 */
package com.meltarix.portal.android.onlinestorage.push

data class WritableShareChangedChild(
    val resourceId: String,
    val parentResourceId: String
)
