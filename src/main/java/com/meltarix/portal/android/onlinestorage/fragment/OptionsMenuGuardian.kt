package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment

/**
 * Decides whether a module fragment may add items to the options menu. In an all-in-one host the
 * module's fragments live inside the host's own screens, so only a fragment that is shown (it and
 * every parent fragment added and not hidden) may add them; otherwise it is enough that the
 * fragment itself is shown.
 */
object OptionsMenuGuardian {

    @JvmStatic
    fun isAllowedToAddOptionsMenu(fragment: Fragment, isAllInOne: Boolean): Boolean {
        if (!isShown(fragment)) {
            return false
        }
        if (isAllInOne) {
            var parent = fragment.parentFragment
            while (parent != null) {
                if (!isShown(parent)) {
                    return false
                }
                parent = parent.parentFragment
            }
        }
        return true
    }

    private fun isShown(fragment: Fragment) = fragment.isAdded && !fragment.isHidden
}
