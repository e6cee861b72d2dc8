/*
 * Decides whether a green dot shows on the one-inbox toggle. Callers push the latest header and
 * feature state through setState. displayGreenDot reacts to each distinct state: it emits false at
 * once when State.shouldShow rejects the current time, and otherwise hands off to
 * OneInboxToggleGreenDotTimedDisplay, passing this instance.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.util.MailListTimeProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class OneInboxToggleGreenDot(
    internal val showGreenDotFor: Long = TimeUnit.SECONDS.toMillis(15L),
    private val timeProvider: MailListTimeProvider = MailListTimeProvider(),
) {
    /**
     * A replay of one lets a collector that starts after setState still get the latest state.
     */
    private val state = MutableSharedFlow<State>(1)

    /**
     * flatMapMerge keeps earlier inner flows running beside new ones instead of cancelling them,
     * and a repeated equal state is dropped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val displayGreenDot: Flow<Boolean> = state
        .distinctUntilChanged()
        .flatMapMerge { currentState ->
            val now = timeProvider.currentTimeMillis
            if (currentState.shouldShow(now)) {
                flow(OneInboxToggleGreenDotTimedDisplay(this))
            } else {
                flowOf(false)
            }
        }

    suspend fun setState(
        isShowingHeader: Boolean,
        isOneInboxActivated: Boolean,
        hasUsedOneInbox: Boolean,
        lastShown: Long = 0,
    ) {
        state.emit(State(isShowingHeader, isOneInboxActivated, hasUsedOneInbox, lastShown))
    }
}
