/*
 * Function object that takes Unit, ignores it and logs a fixed verbose share-connected message.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

internal object ExternalShareViewModelShareConnectedLogger : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Timber.v("Share connected to the account!")
    }
}
