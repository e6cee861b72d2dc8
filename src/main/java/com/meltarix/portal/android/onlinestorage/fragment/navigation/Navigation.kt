/*
 * Chooses the fragment to open first from a flag kept in NavigationStore, and updates that flag
 * whenever the timeline or all-files fragment is made current.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment

/**
 * Navigation for the TimelineFragment and the AllFilesFragment.
 */
class Navigation(private val store: NavigationStore) {

    fun getEntryPoint(): Class<out Fragment> {
        return if (store.isTimelineLastActive) TimelineFragment::class.java else AllFilesFragment::class.java
    }

    fun setCurrentFragment(currentFragment: Class<out Fragment>) {
        // Any other fragment class leaves the flag unchanged, so the entry point stays whichever
        // of these two was shown last.
        when (currentFragment) {
            TimelineFragment::class.java -> store.isTimelineLastActive = true
            AllFilesFragment::class.java -> store.isTimelineLastActive = false
        }
    }
}
