/*
 * Gives the host a new NewsFragment or NewsDrawerFragment on every request. Both factory methods
 * ignore the bundle they are passed.
 */
package com.meltarix.portal.news

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi

/**
 * Returns [NewsFragment] and [NewsDrawerFragment] fragment instances and tag for drawer fragment
 */
class NewsModuleFragments internal constructor() : Fragments {

    override fun getMainFragment(bundle: Bundle?): ModuleFragmentApi {
        return NewsFragment.newInstance()
    }

    override fun getNavigationDrawerFragment(bundle: Bundle?): Fragment {
        return NewsDrawerFragment.newInstance()
    }

    /**
     * The same fixed tag string is returned on every call.
     */
    override fun getNavigationDrawerFragmentTag() = "NewsDrawerFragment"
}
