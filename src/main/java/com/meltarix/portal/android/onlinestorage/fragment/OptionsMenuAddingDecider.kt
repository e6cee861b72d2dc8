package com.meltarix.portal.android.onlinestorage.fragment

/**
 * Implemented by a container fragment that decides whether the fragments shown inside it may add
 * items to the options menu, e.g. only while its tab is the selected one.
 */
interface OptionsMenuAddingDecider {

    fun isAllowedToAddOptionsMenu(): Boolean
}
