package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Hands the bid the SDK answers with on to the waiting coroutine; a null bid (no bid) resumes it
 * with null, which getBid returns as is.
 */
internal class CriteoWrapperBidResponseListener(
    private val continuation: CancellableContinuation<Bid>
) : BidResponseListener {
    override fun onResponse(bid: Bid?) {
        @Suppress("UNCHECKED_CAST")
        (continuation as CancellableContinuation<Bid?>).resume(bid)
    }
}
