/*
 * Success callback taking Unit that only writes a verbose Timber line noting the update.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import timber.log.Timber

internal object MediaDetailViewModelDescriptionUpdatedLogger : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        Timber.v("Resource description updated successfully")
    }
}
