package com.meltarix.portal.ui.main

/**
 * A child screen that handles the back key itself; false lets the host finish.
 */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
