package com.meltarix.portal.debug

import com.meltarix.portal.cocosconfig.network.DEFAULT_SEND_INTERVAL_IN_SECOND
import kotlinx.coroutines.launch

internal class Tracking2ModuleSendIntervalSaver(
    private val module: Tracking2Module,
) : () -> Unit {
    override fun invoke() {
        // An empty field falls back to 300 seconds
        val sendInterval = module.binding.debugTracking2SendInterval.text.toString().let {
            // Any other non-numeric text, or a number beyond Int range, is ignored and nothing is
            // stored.
            if (it.isEmpty()) DEFAULT_SEND_INTERVAL_IN_SECOND else it.toIntOrNull() ?: return
        }

        // The store write is a suspend call, so it runs in the module scope rather than in the
        // text callback.
        module.scope.launch {
            module.tracking2DataStoreManager.get().setSendIntervalInSecondsByDebugDrawer(
                sendInterval
            )
        }
    }
}
