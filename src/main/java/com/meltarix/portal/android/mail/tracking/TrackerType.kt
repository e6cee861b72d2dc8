/*
 * Lists the three kinds of tracked interaction: view, click and delete.
 */
package com.meltarix.portal.android.mail.tracking

enum class TrackerType {
    VIEW, CLICK, DELETE
}
