package com.meltarix.portal.smartinbox.ui

import android.view.View
import androidx.annotation.StringRes

/**
 * The different states of a SmartInboxHeaderFragment.
 */
sealed class HeaderState {
    /**
     * State showing a link, but no text.
     *
     * @property onViewClickListener The [View.OnClickListener]
     * @property linkTextRes Resource id of the label of the link.
     */
    data class Link(val onViewClickListener: View.OnClickListener, @StringRes val linkTextRes: Int) : HeaderState()

    /**
     * State showing a link with a text label and an optional icon.
     *
     * @property onViewClickListener The [View.OnClickListener]
     * @property linkText The label of the link.
     * @property iconUrl The url of the icon, if any.
     * @property suppressTinting Whether tinting of the icon is suppressed.
     */
    data class LinkText(
        val onViewClickListener: View.OnClickListener,
        val linkText: String,
        val iconUrl: String? = null,
        val suppressTinting: Boolean
    ) : HeaderState()

    /**
     * State showing multiple shipments and a link.
     *
     * @property numberOfShipments The number of shipments.
     * @property linkTextRes Resource id of a string.
     */
    data class MultiShipment(val numberOfShipments: Int, @StringRes val linkTextRes: Int) : HeaderState()

    /**
     * State showing a progress bar.
     */
    object Loading : HeaderState()

    /**
     * State showing nothing (empty).
     */
    object Empty : HeaderState()
}
