/*
 * Loads the big teaser's background and icon with Glide, falling back to drawable resources when a
 * URL is null, and draws the circle badge through CircleTextBadgeCreator. The constructor's
 * resource ids are shared by these methods.
 */
package com.meltarix.android.pcl.ui

import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.textbadgedrawable.CircleTextBadgeCreator

class PCLBigTeaserImageDownloader(
    @DrawableRes private val defaultBgImageRes: Int,
    @DrawableRes private val defaultBgIconRes: Int = R.drawable.ic_teaser_photoupload_white_96dp,
    @ColorRes private val circleBgColor: Int = R.color.pcl_teaser_circle_background_default,
    @ColorRes private val circleTextColor: Int = R.color.pcl_teaser_circle_text_default
) {

    fun loadImage(imageView: ImageView, imageUrl: String?) {
            when (imageUrl != null) {
                // The request is sized to a square of the view's larger side, so a view of 1080 by
                // 720 px asks for 1080 by 1080; the default image shows while the load runs.
                true -> Glide.with(imageView).load(imageUrl).override(
                    maxOf(
                        imageView.height, imageView.width
                    )
                ).placeholder(defaultBgImageRes).fitCenter().into(imageView)

                false -> imageView.setImageResource(defaultBgImageRes)
            }
    }

    fun loadIcon(imageView: ImageView, iconUrl: String?) {
            when (iconUrl != null) {
                // Unlike loadImage, this sets no size override or placeholder.
                true -> Glide.with(imageView).load(iconUrl).fitCenter().into(imageView)
                false -> imageView.setImageResource(defaultBgIconRes)
            }
    }

    /**
     * Builds a new badge creator on every call, and the radius is truncated to an Int, so 48.7 px
     * is drawn as 48.
     */
    fun drawCircle(imageView: ImageView, circleRadius: Float) {
        val circleTextBadgeCreator =
                CircleTextBadgeCreator(
                    imageView.context,
                    R.string.teaser_circle_text,
                    defaultBgImageRes,
                    circleBgColor,
                    circleTextColor,
                    defaultBgIconRes
                )
        imageView.setImageDrawable(
            circleTextBadgeCreator.createBigTeaserImage(
                imageView.resources,
                circleRadius.toInt()
            )
        )
    }
}
