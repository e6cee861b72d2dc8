package com.meltarix.portal.ui.main

/**
 * A child screen told when its tab became the selected one.
 */
interface TabSelectionListener {
    fun onThisTabSelected()
}
