/*
 * Function object that takes Unit, ignores it and logs a fixed verbose hasPin message.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

internal object ExternalShareViewModelHasPinUpdatedLogger : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Timber.v("Share hasPin set to true!")
    }
}
