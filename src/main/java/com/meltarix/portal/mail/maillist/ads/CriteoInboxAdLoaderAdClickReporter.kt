/*
 * Suspend block that reports a click on the ad with the given uuid; a null tracker makes it a
 * no-op.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CoroutineScope

internal class CriteoInboxAdLoaderAdClickReporter(
    private val inboxAdClickTracker: InboxAdClickTracker?,
    private val uuid: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        inboxAdClickTracker?.trackAdClicked(uuid)
    }
}
