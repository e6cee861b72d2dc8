package com.meltarix.portal.news

import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments

/**
 * Hands the host the news module's fragments: the news page and its navigation drawer.
 */
class NewsModuleFragmentsProvider {
    companion object {
        fun getFragments(): Fragments = NewsModuleFragments()
    }
}
