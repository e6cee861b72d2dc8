package com.meltarix.portal.ui.attachment.preview

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import androidx.annotation.AnimatorRes
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager

/**
 * How the fast scroller's handle of the PDF preview behaves: shown while scrolling or held,
 * hidden after a delay otherwise, and animated when grabbed and released.
 */
class CustomHandleBehavior(
    private val visibilityManager: VisibilityAnimationManager,
    private val grabManager: HandleAnimationManager
) : ViewBehavior {

    private var isGrabbed = false

    override fun onHandleGrabbed() {
        isGrabbed = true
        visibilityManager.show()
        grabManager.onGrab()
    }

    override fun onHandleReleased() {
        isGrabbed = false
        visibilityManager.hide()
        grabManager.onRelease()
    }

    override fun onScrollStarted() {
        visibilityManager.show()
    }

    override fun onScrollFinished() {
        // A held handle stays visible until it is released.
        if (!isGrabbed) {
            visibilityManager.hide()
        }
    }

    /**
     * Plays the grab and release animators on the handle.
     */
    class HandleAnimationManager private constructor(
        private val handle: View,
        @AnimatorRes private val grabAnimatorRes: Int,
        @AnimatorRes private val releaseAnimatorRes: Int
    ) {
        private var running: Animator? = null

        fun onGrab() = play(grabAnimatorRes)

        fun onRelease() = play(releaseAnimatorRes)

        private fun play(@AnimatorRes animatorRes: Int) {
            if (animatorRes == NO_ANIMATOR) {
                return
            }
            running?.cancel()
            running = AnimatorInflater.loadAnimator(handle.context, animatorRes).apply {
                setTarget(handle)
                start()
            }
        }

        class Builder(private val handle: View) {
            private var grabAnimatorRes = NO_ANIMATOR
            private var releaseAnimatorRes = NO_ANIMATOR

            fun withGrabAnimator(@AnimatorRes grabAnimatorRes: Int) = apply { this.grabAnimatorRes = grabAnimatorRes }

            fun withReleaseAnimator(@AnimatorRes releaseAnimatorRes: Int) =
                apply { this.releaseAnimatorRes = releaseAnimatorRes }

            fun build() = HandleAnimationManager(handle, grabAnimatorRes, releaseAnimatorRes)
        }

        private companion object {
            const val NO_ANIMATOR = 0
        }
    }
}
