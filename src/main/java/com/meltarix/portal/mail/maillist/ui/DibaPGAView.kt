/*
 * A custom FrameLayout that shows a remote image with Glide, sized to the caller's dimensions and
 * with rounded corners, plus a progress spinner while the image loads. All three constructors
 * inflate the same layout and read the same corner radius, so the view behaves the same whether it
 * is built in code or inflated from XML. loadImage shows the spinner first. The Glide listener
 * then hides it once the request either succeeds or fails.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.mail.maillist.R

class DibaPGAView : FrameLayout {
    private val imageView by lazyBindView<ImageView>(R.id.pgaImage)
    private val progress by lazyBindView<ProgressBar>(R.id.pgaProgress)

    /**
     * Read from a dimension resource in pixels, once per instance in the constructor, and reused
     * for every load.
     */
    private val imageCornerRadius: Int
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.diba_pga, this)
        imageCornerRadius = context.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.diba_pga, this)
        imageCornerRadius = context.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.diba_pga, this)
        imageCornerRadius = context.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
    }

    fun loadImage(imageUrl: String, width: Int, height: Int) {
        // The spinner is shown at the start of every load and hidden in onResourceReady or onLoadFailed.
        progress.visibility = View.VISIBLE
        // override fixes the decoded size to width by height before the transforms run, so
        // CenterCrop fills exactly that box and RoundedCorners then rounds its corners.
        // dontAnimate shows the result without a fade from the placeholder.
        Glide.with(context)
            .load(imageUrl)
            .override(width, height)
            .transform(CenterCrop(), RoundedCorners(imageCornerRadius))
            .dontAnimate()
            .placeholder(R.drawable.smadi_image_placeholder)
            .addListener(object : RequestListener<Drawable> {
                // Returning false lets Glide handle the failure itself. The progress bar is
                // hidden here as well, so it does not stay visible after a failed load.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    progress.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide put the drawable into imageView itself, so the
                    // listener only hides the spinner.
                    progress.visibility = View.GONE
                    return false
                }
            })
            .into(imageView)
    }
}
