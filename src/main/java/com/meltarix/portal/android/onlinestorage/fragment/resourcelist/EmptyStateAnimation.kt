/*
 * Chooses which animation the empty state plays: a vector drawable, or a Lottie resource that may
 * loop.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

sealed class EmptyStateAnimation {
    abstract val animationResource: Int

    class VectorDrawableAnimation(
        override val animationResource: Int
    ) : EmptyStateAnimation()

    class LottieAnimation(
        override val animationResource: Int,
        val shouldLoop: Boolean = false
    ) : EmptyStateAnimation()
}
