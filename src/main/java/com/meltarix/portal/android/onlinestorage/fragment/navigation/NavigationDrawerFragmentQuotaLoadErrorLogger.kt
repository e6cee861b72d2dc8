/*
 * Logs quota load failures through Timber at debug level and does nothing else.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import timber.log.Timber

internal object NavigationDrawerFragmentQuotaLoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d(it)
    }
}
