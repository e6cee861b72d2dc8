/*
 * Supplies a fast-scroll library's scroller with a handle view, a bubble view, and the behaviors
 * that show, hide and animate them. The handle is a plain 30×57 dp view with a thumb drawable. The
 * bubble is inflated from the layout resource passed in. Both views are kept in lateinit fields
 * that getBubbleOffset and the behavior builders read, so the provide*View methods must run before
 * those.
 */
package com.meltarix.portal.ui.attachment.preview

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
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.ui.attachment.preview.CustomHandleBehavior.HandleAnimationManager
import de.web.mobile.android.mail.R

class CustomScrollerViewProvider(@param:LayoutRes private val bubbleView: Int) :
        ScrollerViewProvider() {
    private lateinit var handle: View
    private lateinit var bubble: View

    override fun provideHandleView(container: ViewGroup): View {
        handle = View(context)
        val height = DeviceUtils.dpToPx(context, 57f)
        val width = DeviceUtils.dpToPx(context, 30f)

        handle.layoutParams = ViewGroup.LayoutParams(width, height)

        val thumbDrawable = AppCompatResources.getDrawable(
                context,
                R.drawable.scroll_thumb_icon)
        Utils.setBackground(handle, thumbDrawable)

        handle.visibility = View.INVISIBLE

        return handle
    }

    override fun provideBubbleView(container: ViewGroup): View {
        bubble = LayoutInflater.from(context).inflate(bubbleView, container, false)
        return bubble
    }

    override fun provideBubbleTextView(): TextView {
        // Assumes the inflated bubble layout's root is a TextView; otherwise this cast throws
        // ClassCastException.
        return bubble as TextView
    }

    /**
     * Centers the bubble on the handle along the scroll axis. For example, a 171 px handle and a
     * 60 px bubble give 85.5 − 30 = 55.5, which truncates to 55.
     */
    override fun getBubbleOffset(): Int {
        return if (scroller.isVertical) {
            (handle.height / 2.0F - bubble.height / 2.0F).toInt()
        } else {
            (handle.width / 2.0F - bubble.width / 2.0F).toInt()
        }
    }

    override fun provideHandleBehavior(): ViewBehavior {
        // The handle hides 2000 ms after use, while the bubble below hides with no delay.
        val visibilityManager = VisibilityAnimationManager.Builder(handle)
                .withHideDelay(2000)
                .build()

        // Grabbing and releasing the handle run separate animator resources.
        val animator = HandleAnimationManager.Builder(handle)
                .withGrabAnimator(R.animator.scrollbar_animator_custom_grab)
                .withReleaseAnimator(R.animator.scrollbar_animator_custom_release)
                .build()

        return CustomHandleBehavior(visibilityManager, animator)
    }

    override fun provideBubbleBehavior(): ViewBehavior {
        val visibilityManager = VisibilityAnimationManager.Builder(bubble)
                .withHideDelay(0)
                .build()

        return DefaultBubbleBehavior(visibilityManager)
    }
}
