/*
 * A ViewPager whose paging can be switched off. While the flag is false, it neither intercepts
 * touches from its children nor handles them itself, so the pages stay put and the children still
 * get the events.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import timber.log.Timber

class GalleryViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Starts as true, so the pager acts like a plain ViewPager until
     * setUserInteractionEnabled(false) is called.
     */
    private var isUserInteractionEnabled = true

    fun setUserInteractionEnabled(enabled: Boolean) {
        isUserInteractionEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // An IllegalArgumentException from the superclass while it intercepts is logged and
        // answered with false, which leaves the event to the child.
        return try {
            if (isUserInteractionEnabled) {
                super.onInterceptTouchEvent(ev)
            } else {
                false
            }
        } catch (ex: IllegalArgumentException) {
            Timber.d(ex, "this is a framework bug in combination with PhotoView and we don't care about that")
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isUserInteractionEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
