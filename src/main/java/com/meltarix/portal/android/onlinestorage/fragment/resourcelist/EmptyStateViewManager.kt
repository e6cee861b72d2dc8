/*
 * Drives an empty-state panel inside a given layout made of a title, a description, an action
 * button and an animation view. showState first hides every child and drops the button listener,
 * then reveals only the parts it was given, so a new state never keeps text or a click handler
 * from the previous one. The resource-id overload turns -1 ids into nulls and forwards to the
 * string overload. The chosen animation is remembered so a particular loading animation can be
 * detected later, and animateIfVisible restarts a vector animation.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.animation.ValueAnimator
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.applyColorFilters

import kotlin.jvm.JvmOverloads

class EmptyStateViewManager(layoutOwningEmptyState: View) {
    /**
     * Every child is looked up inside this container once, at construction, so the layout must
     * hold views with all of these ids.
     */
    private val emptyStateView: View = layoutOwningEmptyState.findViewById(R.id.empty_state_container)
    private val title: TextView = emptyStateView.findViewById(R.id.empty_state_title)
    private val description: TextView = emptyStateView.findViewById(R.id.empty_state_description)
    private val action: Button = emptyStateView.findViewById(R.id.empty_state_action)
    private val animationView: LottieAnimationView = emptyStateView.findViewById(R.id.empty_state_animation)
    /**
     * Last animation passed to showState, null included; only isShowingLoadingAnimation reads it.
     */
    private var currentEmptyStateAnimation: EmptyStateAnimation? = null

    fun showState(
        titleText: String? = null,
        descriptionText: String? = null,
        emptyStateAnimation: EmptyStateAnimation? = null,
        actionText: String? = null,
        actionCallback: () -> Unit = {}
    ) {
        with(emptyStateView) {
            visibility = View.VISIBLE
        }
        // Text and animation use INVISIBLE so they keep their space, while the button uses GONE
        // and takes none until an action is given.
        with(description) {
            visibility = View.INVISIBLE
        }
        with(animationView) {
            visibility = View.INVISIBLE
        }
        with(title) {
            visibility = View.INVISIBLE
        }
        with(action) {
            visibility = View.GONE
            setOnClickListener(null)
        }

        titleText?.let {
            with(title) {
                text = it
                visibility = View.VISIBLE
            }
        }

        descriptionText?.let {
            with(description) {
                text = it
                visibility = View.VISIBLE
            }
        }

        currentEmptyStateAnimation = emptyStateAnimation

        emptyStateAnimation?.let {
            // An id of -1 skips setAnimation, so the view stays invisible while the animation is
            // still recorded above.
            if (emptyStateAnimation.animationResource != -1) {
                setAnimation(emptyStateAnimation)
            }
        }
        actionText?.let {
            with(action) {
                visibility = View.VISIBLE
                text = it
                // The listener is set again on each call, so only the latest callback runs.
                setOnClickListener {
                    actionCallback()
                }
            }
        }
    }

    private fun setAnimation(emptyStateAnimation: EmptyStateAnimation) {
        animationView.visibility = View.VISIBLE
        when (emptyStateAnimation) {
            is EmptyStateAnimation.LottieAnimation -> {
                animationView.setAnimation(emptyStateAnimation.animationResource)
                animationView.playAnimation()
                if (emptyStateAnimation.shouldLoop) {
                    // INFINITE loops the animation without end, and 0 plays it once.
                    animationView.repeatCount = ValueAnimator.INFINITE
                } else {
                    animationView.repeatCount = 0
                }
                animationView.applyColorFilters()
            }

            is EmptyStateAnimation.VectorDrawableAnimation -> {
                // The vector drawable becomes the view's image, which is how animateIfVisible
                // later finds and restarts it.
                val animatedVectorDrawable = AnimatedVectorDrawableCompat.create(
                    animationView.context,
                    emptyStateAnimation.animationResource
                )
                animationView.setImageDrawable(animatedVectorDrawable)
                animatedVectorDrawable!!.start()
            }
        }
    }

    /**
     * -1 means no text for that slot. For example, showState(titleRes = id) shows only the title,
     * keeps the description hidden and shows no button.
     */
    @JvmOverloads
    fun showState(
        @StringRes titleRes: Int = -1,
        @StringRes descriptionRes: Int = -1,
        emptyStateAnimation: EmptyStateAnimation? = null,
        @StringRes actionTextRes: Int = -1,
        actionCallback: () -> Unit = {}
    ) {
        showState(
            getStringOrNull(titleRes),
            getStringOrNull(descriptionRes),
            emptyStateAnimation,
            getStringOrNull(actionTextRes),
            actionCallback
        )
    }

    /**
     * Only the container changes; the children and the stored animation stay as they are.
     */
    fun setVisible(visible: Boolean) {
        emptyStateView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True only while the panel is visible and the last animation was a Lottie one with this raw
     * resource. A vector animation with the same id gives false because the as? cast yields null.
     */
    fun isShowingLoadingAnimation() =
        emptyStateView.visibility == View.VISIBLE &&
            (currentEmptyStateAnimation as? EmptyStateAnimation.LottieAnimation)?.animationResource == R.raw.cloud_empty_state_folder_loading

    fun animateIfVisible() {
        // Stopping before starting replays the animation from its beginning; a Lottie drawable
        // fails the type check, so nothing happens.
        if (emptyStateView.visibility == View.VISIBLE && animationView.drawable is AnimatedVectorDrawableCompat) {
            (animationView.drawable as AnimatedVectorDrawableCompat).stop()
            (animationView.drawable as AnimatedVectorDrawableCompat).start()
        }
    }

    /**
     * -1 means no resource and gives null; any other id is resolved through the container's
     * context.
     */
    private fun getStringOrNull(@StringRes res: Int): String? = if (res != -1) {
        emptyStateView.context.getString(res)
    } else {
        null
    }
}
