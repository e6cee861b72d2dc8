package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [TrackAndTraceRepo.persistGenericOrders].
 *
 * @property receiver
 */
internal class TrackAndTraceRepoGetGenericOrdersBoundaryCallbackClosure internal constructor(
    receiver: Any?
) : FunctionReferenceImpl(
        3,
        receiver,
        TrackAndTraceRepo::class.java,
        "persistGenericOrders",
        "persistGenericOrders\$trackandtrace_release(Ljava/lang/String;Lcom/meltarix/portal/android/mail/trackandtrace/network/responses/GenericOrdersListResponse;Z)V",
        0
    ),
    (String, GenericOrdersListResponse, Boolean) -> Unit {

    /**
     * Parameter order must match the descriptor string: account string, response, then flag; the
     * receiver cast fails if bound to anything but a TrackAndTraceRepo.
     */
    override fun invoke(p0: String, p1: GenericOrdersListResponse, p2: Boolean) {
        (receiver as TrackAndTraceRepo).persistGenericOrders(p0, p1, p2)
    }
}
