/*
 * Shows the number of stored tracking events per account: each map entry becomes one "account:
 * count" line, and the joined text is written to the view.
 */
package com.meltarix.portal.debug

import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import com.meltarix.portal.mail.databinding.DebugModuleTracking2Binding

internal class Tracking2ModuleStoredEventsCountUpdater(
    private val binding: DebugModuleTracking2Binding,
    private val module: Tracking2Module,
) : suspend (Map<String?, List<TrackingEventEntity>>) -> Unit {
    override suspend fun invoke(map: Map<String?, List<TrackingEventEntity>>) {
        // One line per account with the number of stored events
        val accountsCountText = map.map { entrySet ->
            "${module.preferences.getAccount(entrySet.key)}: ${entrySet.value.size}"
        }.joinToString("\n")

        // post queues the text update on the view's UI thread, because this suspend call may run
        // elsewhere; an empty map shows empty text.
        binding.tracking2StoredEventsValue.post {
            binding.tracking2StoredEventsValue.text = accountsCountText
        }
    }
}
