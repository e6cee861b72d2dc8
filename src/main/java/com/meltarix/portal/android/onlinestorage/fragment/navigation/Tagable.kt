package com.meltarix.portal.android.onlinestorage.fragment.navigation

/**
 * A top level screen of the online storage navigation; its tag tells the drawer which entry to
 * mark as selected.
 */
interface Tagable {

    fun getNavigationTag(): String
}
