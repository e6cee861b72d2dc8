/*
 * Supplies the fast-scroller library with a custom thumb handle, an inflated bubble, and the
 * behaviors that animate and hide them. Both views are lateinit fields that are set only in
 * provideHandleView and provideBubbleView. getBubbleOffset and the two behavior factories read
 * those fields, so calling any of them before the views exist throws. Grab and release events are
 * passed to the optional listener after the base class has handled them.
 */
package com.meltarix.portal.android.onlinestorage.widget.scrollbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources

import com.futuremind.recyclerviewfastscroll.Utils
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.ui.attachment.preview.CustomHandleBehavior

/**
 * The layout in bubbleView must have a TextView at its root, because provideBubbleTextView casts
 * the inflated view directly to TextView.
 */
class CustomScrollerViewProvider(
    private val grabListener: OnGrabListener? = null,
    @LayoutRes private val bubbleView: Int = R.layout.cloud_timeline_scroll_bubble_view
) : ScrollerViewProvider() {

    private lateinit var handle: View
    private lateinit var bubble: View

    override fun provideHandleView(container: ViewGroup): View {
        // The handle is a plain View that takes its size from dimension resources and its look
        // from the background drawable. It starts invisible until its visibility manager shows it.
        handle = View(context)
        val height = context.resources.getDimensionPixelSize(R.dimen.cloud_timeline_custom_handle_height)
        val width = context.resources.getDimensionPixelSize(R.dimen.cloud_timeline_custom_handle_width)
        handle.layoutParams = ViewGroup.LayoutParams(width, height)
        val icon = AppCompatResources.getDrawable(context, R.drawable.cloud_timeline_scroll_thumb_icon)
        Utils.setBackground(handle, icon)
        handle.visibility = View.INVISIBLE
        return handle
    }

    override fun provideBubbleView(container: ViewGroup): View {
        bubble = LayoutInflater.from(context)
            .inflate(bubbleView, container, false)
        return bubble
    }

    override fun provideBubbleTextView(): TextView? {
        return bubble as TextView?
    }

    /**
     * Centres the bubble on the handle along the scroll axis. For example, a 40 px tall handle and
     * a 100 px tall bubble give 20 - 50 = -30.
     */
    override fun getBubbleOffset(): Int {
        return if (scroller.isVertical) {
            (handle.height / 2f - bubble.height / 2f).toInt()
        } else {
            (handle.width / 2f - bubble.width / 2f).toInt()
        }
    }

    override fun provideHandleBehavior(): ViewBehavior {
        // The handle gets a hide delay of 2000, while the bubble below uses 0. The grab and
        // release animators for the handle come from animator resources.
        val visibilityManager = VisibilityAnimationManager.Builder(handle)
            .withHideDelay(2000)
            .build()

        val customAnimationManager = CustomHandleBehavior.HandleAnimationManager.Builder(handle)
            .withGrabAnimator(R.animator.cloud_timeline_scrollbar_animator_custom_grab)
            .withReleaseAnimator(R.animator.cloud_timeline_scrollbar_animator_custom_release)
            .build()

        return CustomHandleBehavior(visibilityManager, customAnimationManager)
    }

    override fun provideBubbleBehavior(): ViewBehavior {
        val visibilityManager = VisibilityAnimationManager.Builder(bubble)
            .withHideDelay(0)
            .build()

        return DefaultBubbleBehavior(visibilityManager)
    }

    override fun onHandleGrabbed() {
        super.onHandleGrabbed()
        grabListener?.onHandleGrabbed()
    }

    override fun onHandleReleased() {
        super.onHandleReleased()
        grabListener?.onHandleReleased()
    }
}
