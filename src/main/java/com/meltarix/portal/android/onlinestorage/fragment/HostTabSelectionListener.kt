/*
 * Contract for a component that is told when its host tab becomes selected.
 */
package com.meltarix.portal.android.onlinestorage.fragment

interface HostTabSelectionListener {
    fun onThisTabSelected()
}
