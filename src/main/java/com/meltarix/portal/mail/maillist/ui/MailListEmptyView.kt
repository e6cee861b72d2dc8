/*
 * Shows an empty-folder state inside a scroll view by inflating its binding into itself, playing a
 * Lottie animation picked from EmptyViewData and filling the title and subtitle. The image view's
 * tag holds the last bound EmptyViewData, so binding the same data again leaves a running
 * animation alone. Tapping the icon replays the animation, and header click listeners are
 * forwarded to two child header views.
 */
package com.meltarix.portal.mail.maillist.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.mail.maillist.databinding.FolderEmptyLayoutBinding
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

class MailListEmptyView : ScrollView {

    /**
     * Initializers and init blocks run in declaration order, so the binding exists before the init
     * block wires the icon click.
     */
    val binding = FolderEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.folderEmptyLayoutImageView.setOnClickListener { animateEmptyIcon(it as LottieAnimationView) }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * Binds the given [EmptyViewData] to the [MailListEmptyView].
     */
    fun setEmptyViewData(emptyViewData: EmptyViewData, isLooping: Boolean = false) {
        binding.folderEmptyLayoutImageView.apply {
            // Assign new EmptyViewData and set a new animation to the view only if both are distinct
            if (tag != emptyViewData) {
                // The current animation is stopped before a new animation resource replaces it.
                cancelAnimation()
                if (isLooping) {
                    repeatCount = ValueAnimator.INFINITE
                }
                setAnimation(emptyViewData.emptyStateAnimRes)
                applyLooksTint()
                playAnimation()
                tag = emptyViewData
            }
        }
        // The search query is passed as a format argument, so the title string can include it.
        binding.folderEmptyLayoutTitleView?.text = context.getString(
            emptyViewData.emptyStateTitleTextId,
            emptyViewData.searchQuery
        )
        binding.folderEmptyLayoutSubtitleView?.text = context.getString(emptyViewData.emptyStateContentTextId)
    }

    private fun animateEmptyIcon(animView: LottieAnimationView) {
        // A tap while the animation is playing is ignored, so it does not restart midway.
        animView.takeIf { !it.isAnimating }?.playAnimation()
    }

    /**
     * The two bounds require a single object to implement both header listener interfaces.
     */
    fun <T> setOnClickListeners(onClickListener: T)
            where T: EmptyFolderHeaderView.OnEmptyFolderCLickListener,
                   T: ExpireDaysHeaderView.OnChangeExpiryDateClickListener {
        binding.mailListEmptyFolderLayoutNew.setOnEmptyFolderCLickListener(onClickListener)
        binding.mailListExpireDaysLayoutNew.setOnChangeExpiryDateClickListener(onClickListener)
    }
}
