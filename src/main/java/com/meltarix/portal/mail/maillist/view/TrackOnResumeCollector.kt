/*
 * Flow collector that skips null mail lists; a non-null one triggers resume tracking with the
 * captured firstStart flag and then cancels the given scope.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class TrackOnResumeCollector(
    private val model: MailListFragmentViewModel,
    private val firstStart: Boolean,
    private val scope: CoroutineScope
) : FlowCollector<MailListRepresentation?> {
    override suspend fun emit(value: MailListRepresentation?) {
        // Track once the first mail list is available, then stop collecting
        value?.let {
            // When mailModuleTracker is null nothing is tracked, but the scope is still cancelled.
            model.mailModuleTracker?.onResumeMaillist(firstStart)
            scope.cancel()
        }
    }
}
