/*
 * Success callback for the draft change stream: the emitted DraftRevisionView list serves only as
 * a signal, which is logged and passed on as onChange to the observer when one is set.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView
import com.meltarix.portal.android.mail.draftsync.helper.DraftDbObserver
import timber.log.Timber

internal class DraftRepoDraftChangeHandler(private val draftDbObserver: DraftDbObserver?) :
    (List<DraftRevisionView>) -> Unit {
    override fun invoke(it: List<DraftRevisionView>) {
        Timber.i("Draft / Revision change")
        draftDbObserver?.onChange()
    }
}
