package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * The pager of the media browser. Swiping can be switched off, e.g. while a picture is zoomed or
 * a video is controlled, and the known multi-touch crash of ViewPager with zoomable pages
 * ("pointerIndex out of range") is swallowed instead of taking the app down.
 */
class MediaViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var swipeEnabled = true

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun isSwipeEnabled(): Boolean = swipeEnabled

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Ignored ViewPager touch error")
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Ignored ViewPager touch error")
            false
        }
    }
}
