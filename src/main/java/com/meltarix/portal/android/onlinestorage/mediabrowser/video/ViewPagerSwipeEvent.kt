package com.meltarix.portal.android.onlinestorage.mediabrowser.video

/**
 * Posted when the scroll state of the media pager changes (idle, dragging, settling).
 */
class ViewPagerSwipeEvent(val state: Int)
