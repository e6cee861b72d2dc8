/*
 * Shows the camera model as the title and the exposure values as the subtitle, and hides the row
 * when the model is blank.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.DeviceInfo
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * View holder used to show a camera's camera device properties.
 */
internal class DeviceInfoAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AspectViewHolder<DeviceInfo>(inflater, parent) {

    override fun update(data: DeviceInfo) {
        if (!data.model.isBlank()) {
            setVisible(true)
            // A null value becomes an empty string but its two-space separators stay, so a missing
            // fNumber leaves the subtitle starting with two spaces.
            setData(
                data.model,
                "${data.fNumber ?: ""}  ${data.exposureTime ?: ""}  ${data.lensLength ?: ""}  ${data.ISOValue ?: ""}",
                R.drawable.cloud_camera_icon,
                null
            )
        } else {
            setVisible(false)
        }
    }
}
