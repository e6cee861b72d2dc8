/*
 * Loads Criteo native ad images in two Glide passes. The first request decodes the image
 * off-screen at its original size to learn its pixel dimensions. The second request then draws the
 * image into the view at exactly those dimensions, with rounded corners. On the first result, the
 * aspect ratio and URL go to the constructor callback. When the view sits in the media image
 * container, the ratio is also stored in the view's tag, and an enclosing MotionLayout jumps to a
 * state that matches the image's shape.
 */
package com.meltarix.portal.mail.maillist.ads

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.request.target.Target
import com.criteo.publisher.advancednative.ImageLoader
import com.meltarix.portal.mail.maillist.R
import java.net.URL

internal class CriteoImageLoader(
    private val onAspectRatioReadyListener: (aspectRatio: Float, imageUrl: String) -> Unit
) : ImageLoader {

    override fun loadImageInto(
        imageUrl: URL,
        imageView: ImageView,
        placeholder: Drawable?
    ) {
        val requestManager = Glide.with(imageView)
        // Built before the request so that the success callback can start the visible load with
        // the measured size.
        val imageSizeListener = createSizeAvailableListener(imageView, imageUrl, placeholder)
        requestManager.load(GlideUrl(imageUrl))
            .listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only bitmap-backed results expose pixel dimensions; other drawable types
                    // skip both callbacks. For example, a 1200 by 600 bitmap reports a ratio of
                    // 2.0.
                    val dr = resource as? BitmapDrawable
                    if (dr != null) {
                        val width = dr.bitmap.width
                        val height = dr.bitmap.height
                        onAspectRatioReadyListener(
                            width.toFloat() / height.toFloat(),
                            imageUrl.toString()
                        )
                        imageSizeListener(width, height)
                    }
                    // Returning false lets Glide deliver the resource to the preload target as
                    // usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the failure as handled, so no second load starts and
                    // the view keeps whatever it showed.
                    return true
                }
            })
            .into(
                PreloadTarget.obtain(
                    requestManager,
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
            )
    }

    private fun createSizeAvailableListener(
        imageView: ImageView,
        imageUrl: URL,
        placeholder: Drawable?
    ): (Int, Int) -> Unit {
        return { imageWidth: Int, imageHeight: Int ->
            if ((imageView.parent as? View)?.id == R.id.media_image) {
                // The tag holds the ratio as text; 1200 by 600 gives "2.0".
                imageView.tag = (imageWidth.toFloat() / imageHeight).toString()
                // Walks up the parents until a MotionLayout is found or the root is passed.
                var container = imageView.parent
                while (container !is MotionLayout && container != null) {
                    container = container.parent
                }
                (container as? MotionLayout)?.let { motionLayout ->
                    val stateToJump = if (motionLayout.currentState == R.id.no_image || imageWidth < imageHeight) {
                        R.id.no_image
                    } else if (imageWidth > imageHeight) {
                        R.id.rectangle_image
                    } else {
                        R.id.square_image
                    }
                    // Jumps straight to the chosen state without running a transition.
                    motionLayout.jumpToState(stateToJump)
                }
            }

            // Overriding to the probed size decodes at the image's own dimensions rather than the
            // view's, and the placeholder shows only during this second load.
            Glide.with(imageView)
                .load(GlideUrl(imageUrl))
                .override(imageWidth, imageHeight)
                .transform(
                    RoundedCorners(
                        imageView.resources
                            .getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
                    )
                )
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    override fun preload(imageUrl: URL) {
        // Nothing is preloaded
    }
}
