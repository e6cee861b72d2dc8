package com.meltarix.portal.android.mail.draftsync.helper

/**
 * Told by DraftRepo.getDraftUpdatesDisposable when the stored drafts or their revisions change,
 * and when observing them fails.
 */
interface DraftDbObserver {

    fun onChange()

    fun onError()
}
