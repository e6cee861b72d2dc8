/*
 * Declares what the library's injection component offers: inject overloads fill an existing
 * repository, worker or network executor, and read-only properties hand out the repo and the
 * cleaner, parser and quoter helpers.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter
import com.meltarix.portal.android.mail.draftsync.helper.DraftAccountCleaner
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor

/**
 * @suppress
 */
interface DraftSyncComponent {
    fun inject(draftRepo: DraftRepo)
    fun inject(draftSyncWorker: DraftSyncWorker)
    fun inject(draftNetworkExecutor: DraftNetworkExecutor)

    val draftRepo: DraftRepo
    val draftAccountCleaner: DraftAccountCleaner
    val addressParser: AddressParser
    val atomQuoter: AtomQuoter
}
