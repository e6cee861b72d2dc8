package com.meltarix.portal.android.onlinestorage.fragment.navigation

/**
 * A screen that can go back to its start (e.g. the root folder) when its navigation entry is
 * chosen again.
 */
interface NavigationStateResetter {

    fun resetNavigationState()
}
