package com.meltarix.portal.ui.attachment.preview

/**
 * A pager host whose swiping is switched off while a page is zoomed and back on after.
 */
interface ViewPagerUserInteractionEnabler {
    fun enableInteraction(enableVerticalScroll: Boolean)
    fun disableInteraction()
}
