/*
 * Fills the debug notification delay text field with the current stored delay, as a suspend
 * function object that a caller runs inside a coroutine.
 */
package com.meltarix.portal.debug

import com.meltarix.portal.mail.databinding.DebugModuleContentAioBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Updates current value of debug notification delay field.
 */
internal class AppSettingsModuleNotificationDelayFieldLoader(
    private val binding: DebugModuleContentAioBinding,
    private val module: AppSettingsModule,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the flow emits once and then stops collecting, so the field shows
        // a one-time snapshot, not live updates.
        binding.debugCocosNotificationDelay.setText(
            module.notificationDelayDataStoreManager
                .debugDrawerNotificationDelayFlow
                .first()
                .toString()
        )
    }
}
