/*
 * Builds the shared RequestOptions used for grid thumbnails. Images are center-cropped and then
 * given rounded corners, with the radius read from a dimension resource. On devices that are not
 * high end, decoding prefers RGB_565.
 */
package com.meltarix.portal.android.onlinestorage.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.meltarix.portal.android.onlinestorage.module.R

object RequestOptionsInitializer {
    /**
     * The lint check is suppressed because the builder calls inside apply intentionally discard
     * their return values.
     */
    @SuppressLint("CheckResult")
    fun getRequestOptions(
        context: Context,
        roundedCornersDimen: Int = R.dimen.cloud_listitem_grid_radius,
        isHighEndDevice: Boolean
    ): RequestOptions =
        RequestOptions().apply {
            // The transformations run in order, so cropping happens first and the corners are
            // rounded on the cropped image.
            transform(
                MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimensionPixelSize(roundedCornersDimen))
                )
            )
            // Devices that are not high end decode as RGB_565, without alpha
            if (!isHighEndDevice) {
                format(DecodeFormat.PREFER_RGB_565)
            }
        }
}
