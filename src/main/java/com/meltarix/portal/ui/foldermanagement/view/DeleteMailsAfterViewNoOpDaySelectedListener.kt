package com.meltarix.portal.ui.foldermanagement.view

// Default day selection listener that does nothing.
internal object DeleteMailsAfterViewNoOpDaySelectedListener : (Int) -> Unit{
    /**
     * Ignores the selected day count.
     */
    override fun invoke(p1: Int) {
    }
}
