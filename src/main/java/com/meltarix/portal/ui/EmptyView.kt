/*
 * Shows an empty-state screen inside a scroll view; every constructor inflates the same layout
 * into the view itself, and the three children are bound lazily from it. setEmptyViewData loads an
 * animation and texts into those children, and tapping the animation replays it unless it is
 * already running.
 */
package com.meltarix.portal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint
import de.web.mobile.android.mail.R

class EmptyView : ScrollView {

    private val animationView: LottieAnimationView by lazyBindView(R.id.empty_folder_image) {
        setOnClickListener {
            if (!isAnimating) {
                playAnimation()
            }
        }
    }
    private val title: TextView by lazyBindView(R.id.empty_folder_title)
    private val description: TextView by lazyBindView(R.id.empty_folder_description)

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, this, true)

    }

    @JvmOverloads
    fun setEmptyViewData(emptyViewData: EmptyViewData, isLooping: Boolean = false) {

        // Looping is only ever turned on here, so passing false keeps any INFINITE repeat count
        // set by an earlier call.
        if (isLooping) {
            animationView.repeatCount = LottieDrawable.INFINITE
        }
        animationView.setAnimation(emptyViewData.emptyStateAnimRes)
        // Stops any run in progress so the newly set animation starts again from the beginning
        // when played below.
        animationView.cancelAnimation()
        animationView.applyLooksTint()
        animationView.playAnimation()

        // A title id of -1 means no title; the title view then keeps whatever text it already had.
        emptyViewData.emptyStateTitleTextId.takeIf { it != -1 }?.let { title.setText(it) }
        description.setText(emptyViewData.emptyStateContentTextId)//It cannot be null

    }

}
