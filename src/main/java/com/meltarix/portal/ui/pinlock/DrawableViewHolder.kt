/*
 * Holds one drawable pin-pad key and turns a tap on its container into a listener call carrying
 * the container's tag.
 */
package com.meltarix.portal.ui.pinlock

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import de.web.mobile.android.mail.R

/**
 * ViewHolder for drawable pin items.
 */
class DrawableViewHolder(itemView: View, pinPadClickClickListener: PinPadClickClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    val drawableImage: ImageView

    val drawableImageContainer: ConstraintLayout

    init {
        drawableImage = itemView.findViewById(R.id.pinlock_drawable_button)
        drawableImageContainer = itemView.findViewById(R.id.pinlock_drawable_button_container)

        // The container's tag must already hold an Int when a tap arrives, because the cast below
        // needs it; with no listener a tap does nothing.
        drawableImageContainer.setOnClickListener { v ->
            if (pinPadClickClickListener != null) {
                pinPadClickClickListener.onDrawableButtonClicked(v.tag as Int)
            }
        }
    }
}
