package com.meltarix.portal.mail.maillist.ui.contactview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.mail.maillist.R

/**
 * The custom contact badge in the mail list, which supports flipping animation
 *
 * @param context The current Context
 * @param attrs The AttributeSet that may contain custom attributes relevant for this view.
 * @param defStyleAttr The style attribute to be applied
 */
class ContactBadge : FrameLayout, Animator.AnimatorListener {

    private val frontImageView: ImageView by lazyBindView(R.id.contactBadgeFrontImageView)
    private val backImageView: ImageView by lazyBindView(R.id.contactBadgeBackImageView)
    private val checkedImageView: ImageView by lazyBindView(R.id.contactBadgeCheckedImageView)
    private lateinit var flipScale: AnimatorSet
    private var showRear = false

    /**
     * Created lazily and reused, so cancel in decideFlip stops an earlier flip before a new one
     * starts.
     */
    private val flipOut: ObjectAnimator by lazyUnsync {
        ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f).apply {
            duration = 150L
            interpolator = AccelerateInterpolator()
            // Ending this animator swaps the visible side in onAnimationEnd and starts flipScale.
            addListener(this@ContactBadge)
        }
    }

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.contact_badge, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.contact_badge, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.contact_badge, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Built once the children exist, because scaleGenerator targets checkedImageView.
        createAnimations()
    }

    private fun createAnimations() {
        val flipIn = ObjectAnimator.ofFloat(this, "rotationY", -90f, 0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 150L
        }

        val scaleGenerator = ObjectAnimator.ofPropertyValuesHolder(
                checkedImageView,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        ).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
        }

        flipScale = AnimatorSet().apply { playTogether(flipIn, scaleGenerator) }
    }

    /**
     * Decides whether the rear side is shown, possibly with a flip animation
     *
     * @param shouldShowRear whether the rear side should be shown
     * @param isShowingRear whether the rear side is currently shown
     * @param animate whether the change should be animated
     */
    fun decideFlip(shouldShowRear: Boolean, isShowingRear: Boolean, animate: Boolean) {
        // No flip is needed when the side is unchanged or animation is off; the target side is
        // shown at once.
        if (shouldShowRear == isShowingRear || !animate) {
            updateVisibility(shouldShowRear)
        } else {
            // Shows the current side during the first half-turn; showRear holds the side to show
            // once flipOut ends.
            updateVisibility(isShowingRear)
            showRear = shouldShowRear

            // A hardware layer renders the rotation cheaply; it is dropped after 350 ms, about 150
            // ms out plus 200 ms for the scale-in.
            setLayerType(LAYER_TYPE_HARDWARE, null)
            flipOut.cancel()
            flipScale.cancel()
            flipOut.start()
            postDelayed({ setLayerType(LAYER_TYPE_NONE, null) }, 350)
        }
    }

    private fun updateVisibility(showRear: Boolean) {
        if (showRear) {
            frontImageView.visibility = View.INVISIBLE
            backImageView.visibility = View.VISIBLE
            checkedImageView.visibility = View.VISIBLE
            setBackgroundResource(R.drawable.contact_badge_checked_background)
        } else {
            frontImageView.visibility = View.VISIBLE
            backImageView.visibility = View.INVISIBLE
            checkedImageView.visibility = View.INVISIBLE
            background = null
        }
    }

    val frontImage: ImageView get() = frontImageView

    /**
     * Updates the front image with the given image
     */
    fun setFrontImageDrawable(drawable: Drawable?) {
        frontImageView.setImageDrawable(drawable)
    }

    /* AnimatorListener callbacks */

    override fun onAnimationEnd(animation: Animator) {
        updateVisibility(showRear)
        flipScale.start()
    }

    override fun onAnimationStart(animation: Animator) { /* ignore */ }

    override fun onAnimationCancel(animation: Animator) { /* ignore */ }

    override fun onAnimationRepeat(animation: Animator) { /* ignore */ }
}
