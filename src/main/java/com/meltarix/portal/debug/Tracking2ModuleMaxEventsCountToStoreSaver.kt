package com.meltarix.portal.debug

import com.meltarix.portal.cocosconfig.network.DEFAULT_MAX_EVENT_COUNT_TO_STORE
import kotlinx.coroutines.launch

internal class Tracking2ModuleMaxEventsCountToStoreSaver(
    private val module: Tracking2Module,
) : () -> Unit {
    override fun invoke() {
        // An empty field falls back to 1000 events
        val maxEventsCountToStore = module.binding.debugTracking2MaxEventsToStore.text.toString().let {
            // Non-numeric input or a value beyond Int range is ignored and nothing is
            // stored.
            if (it.isEmpty()) DEFAULT_MAX_EVENT_COUNT_TO_STORE else it.toIntOrNull() ?: return
        }

        // Each edit launches its own write, so rapid typing can queue several writes in a row.
        module.scope.launch {
            module.tracking2DataStoreManager.get().setMaxEventCountToStoreByDebugDrawer(
                maxEventsCountToStore
            )
        }
    }
}
