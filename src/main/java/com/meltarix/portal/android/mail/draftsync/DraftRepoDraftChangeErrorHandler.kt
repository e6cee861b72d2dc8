/*
 * RxJava error callback for the draft change stream from getDraftUpdatesDisposable: it logs the
 * throwable and calls onError on the observer, if one is set.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.helper.DraftDbObserver
import timber.log.Timber

internal class DraftRepoDraftChangeErrorHandler(private val draftDbObserver: DraftDbObserver?) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "Error while observing Draft / Revision change")
        draftDbObserver?.onError()
    }
}
