package com.meltarix.portal.debug

import android.text.Editable
import kotlinx.coroutines.CoroutineScope

class AppSettingsModuleNotificationDelaySaver(
    private val module: AppSettingsModule,
    private val editable: Editable?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A lone "-" is let through while a negative number is being typed; other non-numeric text
     * is ignored and nothing is stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty field or a lone minus sign stores -1
        val delay =
            if (!editable.isNullOrEmpty() && editable.toString() != "-") {
                editable.toString().toLongOrNull() ?: return
            } else {
                -1L
            }
        module.notificationDelayDataStoreManager.setNotificationDelayByDrawer(delay)
    }
}
