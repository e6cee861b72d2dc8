package com.meltarix.portal.ads.inboxad

/**
 * Asking Criteo for a pre-bidding bid failed; reported as a handled crash, the request goes on without
 * a price.
 */
class CriteoLoadBidException(cause: Throwable) : Exception("Loading the Criteo bid failed", cause)
