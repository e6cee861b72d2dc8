/*
 * Holds one digit cell of the pin pad and forwards taps on its container to the listener, using
 * the container's Int tag as the digit value.
 */
package com.meltarix.portal.ui.pinlock

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import de.web.mobile.android.mail.R

class NumberViewHolder constructor(
    itemView: View,
    pinPadClickClickListener: PinPadClickClickListener?
) : RecyclerView.ViewHolder(itemView) {
    val numberViewContainer: ConstraintLayout = itemView.findViewById(R.id.number_container)
    val numberView: MaterialTextView = itemView.findViewById(R.id.number)

    init {
        // The container's tag must hold an Int before any tap or the cast throws; a null listener
        // makes taps do nothing.
        numberViewContainer.setOnClickListener { view: View ->
            pinPadClickClickListener?.onNumberClicked(
                view.tag as Int
            )
        }
    }
}
