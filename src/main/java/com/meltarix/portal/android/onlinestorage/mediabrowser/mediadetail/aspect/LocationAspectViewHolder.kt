/*
 * Shows a location name or a default title with the coordinates and an open button, and hides the
 * row when no location data is given.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.LocationData
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * View holder used to show a camera's location information.
 */
internal class LocationAspectViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
    AspectViewHolder<LocationData?>(inflater, parent) {

    override fun update(data: LocationData?) {
        if (data != null) {
            // An empty location name falls back to the default location title; the subtitle is
            // latitude and longitude separated by two spaces.
            setData(
                if (data.locationName.isNotEmpty()) data.locationName else parent.context.getString(
                    R.string.cloud_location_title
                ),
                "${data.latitude}  ${data.longitude}",
                R.drawable.cloud_ic_location,
                parent.context.getString(R.string.cloud_location_open)
            )
            setVisible(true)
        } else {
            setVisible(false)
        }
    }
}
